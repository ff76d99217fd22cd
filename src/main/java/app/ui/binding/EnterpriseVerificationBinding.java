/*
 * View binding for an enterprise details block. bind takes an already inflated view and resolves
 * the pending-verification icon, the name, address, representative and taxpayer-number texts,
 * their tip labels and a divider. There is no inflate method, so this binding is reached only by
 * binding a view inflated elsewhere, as EnterpriseBindItemBinding does for its item view. Lookups
 * run in a fixed order, and the first absent view ends the bind with a NullPointerException naming
 * its resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ts.trinax.R;

public final class EnterpriseVerificationBinding {
  /**
   * Typed as ConstraintLayout because bind casts the passed view to it. The class has no getRoot,
   * so callers read this field directly.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView ivPendingVerification;

  @NonNull
  public final TextView tvEnterpriseAddress;

  @NonNull
  public final TextView tvEnterpriseName;

  @NonNull
  public final TextView tvExistence;

  @NonNull
  public final TextView tvRepresentative;

  @NonNull
  public final TextView tvRepresentativeTips;

  @NonNull
  public final TextView tvTaxpayerRegistrationNumber;

  @NonNull
  public final TextView tvTaxpayerRegistrationNumberTips;

  /**
   * Typed as a plain View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View vDivideLine;

  public EnterpriseVerificationBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView ivPendingVerification, @NonNull TextView tvEnterpriseAddress,
      @NonNull TextView tvEnterpriseName, @NonNull TextView tvExistence,
      @NonNull TextView tvRepresentative, @NonNull TextView tvRepresentativeTips,
      @NonNull TextView tvTaxpayerRegistrationNumber,
      @NonNull TextView tvTaxpayerRegistrationNumberTips, @NonNull View vDivideLine) {
    this.root = root;
    this.ivPendingVerification = ivPendingVerification;
    this.tvEnterpriseAddress = tvEnterpriseAddress;
    this.tvEnterpriseName = tvEnterpriseName;
    this.tvExistence = tvExistence;
    this.tvRepresentative = tvRepresentative;
    this.tvRepresentativeTips = tvRepresentativeTips;
    this.tvTaxpayerRegistrationNumber = tvTaxpayerRegistrationNumber;
    this.tvTaxpayerRegistrationNumberTips = tvTaxpayerRegistrationNumberTips;
    this.vDivideLine = vDivideLine;
  }

  @NonNull
  public static EnterpriseVerificationBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // Each step assigns id ahead of its lookup, so a break leaves id on the missing view.
    // Reordering must keep that assignment first.
    missingId: {
      id = R.id.iv_pending_verification;
      // findChildViewById searches the children of rootView but not rootView itself, and it
      // returns null when rootView is not a ViewGroup.
      AppCompatImageView ivPendingVerification = ViewBindings.findChildViewById(rootView, id);
      if (ivPendingVerification == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_address;
      TextView tvEnterpriseAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterpriseAddress == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_name;
      TextView tvEnterpriseName = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterpriseName == null) {
        break missingId;
      }

      id = R.id.tv_existence;
      TextView tvExistence = ViewBindings.findChildViewById(rootView, id);
      if (tvExistence == null) {
        break missingId;
      }

      id = R.id.tv_representative;
      TextView tvRepresentative = ViewBindings.findChildViewById(rootView, id);
      if (tvRepresentative == null) {
        break missingId;
      }

      id = R.id.tv_representative_tips;
      TextView tvRepresentativeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRepresentativeTips == null) {
        break missingId;
      }

      id = R.id.tv_taxpayer_registration_number;
      TextView tvTaxpayerRegistrationNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxpayerRegistrationNumber == null) {
        break missingId;
      }

      id = R.id.tv_taxpayer_registration_number_tips;
      TextView tvTaxpayerRegistrationNumberTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxpayerRegistrationNumberTips == null) {
        break missingId;
      }

      id = R.id.v_divide_line;
      View vDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (vDivideLine == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or the cast throws ClassCastException.
      return new EnterpriseVerificationBinding((ConstraintLayout) rootView, ivPendingVerification,
          tvEnterpriseAddress, tvEnterpriseName, tvExistence, tvRepresentative,
          tvRepresentativeTips, tvTaxpayerRegistrationNumber, tvTaxpayerRegistrationNumberTips,
          vDivideLine);
    }
    // getResourceName throws Resources.NotFoundException if id is not a known resource, replacing
    // the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
