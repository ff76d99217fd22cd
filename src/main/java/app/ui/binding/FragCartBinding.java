/*
 * Holds the views of the frag_cart layout: a LinearLayout root with a select-all checkbox and
 * label, a SmartRefreshLayout with the cart RecyclerView, and text views for the total amount,
 * quantity, selection count and submit action. Both inflate overloads funnel into bind. bind
 * resolves eight children in a fixed order and throws a NullPointerException naming the first one
 * missing, so every field of a returned binding is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ts.trinax.R;

import androidx.viewbinding.ViewBindings;

public final class FragCartBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbSelectAll;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCart;

  @NonNull
  public final TextView tvAmountInTotal;

  @NonNull
  public final TextView tvCartQuantity;

  @NonNull
  public final TextView tvHasSelected;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSubmit;

  public FragCartBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbSelectAll, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvCart, @NonNull TextView tvAmountInTotal,
      @NonNull TextView tvCartQuantity, @NonNull TextView tvHasSelected,
      @NonNull TextView tvSelectAll, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.cbSelectAll = cbSelectAll;
    this.refreshLayout = refreshLayout;
    this.rvCart = rvCart;
    this.tvAmountInTotal = tvAmountInTotal;
    this.tvCartQuantity = tvCartQuantity;
    this.tvHasSelected = tvHasSelected;
    this.tvSelectAll = tvSelectAll;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes have no parent to interpret
    // them. When the view goes into a known container, use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. When attachToParent is true, the addView below attaches the
    // root and needs parent to be non-null.
    View root = inflater.inflate(R.layout.frag_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCartBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The lookup order is cb_select_all, refreshLayout, rv_cart, then the five text views. The
    // first null result breaks out with id still set, so if both rv_cart and tv_submit are missing
    // only rv_cart is reported.
    missingId: {
      id = R.id.cb_select_all;
      AppCompatCheckBox cbSelectAll = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // If a view with this id exists but is not a SmartRefreshLayout, the cast throws
      // ClassCastException, not the missing-view exception.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_cart;
      RecyclerView rvCart = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCart == null) {
        break missingId;
      }

      id = R.id.tv_amount_in_total;
      TextView tvAmountInTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAmountInTotal == null) {
        break missingId;
      }

      id = R.id.tv_cart_quantity;
      TextView tvCartQuantity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCartQuantity == null) {
        break missingId;
      }

      id = R.id.tv_has_selected;
      TextView tvHasSelected = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHasSelected == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new FragCartBinding((LinearLayout) rootView, cbSelectAll, refreshLayout, rvCart,
          tvAmountInTotal, tvCartQuantity, tvHasSelected, tvSelectAll, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
