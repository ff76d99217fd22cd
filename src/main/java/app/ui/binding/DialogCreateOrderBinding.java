/*
 * Gives typed access to every view in the dialog_create_order layout: the order form's input
 * fields, caution texts, lists, buttons and containers. The inflate methods create the view tree
 * and hand its root to bind. bind looks up 42 children by id in a fixed order, then passes them
 * with the root to the constructor, which stores each in a final field. A single absent child
 * makes bind throw, naming that child's id, so callers either get every field filled or no binding
 * at all. The binding only holds references; it keeps no state of its own and wires no listeners.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ts.trinax.R;

/**
 * 需求下单弹窗
 */
public final class DialogCreateOrderBinding {
  /**
   * The layout's top-level view. It is the same object as rootLayout below; bind casts the one
   * root view twice.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final RecyclerView rvPower;

  @NonNull
  public final RecyclerView rvWay;

  @NonNull
  public final TextView dialogCreareOrderTvBigBtnAffirm;

  @NonNull
  public final TextView dialogCreareOrderTvBtnBlue;

  @NonNull
  public final TextView dialogCreareOrderTvBtnGray;

  @NonNull
  public final TextView dialogCreareOrderTvNeedDesc;

  /**
   * This field and totalPrice are filled from ids under the dialog_creare_order prefix, not from
   * ids matching their own names.
   */
  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final EditText dialogCreateOrderEtNeed;

  @NonNull
  public final EditText dialogCreateOrderEtNetPrice;

  @NonNull
  public final EditText dialogCreateOrderEtNum;

  @NonNull
  public final EditText dialogCreateOrderEtOtherCost;

