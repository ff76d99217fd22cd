/*
 * Binds the item_enterprise row to typed fields. These cover a content container, a nested
 * enterprise summary, customer category and status, an access indicator and five further texts.
 * inflate creates the row detached, adds it to parent only when attachToParent is true, and hands
 * the root to bind. bind walks thirteen ids in a fixed order, reusing one id variable so that the
 * first missing view is the one named in the thrown NullPointerException. The nested summary is
 * not kept as a plain view: the view found under item is passed to
 * EnterpriseVerificationBinding.bind, which does its own lookups inside it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.ts.trinax.R;

/**
 * Binding for item_enterprise, an internal user's enterprise row. The item field wraps the nested
 * enterprise summary, bound by EnterpriseVerificationBinding as in item_bind_enterprise_external.
 */
public final class ItemEnterpriseBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under the content id rather than an ll_ name, and typed as LinearLayout.
   */
  @NonNull
  public final LinearLayout llContent;

  /**
   * A child binding rather than a view. Its fields reach the views inside the nested summary,
   * which were resolved when this row was bound.
   */
  @NonNull
  public final EnterpriseVerificationBinding item;

  /**
   * Bound from tv_customer; the field name and the id differ.
   */
  @NonNull
  public final TextView tvCustomerCategory;

  /**
   * Bound from iv_customer_status, which sits beside tvCustomerStatus.
   */
  @NonNull
  public final ImageView ivStatusDot;

  @NonNull
  public final TextView tvCustomerStatus;

  /**
   * Despite the iv prefix this is a LinearLayout container found under iv_access_ll. ivAccessIcon
   * and tvAccessText are looked up from the row root, not from inside this container.
   */
  @NonNull
  public final LinearLayout ivAccessLl;

  /**
   * Bound from iv_access_status.
   */
  @NonNull
  public final ImageView ivAccessIcon;

  /**
   * Bound from tv_access_status.
   */
  @NonNull
  public final TextView tvAccessText;

  @NonNull
  public final TextView tvSync;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvAdmittance;

  @NonNull
  public final TextView tvContract;

  @NonNull
  public final TextView tvChannel;

  /**
   * The constructor only stores its arguments and checks nothing. bind is the path that ensures
   * every field has been found before a binding exists.
   */
  public ItemEnterpriseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent,
      @NonNull EnterpriseVerificationBinding item,
      @NonNull TextView tvCustomerCategory,
      @NonNull ImageView ivStatusDot,
      @NonNull TextView tvCustomerStatus,
      @NonNull LinearLayout ivAccessLl,
      @NonNull ImageView ivAccessIcon,
      @NonNull TextView tvAccessText,
      @NonNull TextView tvSync,
      @NonNull TextView tvEdit,
      @NonNull TextView tvAdmittance,
      @NonNull TextView tvContract,
      @NonNull TextView tvChannel) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.item = item;
    this.tvCustomerCategory = tvCustomerCategory;
    this.ivStatusDot = ivStatusDot;
    this.tvCustomerStatus = tvCustomerStatus;
    this.ivAccessLl = ivAccessLl;
    this.ivAccessIcon = ivAccessIcon;
    this.tvAccessText = tvAccessText;
    this.tvSync = tvSync;
    this.tvEdit = tvEdit;
    this.tvAdmittance = tvAdmittance;
    this.tvContract = tvContract;
    this.tvChannel = tvChannel;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_enterprise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnterpriseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.item;
      // Looked up as a plain View because its concrete type belongs to the nested layout, not to
      // this row.
      View itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }
      // Anything thrown by the nested bind propagates unchanged, before any later id in this row
      // is checked.
      EnterpriseVerificationBinding item = EnterpriseVerificationBinding.bind(itemView);

      id = R.id.tv_customer;
      TextView tvCustomerCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerCategory == null) {
        break missingId;
      }

      id = R.id.iv_customer_status;
      ImageView ivStatusDot = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusDot == null) {
        break missingId;
      }

      id = R.id.tv_customer_status;
      TextView tvCustomerStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerStatus == null) {
        break missingId;
      }

      id = R.id.iv_access_ll;
      LinearLayout ivAccessLl = ViewBindings.findChildViewById(rootView, id);
      if (ivAccessLl == null) {
        break missingId;
      }

      id = R.id.iv_access_status;
      ImageView ivAccessIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAccessIcon == null) {
        break missingId;
      }

      id = R.id.tv_access_status;
      TextView tvAccessText = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessText == null) {
        break missingId;
      }

      id = R.id.tv_sync;
      TextView tvSync = ViewBindings.findChildViewById(rootView, id);
      if (tvSync == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_admittance;
      TextView tvAdmittance = ViewBindings.findChildViewById(rootView, id);
      if (tvAdmittance == null) {
        break missingId;
      }

      id = R.id.tv_contract;
      TextView tvContract = ViewBindings.findChildViewById(rootView, id);
      if (tvContract == null) {
        break missingId;
      }

      id = R.id.tv_channel;
      TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      // The row root must be a LinearLayout, or this cast fails.
      return new ItemEnterpriseBinding((LinearLayout) rootView, llContent, item, tvCustomerCategory, ivStatusDot, tvCustomerStatus, ivAccessLl, ivAccessIcon, tvAccessText, tvSync, tvEdit, tvAdmittance, tvContract, tvChannel);
    }
    // id still holds the failing id. For example, if tv_edit is absent while all earlier views
    // exist, the message names tv_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
