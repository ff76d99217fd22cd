/*
 * Binds the item_enterprise_relative_users layout, rooted in a LinearLayout, to three
 * RelativeLayout rows, six text views and one plain view. Only the three-argument inflate exists
 * here, so callers always state a parent, which may be null, and whether to attach; it then passes
 * the new root to bind. bind looks up all ten children in order and builds the binding, or throws
 * naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.ts.trinax.R;

public final class ItemEnterpriseRelativeUsersBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlMail;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlRole;

  @NonNull
  public final TextView tvMail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvRoleTitle;

  @NonNull
  public final TextView tvVerify;

  @NonNull
  public final View vPoint;

  /**
   * Assigns each argument to the field of the same name; the ten views plus the root stay fixed
   * for the life of the binding.
   */
  public ItemEnterpriseRelativeUsersBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlMail, @NonNull RelativeLayout rlPhone,
      @NonNull RelativeLayout rlRole, @NonNull TextView tvMail, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvRole, @NonNull TextView tvRoleTitle,
      @NonNull TextView tvVerify, @NonNull View vPoint) {
    this.rootView = rootView;
    this.rlMail = rlMail;
    this.rlPhone = rlPhone;
    this.rlRole = rlRole;
    this.tvMail = tvMail;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvRole = tvRole;
    this.tvRoleTitle = tvRoleTitle;
    this.tvVerify = tvVerify;
    this.vPoint = vPoint;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a parent with attachToParent false lets the root's layout attributes be resolved
   * against that parent while leaving the caller to add the view; passing true adds it
   * immediately.
   */
  @NonNull
  public static ItemEnterpriseRelativeUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_enterprise_relative_users, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnterpriseRelativeUsersBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // rl_mail is checked first, so a layout missing every child reports rl_mail.
      id = R.id.rl_mail;
      RelativeLayout rlMail = ViewBindings.findChildViewById(rootView, id);
      if (rlMail == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rl_role;
      RelativeLayout rlRole = ViewBindings.findChildViewById(rootView, id);
      if (rlRole == null) {
        break missingId;
      }

      id = R.id.tv_mail;
      TextView tvMail = ViewBindings.findChildViewById(rootView, id);
      if (tvMail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // If tv_role is missing but tv_role_title exists, id still holds the tv_role value when the
      // block breaks, so the message names tv_role, not tv_role_title.
      id = R.id.tv_role;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tv_role_title;
      TextView tvRoleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleTitle == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      TextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      id = R.id.v_point;
      View vPoint = ViewBindings.findChildViewById(rootView, id);
      if (vPoint == null) {
        break missingId;
      }

      // Built only after all ten lookups succeed; a root that is not a LinearLayout makes the cast
      // throw.
      return new ItemEnterpriseRelativeUsersBinding((LinearLayout) rootView, rlMail, rlPhone,
          rlRole, tvMail, tvName, tvPhone, tvRole, tvRoleTitle, tvVerify, vPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