  /**
   * Holds the LinearLayout found under the id dialog_create_order_iv_clear, so the view behind
   * that id must be a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout clearButton;

  @NonNull
  public final TextView netPriceCaution;

  @NonNull
  public final TextView otherCostCaution;

  @NonNull
  public final TextView tvNeed;

  @NonNull
  public final TextView needCaution;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView numCaution;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSpec;

  @NonNull
  public final TextView tvWay;

  @NonNull
  public final TextView tvOrderNetPrice;

  @NonNull
  public final TextView tvOrderOtherCost;

  @NonNull
  public final TextView outpowerCaution;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it and rootView always refer to
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView dilogCreateOrderIvPicture;

  /**
   * Typed as plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View guideTop;

  @NonNull
  public final ConstraintLayout layoutBottomBtn;

  @NonNull
  public final LinearLayout layoutCarAndBuy;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final LinearLayout llCustomizedScenario;

  @NonNull
  public final LinearLayout llVersion;

  /**
   * Filled from the child with id parent. It is a descendant of the root, distinct from rootView
   * and rootLayout.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final RecyclerView rvCustomizedScenario;

  @NonNull
  public final RecyclerView rvVersion;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCustomizedScenario;

  @NonNull
  public final TextView tvCustomizedScenarioCaution;

  @NonNull
  public final TextView tvVersion;

  /**
   * Parameters come in the same order as the fields, and bind passes its locals positionally.
   * Adding or removing a view means changing the field, the parameter, the assignment and the call
   * in bind together. Many neighbours share the TextView type, so a misordered argument still
   * compiles and silently swaps two views.
   */
  public DialogCreateOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull RecyclerView rvPower,
      @NonNull RecyclerView rvWay, @NonNull TextView dialogCreareOrderTvBigBtnAffirm, @NonNull TextView dialogCreareOrderTvBtnBlue,
      @NonNull TextView dialogCreareOrderTvBtnGray, @NonNull TextView dialogCreareOrderTvNeedDesc, @NonNull TextView productName,
      @NonNull TextView totalPrice, @NonNull EditText dialogCreateOrderEtNeed, @NonNull EditText dialogCreateOrderEtNetPrice,
      @NonNull EditText dialogCreateOrderEtNum, @NonNull EditText dialogCreateOrderEtOtherCost, @NonNull LinearLayout clearButton,
      @NonNull TextView netPriceCaution, @NonNull TextView otherCostCaution,
      @NonNull TextView tvNeed, @NonNull TextView needCaution, @NonNull TextView tvNum,
      @NonNull TextView numCaution, @NonNull TextView tvPower, @NonNull TextView tvPrice,
      @NonNull TextView tvSize, @NonNull TextView tvSpec, @NonNull TextView tvWay,
      @NonNull TextView tvOrderNetPrice, @NonNull TextView tvOrderOtherCost,
      @NonNull TextView outpowerCaution, @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView dilogCreateOrderIvPicture, @NonNull View guideTop,
      @NonNull ConstraintLayout layoutBottomBtn, @NonNull LinearLayout layoutCarAndBuy,
      @NonNull RelativeLayout layoutTop, @NonNull LinearLayout llCustomizedScenario,
      @NonNull LinearLayout llVersion, @NonNull ConstraintLayout parentLayout,
      @NonNull RecyclerView rvCustomizedScenario, @NonNull RecyclerView rvVersion,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvCustomizedScenario,
      @NonNull TextView tvCustomizedScenarioCaution, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.rvPower = rvPower;
    this.rvWay = rvWay;
    this.dialogCreareOrderTvBigBtnAffirm = dialogCreareOrderTvBigBtnAffirm;
    this.dialogCreareOrderTvBtnBlue = dialogCreareOrderTvBtnBlue;
    this.dialogCreareOrderTvBtnGray = dialogCreareOrderTvBtnGray;
    this.dialogCreareOrderTvNeedDesc = dialogCreareOrderTvNeedDesc;
    this.productName = productName;
    this.totalPrice = totalPrice;
    this.dialogCreateOrderEtNeed = dialogCreateOrderEtNeed;
    this.dialogCreateOrderEtNetPrice = dialogCreateOrderEtNetPrice;
    this.dialogCreateOrderEtNum = dialogCreateOrderEtNum;
    this.dialogCreateOrderEtOtherCost = dialogCreateOrderEtOtherCost;
    this.clearButton = clearButton;
    this.netPriceCaution = netPriceCaution;
    this.otherCostCaution = otherCostCaution;
    this.tvNeed = tvNeed;
    this.needCaution = needCaution;
    this.tvNum = tvNum;
    this.numCaution = numCaution;
    this.tvPower = tvPower;
    this.tvPrice = tvPrice;
    this.tvSize = tvSize;
    this.tvSpec = tvSpec;
    this.tvWay = tvWay;
    this.tvOrderNetPrice = tvOrderNetPrice;
    this.tvOrderOtherCost = tvOrderOtherCost;
    this.outpowerCaution = outpowerCaution;
    this.rootLayout = rootLayout;
    this.dilogCreateOrderIvPicture = dilogCreateOrderIvPicture;
    this.guideTop = guideTop;
    this.layoutBottomBtn = layoutBottomBtn;
    this.layoutCarAndBuy = layoutCarAndBuy;
    this.layoutTop = layoutTop;
    this.llCustomizedScenario = llCustomizedScenario;
    this.llVersion = llVersion;
    this.parentLayout = parentLayout;
    this.rvCustomizedScenario = rvCustomizedScenario;
    this.rvVersion = rvVersion;
    this.scrollView = scrollView;
    this.tvCustomizedScenario = tvCustomizedScenario;
    this.tvCustomizedScenarioCaution = tvCustomizedScenarioCaution;
    this.tvVersion = tvVersion;
  }

  /**
   * Returns the ConstraintLayout at the top of the dialog layout; the same object is also exposed
   * as rootLayout.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root, which bind
    // needs. The parent, if any, only supplies layout params at this point.
    View root = inflater.inflate(R.layout.dialog_create_order, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is assigned to a typed local, so a view that exists but has a different class
   * throws ClassCastException at that assignment instead of being skipped. Only the first absent
   * id in this order is reported. If both guide_top and tv_version are missing, the message names
   * guide_top alone.
   */
  @NonNull
  public static DialogCreateOrderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block
    // and its id is reported below.
    int id;
    missingId: {
      id = R.id.cl_bottom;
      // findChildViewById searches the root's children and their descendants. A view carrying one
      // of these ids only on the root itself would not be found.
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.dialog_creare_order_rv_power;
      RecyclerView rvPower = ViewBindings.findChildViewById(rootView, id);
      if (rvPower == null) {
        break missingId;
      }

      id = R.id.dialog_creare_order_rv_way;
      RecyclerView rvWay = ViewBindings.findChildViewById(rootView, id);
      if (rvWay == null) {
        break missingId;
      }

      id = R.id.dialog_creare_order_tv_big_btn_affirm;
      TextView dialogCreareOrderTvBigBtnAffirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogCreareOrderTvBigBtnAffirm == null) {
        break missingId;
      }

      id = R.id.dialog_creare_order_tv_btn_blue;
      TextView dialogCreareOrderTvBtnBlue = ViewBindings.findChildViewById(rootView, id);
      if (dialogCreareOrderTvBtnBlue == null) {
        break missingId;
      }

      id = R.id.dialog_creare_order_tv_btn_gray;
      TextView dialogCreareOrderTvBtnGray = ViewBindings.findChildViewById(rootView, id);
      if (dialogCreareOrderTvBtnGray == null) {
        break missingId;
      }

      id = R.id.dialog_creare_order_tv_need_desc;
      TextView dialogCreareOrderTvNeedDesc = ViewBindings.findChildViewById(rootView, id);
      if (dialogCreareOrderTvNeedDesc == null) {
        break missingId;
      }

      // The id keeps the dialog_creare_order spelling while the field is simply productName.
      // Search the layout by id, not by field name.
      id = R.id.dialog_creare_order_tv_product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.dialog_creare_order_tv_total_price;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.dialog_create_order_et_need;
      EditText dialogCreateOrderEtNeed = ViewBindings.findChildViewById(rootView, id);
      if (dialogCreateOrderEtNeed == null) {
        break missingId;
      }

      id = R.id.dialog_create_order_et_net_price;
      EditText dialogCreateOrderEtNetPrice = ViewBindings.findChildViewById(rootView, id);
      if (dialogCreateOrderEtNetPrice == null) {
        break missingId;
      }

      id = R.id.dialog_create_order_et_num;
      EditText dialogCreateOrderEtNum = ViewBindings.findChildViewById(rootView, id);
      if (dialogCreateOrderEtNum == null) {
        break missingId;
      }

      id = R.id.dialog_create_order_et_other_cost;
      EditText dialogCreateOrderEtOtherCost = ViewBindings.findChildViewById(rootView, id);
      if (dialogCreateOrderEtOtherCost == null) {
        break missingId;
      }

      // The id names an image-like clear control, but the local is a LinearLayout. Changing that
      // element's type in the layout would throw ClassCastException here.
      id = R.id.dialog_create_order_iv_clear;
      LinearLayout clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.dialog_create_order_net_price_caution;
      TextView netPriceCaution = ViewBindings.findChildViewById(rootView, id);
      if (netPriceCaution == null) {
        break missingId;
      }

      id = R.id.dialog_create_order_other_cost_caution;
      TextView otherCostCaution = ViewBindings.findChildViewById(rootView, id);
      if (otherCostCaution == null) {
        break missingId;
      }

      id = R.id.dialog_create_order_tv_need;
      TextView tvNeed = ViewBindings.findChildViewById(rootView, id);
      if (tvNeed == null) {
        break missingId;
      }

      id = R.id.dialog_create_order_tv_need_caution;
      TextView needCaution = ViewBindings.findChildViewById(rootView, id);
      if (needCaution == null) {
        break missingId;
      }

      id = R.id.dialog_create_order_tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.dialog_create_order_tv_num_caution;
      TextView numCaution = ViewBindings.findChildViewById(rootView, id);
      if (numCaution == null) {
        break missingId;
      }

      id = R.id.dialog_create_order_tv_power;
      TextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.dialog_create_order_tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.dialog_create_order_tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.dialog_create_order_tv_spec;
      TextView tvSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec == null) {
        break missingId;
      }

      id = R.id.dialog_create_order_tv_way;
      TextView tvWay = ViewBindings.findChildViewById(rootView, id);
      if (tvWay == null) {
        break missingId;
      }

      id = R.id.dialog_create_tv_order_net_price;
      TextView tvOrderNetPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNetPrice == null) {
        break missingId;
      }

      id = R.id.dialog_create_tv_order_other_cost;
      TextView tvOrderOtherCost = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderOtherCost == null) {
        break missingId;
      }

      id = R.id.dialog_create_tv_outpower_caution;
      TextView outpowerCaution = ViewBindings.findChildViewById(rootView, id);
      if (outpowerCaution == null) {
        break missingId;
      }

      // Only the root cast happens without a lookup, so it needs no null check and leaves id
      // unchanged. A root that is not a ConstraintLayout throws ClassCastException here, before
      // any of the remaining lookups run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.dilog_create_order_iv_picture;
      ImageView dilogCreateOrderIvPicture = ViewBindings.findChildViewById(rootView, id);
      if (dilogCreateOrderIvPicture == null) {
        break missingId;
      }

      id = R.id.guide_top;
      // The guide_top element may be any View subclass, since the local is typed only as View.
      View guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.layout_bottom_btn;
      ConstraintLayout layoutBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBtn == null) {
        break missingId;
      }

      id = R.id.layout_car_and_buy;
      LinearLayout layoutCarAndBuy = ViewBindings.findChildViewById(rootView, id);
      if (layoutCarAndBuy == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.ll_customized_scenario;
      LinearLayout llCustomizedScenario = ViewBindings.findChildViewById(rootView, id);
      if (llCustomizedScenario == null) {
        break missingId;
      }

      id = R.id.ll_version;
      LinearLayout llVersion = ViewBindings.findChildViewById(rootView, id);
      if (llVersion == null) {
        break missingId;
      }

      // This lookup goes through the root's descendants, so it finds a child with id parent, never
      // the root view itself.
      id = R.id.parent;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.rv_customized_scenario;
      RecyclerView rvCustomizedScenario = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomizedScenario == null) {
        break missingId;
      }

      id = R.id.rv_version;
      RecyclerView rvVersion = ViewBindings.findChildViewById(rootView, id);
      if (rvVersion == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_customized_scenario;
      TextView tvCustomizedScenario = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomizedScenario == null) {
        break missingId;
      }

      id = R.id.tv_customized_scenario_caution;
      TextView tvCustomizedScenarioCaution = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomizedScenarioCaution == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root is passed twice, first as rootView and again as rootLayout; every other argument
      // must stay in the constructor's parameter order.
      return new DialogCreateOrderBinding((ConstraintLayout) rootView, clBottom, rvPower, rvWay,
          dialogCreareOrderTvBigBtnAffirm, dialogCreareOrderTvBtnBlue, dialogCreareOrderTvBtnGray, dialogCreareOrderTvNeedDesc, productName, totalPrice, dialogCreateOrderEtNeed, dialogCreateOrderEtNetPrice, dialogCreateOrderEtNum,
          dialogCreateOrderEtOtherCost, clearButton, netPriceCaution, otherCostCaution, tvNeed, needCaution, tvNum,
          numCaution, tvPower, tvPrice, tvSize, tvSpec, tvWay, tvOrderNetPrice, tvOrderOtherCost,
          outpowerCaution, rootLayout, dilogCreateOrderIvPicture, guideTop, layoutBottomBtn, layoutCarAndBuy,
          layoutTop, llCustomizedScenario, llVersion, parentLayout, rvCustomizedScenario, rvVersion,
          scrollView, tvCustomizedScenario, tvCustomizedScenarioCaution, tvVersion);
    }
    // Converts the numeric id left by the last assignment before the break into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, so a binding with a missing view
    // never reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
