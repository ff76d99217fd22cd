/*
 * Wraps the view tree of the frag_minev2 layout in one object whose public final fields give
 * typed, direct access to its ScrollView root and to each child view it looks up. Callers get an
 * instance from inflate, which creates the tree and may add it to a parent, or from bind, which
 * takes a tree that already exists. Both paths end in bind, which resolves every child by resource
 * ID in a fixed order and hands them all to the constructor. The object only keeps references to
 * views of that tree and adds no state of its own. A layout that lacks any looked-up ID makes bind
 * throw, so no instance with a missing view is ever returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.ts.trinax.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each field below is public, final and assigned once in the constructor, so a binding never
 * changes which views it points at after it is built.
 */
@SuppressWarnings("unused")
public final class MineV2Binding {
  /**
   * bind casts the root view it is given to ScrollView, so a layout whose top element is some
   * other class fails with a ClassCastException instead of producing a binding.
   */
  @NonNull
  public final ScrollView root;

  /**
   * The icon fields come from IDs starting with icon_, and each is non-null once bind has
   * returned, because a missing one makes bind throw before the constructor runs.
   */
  @NonNull
  public final ImageView iconBindDashboard;

  @NonNull
  public final ImageView iconBindEnterprise;

  @NonNull
  public final ImageView iconChannelOrder;

  @NonNull
  public final ImageView iconContentFavorite;

  @NonNull
  public final ImageView iconContract;

  @NonNull
  public final ImageView iconDemand;

  @NonNull
  public final ImageView iconFavorite;

  @NonNull
  public final ImageView iconFinancial;

  @NonNull
  public final ImageView iconFollowup;

  @NonNull
  public final ImageView iconInvoice;

  @NonNull
  public final ImageView iconMineFaq;

  @NonNull
  public final ImageView iconMineOperationGuide;

  @NonNull
  public final ImageView iconMyUsers;

  @NonNull
  public final ImageView iconOrder;

  @NonNull
  public final ImageView iconRequisition;

  @NonNull
  public final ImageView iconSetting;

  @NonNull
  public final ImageView iconShare;

  @NonNull
  public final ImageView iconShipments;

  @NonNull
  public final ImageView iconToDo;

  /**
   * The item fields come from IDs starting with item_; bind's lookup is generic and casts on
   * assignment, so an element with a matching ID but a class other than RelativeLayout throws
   * ClassCastException rather than being stored.
   */
  @NonNull
  public final RelativeLayout itemMineChannelOrder;

  @NonNull
  public final RelativeLayout itemMineContentFavorite;

  @NonNull
  public final RelativeLayout itemMineContract;

  @NonNull
  public final RelativeLayout itemMineDashboard;

  @NonNull
  public final RelativeLayout itemMineDemand;

  @NonNull
  public final RelativeLayout itemMineEnterprise;

  @NonNull
  public final RelativeLayout itemMineFaq;

  @NonNull
  public final RelativeLayout itemMineFavorite;

  @NonNull
  public final RelativeLayout itemMineFinancial;

  @NonNull
  public final RelativeLayout itemMineInvoice;

  @NonNull
  public final RelativeLayout itemMineOperationGuide;

  @NonNull
  public final RelativeLayout itemMineOrder;

  @NonNull
  public final RelativeLayout itemMineRequisition;

  @NonNull
  public final RelativeLayout itemMineSetting;

  @NonNull
  public final RelativeLayout itemMineShare;

  @NonNull
  public final RelativeLayout itemMineShipments;

  @NonNull
  public final RelativeLayout itemMineToDo;

  @NonNull
  public final RelativeLayout itemMyFollowupUsers;

  @NonNull
  public final RelativeLayout itemMyUsers;

  /**
   * ivAvatar is typed as the library's CircleImageView, not a plain ImageView, so the layout
   * element carrying this ID must be that class or a subclass of it.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * These arrow image views are required like the icons, so the layout must define all three IDs
   * even if a screen never reads them.
   */
  @NonNull
  public final ImageView ivMineMyUsersArrow;

  @NonNull
  public final ImageView ivMineToDoArrow;

  @NonNull
  public final ImageView ivMyFollowupArrow;

  /**
   * Text view IDs mix snake case, such as tv_mine_dashboard, with the camel-case tvName, so each
   * field is tied to its exact resource name and renaming an ID in the layout means changing the
   * matching constant in bind.
   */
  @NonNull
  public final TextView tvMineDashboard;

  @NonNull
  public final TextView tvMineEnterprise;

  @NonNull
  public final TextView tvMineTodoRedDot;

  @NonNull
  public final TextView tvMyFollowupRedDot;

  @NonNull
  public final TextView tvName;

  /**
   * The view_line_ fields are typed as plain View, so any view class with the right ID satisfies
   * them and only their presence is checked.
   */
  @NonNull
  public final View viewLineChannelOrder;

  @NonNull
  public final View viewLineContract;

  @NonNull
  public final View viewLineFavorite;

  @NonNull
  public final View viewLineFinancial;

  @NonNull
  public final View viewLineFollowup;

  @NonNull
  public final View viewLineInvoice;

  @NonNull
  public final View viewLineMyUsers;

  @NonNull
  public final View viewLineOrder;

  @NonNull
  public final View viewLineRequisition;

  @NonNull
  public final View viewLineShipments;

  @NonNull
  public final View viewLineToDo;

  /**
   * Parameter order must stay in step with the argument list in bind: many neighbours share a
   * type, so swapping two ImageView or RelativeLayout arguments would still compile and silently
   * wire the wrong views to the fields.
   */
  public MineV2Binding(@NonNull ScrollView root, @NonNull ImageView iconBindDashboard,
      @NonNull ImageView iconBindEnterprise, @NonNull ImageView iconChannelOrder,
      @NonNull ImageView iconContentFavorite, @NonNull ImageView iconContract,
      @NonNull ImageView iconDemand, @NonNull ImageView iconFavorite,
      @NonNull ImageView iconFinancial, @NonNull ImageView iconFollowup,
      @NonNull ImageView iconInvoice, @NonNull ImageView iconMineFaq,
      @NonNull ImageView iconMineOperationGuide, @NonNull ImageView iconMyUsers,
      @NonNull ImageView iconOrder, @NonNull ImageView iconRequisition,
      @NonNull ImageView iconSetting, @NonNull ImageView iconShare, @NonNull ImageView iconShipments,
      @NonNull ImageView iconToDo, @NonNull RelativeLayout itemMineChannelOrder,
      @NonNull RelativeLayout itemMineContentFavorite, @NonNull RelativeLayout itemMineContract,
      @NonNull RelativeLayout itemMineDashboard, @NonNull RelativeLayout itemMineDemand,
      @NonNull RelativeLayout itemMineEnterprise, @NonNull RelativeLayout itemMineFaq,
      @NonNull RelativeLayout itemMineFavorite, @NonNull RelativeLayout itemMineFinancial,
      @NonNull RelativeLayout itemMineInvoice, @NonNull RelativeLayout itemMineOperationGuide,
      @NonNull RelativeLayout itemMineOrder, @NonNull RelativeLayout itemMineRequisition,
      @NonNull RelativeLayout itemMineSetting, @NonNull RelativeLayout itemMineShare,
      @NonNull RelativeLayout itemMineShipments, @NonNull RelativeLayout itemMineToDo,
      @NonNull RelativeLayout itemMyFollowupUsers, @NonNull RelativeLayout itemMyUsers,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivMineMyUsersArrow,
      @NonNull ImageView ivMineToDoArrow, @NonNull ImageView ivMyFollowupArrow,
      @NonNull TextView tvMineDashboard, @NonNull TextView tvMineEnterprise,
      @NonNull TextView tvMineTodoRedDot, @NonNull TextView tvMyFollowupRedDot,
      @NonNull TextView tvName, @NonNull View viewLineChannelOrder,
      @NonNull View viewLineContract, @NonNull View viewLineFavorite,
      @NonNull View viewLineFinancial, @NonNull View viewLineFollowup,
      @NonNull View viewLineInvoice, @NonNull View viewLineMyUsers, @NonNull View viewLineOrder,
      @NonNull View viewLineRequisition, @NonNull View viewLineShipments,
      @NonNull View viewLineToDo) {
    // Plain reference assignments with no checks; the @NonNull marks are annotations only, so a
    // caller other than bind that passes null gets no error at this point.
    this.root = root;
    this.iconBindDashboard = iconBindDashboard;
    this.iconBindEnterprise = iconBindEnterprise;
    this.iconChannelOrder = iconChannelOrder;
    this.iconContentFavorite = iconContentFavorite;
    this.iconContract = iconContract;
    this.iconDemand = iconDemand;
    this.iconFavorite = iconFavorite;
    this.iconFinancial = iconFinancial;
    this.iconFollowup = iconFollowup;
    this.iconInvoice = iconInvoice;
    this.iconMineFaq = iconMineFaq;
    this.iconMineOperationGuide = iconMineOperationGuide;
    this.iconMyUsers = iconMyUsers;
    this.iconOrder = iconOrder;
    this.iconRequisition = iconRequisition;
    this.iconSetting = iconSetting;
    this.iconShare = iconShare;
    this.iconShipments = iconShipments;
    this.iconToDo = iconToDo;
    this.itemMineChannelOrder = itemMineChannelOrder;
    this.itemMineContentFavorite = itemMineContentFavorite;
    this.itemMineContract = itemMineContract;
    this.itemMineDashboard = itemMineDashboard;
    this.itemMineDemand = itemMineDemand;
    this.itemMineEnterprise = itemMineEnterprise;
    this.itemMineFaq = itemMineFaq;
    this.itemMineFavorite = itemMineFavorite;
    this.itemMineFinancial = itemMineFinancial;
    this.itemMineInvoice = itemMineInvoice;
    this.itemMineOperationGuide = itemMineOperationGuide;
    this.itemMineOrder = itemMineOrder;
    this.itemMineRequisition = itemMineRequisition;
    this.itemMineSetting = itemMineSetting;
    this.itemMineShare = itemMineShare;
    this.itemMineShipments = itemMineShipments;
    this.itemMineToDo = itemMineToDo;
    this.itemMyFollowupUsers = itemMyFollowupUsers;
    this.itemMyUsers = itemMyUsers;
    this.ivAvatar = ivAvatar;
    this.ivMineMyUsersArrow = ivMineMyUsersArrow;
    this.ivMineToDoArrow = ivMineToDoArrow;
    this.ivMyFollowupArrow = ivMyFollowupArrow;
    this.tvMineDashboard = tvMineDashboard;
    this.tvMineEnterprise = tvMineEnterprise;
    this.tvMineTodoRedDot = tvMineTodoRedDot;
    this.tvMyFollowupRedDot = tvMyFollowupRedDot;
    this.tvName = tvName;
    this.viewLineChannelOrder = viewLineChannelOrder;
    this.viewLineContract = viewLineContract;
    this.viewLineFavorite = viewLineFavorite;
    this.viewLineFinancial = viewLineFinancial;
    this.viewLineFollowup = viewLineFollowup;
    this.viewLineInvoice = viewLineInvoice;
    this.viewLineMyUsers = viewLineMyUsers;
    this.viewLineOrder = viewLineOrder;
    this.viewLineRequisition = viewLineRequisition;
    this.viewLineShipments = viewLineShipments;
    this.viewLineToDo = viewLineToDo;
  }

  /**
   * Returns the ScrollView passed to the constructor, the same object on every call, never a new
   * view.
   */
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  /**
   * With no parent the root gets no layout params from a container and is attached nowhere; the
   * caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static MineV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it directly
   * without a check.
   */
  @NonNull
  public static MineV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here: LayoutInflater returns the parent when it attaches the
    // view itself, while bind needs the layout's own top view. Passing parent still lets the
    // inflater build layout params for the root that suit that parent.
    View root = inflater.inflate(R.layout.frag_minev2, parent, false);
    // Attachment is done by hand after inflation; the one-argument inflate passes false, so this
    // branch never runs for it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so the lookups see the same tree either way; if one of
    // them throws, the root stays attached to parent.
    return bind(root);
  }

  /**
   * Accepts a root created anywhere, not only by inflate, as long as its tree holds every
   * looked-up ID; ViewBindings.findChildViewById searches beneath the children of rootView and
   * returns null when rootView is not a ViewGroup, so an ID placed on rootView itself is not
   * found.
   */
  @NonNull
  public static MineV2Binding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // id is declared before the labelled block and set just before each lookup, so a break leaves
    // it holding exactly the ID whose lookup came back null, which the code after the block turns
    // into a name.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so when several IDs are absent
      // only the earliest one in this sequence is reported; supplying it and running again reveals
      // the next.
      id = R.id.icon_bind_dashboard;
      // The generic return type is inferred from the ImageView target and the cast is applied at
      // assignment, so a non-ImageView with this ID throws ClassCastException here before the null
      // check is reached.
      ImageView iconBindDashboard = ViewBindings.findChildViewById(rootView, id);
      if (iconBindDashboard == null) {
        break missingId;
      }

      // Example: if icon_bind_dashboard is found but icon_bind_enterprise is not, this check
      // breaks with id equal to R.id.icon_bind_enterprise, none of the later lookups run, and the
      // message ends with a name of the form package:id/icon_bind_enterprise.
      id = R.id.icon_bind_enterprise;
      ImageView iconBindEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (iconBindEnterprise == null) {
        break missingId;
      }

      id = R.id.icon_channel_order;
      ImageView iconChannelOrder = ViewBindings.findChildViewById(rootView, id);
      if (iconChannelOrder == null) {
        break missingId;
      }

      id = R.id.icon_content_favorite;
      ImageView iconContentFavorite = ViewBindings.findChildViewById(rootView, id);
      if (iconContentFavorite == null) {
        break missingId;
      }

      id = R.id.icon_contract;
      ImageView iconContract = ViewBindings.findChildViewById(rootView, id);
      if (iconContract == null) {
        break missingId;
      }

      id = R.id.icon_demand;
      ImageView iconDemand = ViewBindings.findChildViewById(rootView, id);
      if (iconDemand == null) {
        break missingId;
      }

      id = R.id.icon_favorite;
      ImageView iconFavorite = ViewBindings.findChildViewById(rootView, id);
      if (iconFavorite == null) {
        break missingId;
      }

      id = R.id.icon_financial;
      ImageView iconFinancial = ViewBindings.findChildViewById(rootView, id);
      if (iconFinancial == null) {
        break missingId;
      }

      id = R.id.icon_followup;
      ImageView iconFollowup = ViewBindings.findChildViewById(rootView, id);
      if (iconFollowup == null) {
        break missingId;
      }

      id = R.id.icon_invoice;
      ImageView iconInvoice = ViewBindings.findChildViewById(rootView, id);
      if (iconInvoice == null) {
        break missingId;
      }

      id = R.id.icon_mine_faq;
      ImageView iconMineFaq = ViewBindings.findChildViewById(rootView, id);
      if (iconMineFaq == null) {
        break missingId;
      }

      id = R.id.icon_mine_operation_guide;
      ImageView iconMineOperationGuide = ViewBindings.findChildViewById(rootView, id);
      if (iconMineOperationGuide == null) {
        break missingId;
      }

      id = R.id.icon_my_users;
      ImageView iconMyUsers = ViewBindings.findChildViewById(rootView, id);
      if (iconMyUsers == null) {
        break missingId;
      }

      id = R.id.icon_order;
      ImageView iconOrder = ViewBindings.findChildViewById(rootView, id);
      if (iconOrder == null) {
        break missingId;
      }

      id = R.id.icon_requisition;
      ImageView iconRequisition = ViewBindings.findChildViewById(rootView, id);
      if (iconRequisition == null) {
        break missingId;
      }

      id = R.id.icon_setting;
      ImageView iconSetting = ViewBindings.findChildViewById(rootView, id);
      if (iconSetting == null) {
        break missingId;
      }

      id = R.id.icon_share;
      ImageView iconShare = ViewBindings.findChildViewById(rootView, id);
      if (iconShare == null) {
        break missingId;
      }

      id = R.id.icon_shipments;
      ImageView iconShipments = ViewBindings.findChildViewById(rootView, id);
      if (iconShipments == null) {
        break missingId;
      }

      id = R.id.icon_to_do;
      ImageView iconToDo = ViewBindings.findChildViewById(rootView, id);
      if (iconToDo == null) {
        break missingId;
      }

      // From here the targets switch to RelativeLayout; the pattern is unchanged, and a view of
      // the wrong class fails the implicit cast instead of the null check.
      id = R.id.item_mine_channel_order;
      RelativeLayout itemMineChannelOrder = ViewBindings.findChildViewById(rootView, id);
      if (itemMineChannelOrder == null) {
        break missingId;
      }

      id = R.id.item_mine_content_favorite;
      RelativeLayout itemMineContentFavorite = ViewBindings.findChildViewById(rootView, id);
      if (itemMineContentFavorite == null) {
        break missingId;
      }

      id = R.id.item_mine_contract;
      RelativeLayout itemMineContract = ViewBindings.findChildViewById(rootView, id);
      if (itemMineContract == null) {
        break missingId;
      }

      id = R.id.item_mine_dashboard;
      RelativeLayout itemMineDashboard = ViewBindings.findChildViewById(rootView, id);
      if (itemMineDashboard == null) {
        break missingId;
      }

      id = R.id.item_mine_demand;
      RelativeLayout itemMineDemand = ViewBindings.findChildViewById(rootView, id);
      if (itemMineDemand == null) {
        break missingId;
      }

      id = R.id.item_mine_enterprise;
      RelativeLayout itemMineEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (itemMineEnterprise == null) {
        break missingId;
      }

      id = R.id.item_mine_faq;
      RelativeLayout itemMineFaq = ViewBindings.findChildViewById(rootView, id);
      if (itemMineFaq == null) {
        break missingId;
      }

      id = R.id.item_mine_favorite;
      RelativeLayout itemMineFavorite = ViewBindings.findChildViewById(rootView, id);
      if (itemMineFavorite == null) {
        break missingId;
      }

      id = R.id.item_mine_financial;
      RelativeLayout itemMineFinancial = ViewBindings.findChildViewById(rootView, id);
      if (itemMineFinancial == null) {
        break missingId;
      }

      id = R.id.item_mine_invoice;
      RelativeLayout itemMineInvoice = ViewBindings.findChildViewById(rootView, id);
      if (itemMineInvoice == null) {
        break missingId;
      }

      id = R.id.item_mine_operation_guide;
      RelativeLayout itemMineOperationGuide = ViewBindings.findChildViewById(rootView, id);
      if (itemMineOperationGuide == null) {
        break missingId;
      }

      id = R.id.item_mine_order;
      RelativeLayout itemMineOrder = ViewBindings.findChildViewById(rootView, id);
      if (itemMineOrder == null) {
        break missingId;
      }

      id = R.id.item_mine_requisition;
      RelativeLayout itemMineRequisition = ViewBindings.findChildViewById(rootView, id);
      if (itemMineRequisition == null) {
        break missingId;
      }

      id = R.id.item_mine_setting;
      RelativeLayout itemMineSetting = ViewBindings.findChildViewById(rootView, id);
      if (itemMineSetting == null) {
        break missingId;
      }

      id = R.id.item_mine_share;
      RelativeLayout itemMineShare = ViewBindings.findChildViewById(rootView, id);
      if (itemMineShare == null) {
        break missingId;
      }

      id = R.id.item_mine_shipments;
      RelativeLayout itemMineShipments = ViewBindings.findChildViewById(rootView, id);
      if (itemMineShipments == null) {
        break missingId;
      }

      id = R.id.item_mine_to_do;
      RelativeLayout itemMineToDo = ViewBindings.findChildViewById(rootView, id);
      if (itemMineToDo == null) {
        break missingId;
      }

      id = R.id.item_my_followup_users;
      RelativeLayout itemMyFollowupUsers = ViewBindings.findChildViewById(rootView, id);
      if (itemMyFollowupUsers == null) {
        break missingId;
      }

      id = R.id.item_my_users;
      RelativeLayout itemMyUsers = ViewBindings.findChildViewById(rootView, id);
      if (itemMyUsers == null) {
        break missingId;
      }

      // This lookup uses the camel-case constant R.id.ivAvatar and a CircleImageView target, so
      // both the ID spelling and the element class in the layout must match for it to pass.
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_mine_my_users_arrow;
      ImageView ivMineMyUsersArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMineMyUsersArrow == null) {
        break missingId;
      }

      id = R.id.iv_mine_to_do_arrow;
      ImageView ivMineToDoArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMineToDoArrow == null) {
        break missingId;
      }

      id = R.id.iv_my_followup_arrow;
      ImageView ivMyFollowupArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMyFollowupArrow == null) {
        break missingId;
      }

      id = R.id.tv_mine_dashboard;
      TextView tvMineDashboard = ViewBindings.findChildViewById(rootView, id);
      if (tvMineDashboard == null) {
        break missingId;
      }

      id = R.id.tv_mine_enterprise;
      TextView tvMineEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (tvMineEnterprise == null) {
        break missingId;
      }

      // The red-dot views are looked up as TextView, so the layout elements behind these IDs must
      // be TextViews or subclasses of TextView.
      id = R.id.tv_mine_todo_red_dot;
      TextView tvMineTodoRedDot = ViewBindings.findChildViewById(rootView, id);
      if (tvMineTodoRedDot == null) {
        break missingId;
      }

      id = R.id.tv_my_followup_red_dot;
      TextView tvMyFollowupRedDot = ViewBindings.findChildViewById(rootView, id);
      if (tvMyFollowupRedDot == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // With a plain View target no cast can fail, so from here on the only possible failure is an
      // ID that is absent from the tree.
      id = R.id.view_line_channel_order;
      View viewLineChannelOrder = ViewBindings.findChildViewById(rootView, id);
      if (viewLineChannelOrder == null) {
        break missingId;
      }

      id = R.id.view_line_contract;
      View viewLineContract = ViewBindings.findChildViewById(rootView, id);
      if (viewLineContract == null) {
        break missingId;
      }

      id = R.id.view_line_favorite;
      View viewLineFavorite = ViewBindings.findChildViewById(rootView, id);
      if (viewLineFavorite == null) {
        break missingId;
      }

      id = R.id.view_line_financial;
      View viewLineFinancial = ViewBindings.findChildViewById(rootView, id);
      if (viewLineFinancial == null) {
        break missingId;
      }

      id = R.id.view_line_followup;
      View viewLineFollowup = ViewBindings.findChildViewById(rootView, id);
      if (viewLineFollowup == null) {
        break missingId;
      }

      id = R.id.view_line_invoice;
      View viewLineInvoice = ViewBindings.findChildViewById(rootView, id);
      if (viewLineInvoice == null) {
        break missingId;
      }

      id = R.id.view_line_my_users;
      View viewLineMyUsers = ViewBindings.findChildViewById(rootView, id);
      if (viewLineMyUsers == null) {
        break missingId;
      }

      id = R.id.view_line_order;
      View viewLineOrder = ViewBindings.findChildViewById(rootView, id);
      if (viewLineOrder == null) {
        break missingId;
      }

      id = R.id.view_line_requisition;
      View viewLineRequisition = ViewBindings.findChildViewById(rootView, id);
      if (viewLineRequisition == null) {
        break missingId;
      }

      id = R.id.view_line_shipments;
      View viewLineShipments = ViewBindings.findChildViewById(rootView, id);
      if (viewLineShipments == null) {
        break missingId;
      }

      id = R.id.view_line_to_do;
      View viewLineToDo = ViewBindings.findChildViewById(rootView, id);
      if (viewLineToDo == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast of rootView to ScrollView
      // happens only here, after all children are found, so a wrong root class shows up only for a
      // layout that passed every lookup.
      return new MineV2Binding((ScrollView) rootView, iconBindDashboard, iconBindEnterprise,
          iconChannelOrder, iconContentFavorite, iconContract, iconDemand, iconFavorite,
          iconFinancial, iconFollowup, iconInvoice, iconMineFaq, iconMineOperationGuide,
          iconMyUsers, iconOrder, iconRequisition, iconSetting, iconShare, iconShipments, iconToDo,
          itemMineChannelOrder, itemMineContentFavorite, itemMineContract, itemMineDashboard,
          itemMineDemand, itemMineEnterprise, itemMineFaq, itemMineFavorite, itemMineFinancial,
          itemMineInvoice, itemMineOperationGuide, itemMineOrder, itemMineRequisition,
          itemMineSetting, itemMineShare, itemMineShipments, itemMineToDo, itemMyFollowupUsers,
          itemMyUsers, ivAvatar, ivMineMyUsersArrow, ivMineToDoArrow, ivMyFollowupArrow,
          tvMineDashboard, tvMineEnterprise, tvMineTodoRedDot, tvMyFollowupRedDot, tvName,
          viewLineChannelOrder, viewLineContract, viewLineFavorite, viewLineFinancial,
          viewLineFollowup, viewLineInvoice, viewLineMyUsers, viewLineOrder, viewLineRequisition,
          viewLineShipments, viewLineToDo);
    }
    // getResourceName turns the numeric ID into a package:type/entry string, ending in
    // id/icon_share when that lookup broke; it throws Resources.NotFoundException instead if
    // rootView's resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns an instance with a null field, which is what lets
    // every field above carry @NonNull; callers that want to handle a missing view must catch
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
