/*
 * Binds the ConstraintLayout-rooted detail screen from act_enterprise_tian_yan_cha_detail. It
 * holds an AppCompatImageView icon, a TitleView header, twelve TextViews for the enterprise
 * record, and a divider View. Callers obtain an instance through either inflate overload or
 * through bind on an existing root. bind resolves all fifteen children in a fixed order and
 * constructs the binding only when every lookup succeeds. If any lookup fails, it throws a
 * NullPointerException naming the missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ts.trinax.R;
import com.ts.trinax.base.ui.TitleView;

/**
 * Several field names differ from their view IDs, so match them by bind's lookups: organizingCode
 * reads tv_enterprise_organizing_institution_bar_code, creditCode reads
 * tv_enterprise_unified_social_credit_identifier, and registrationNumber reads
 * tv_business_registration_number.
 */
public final class EnterpriseDetailBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView enterpriseIcon;

  @NonNull
  public final TitleView title;

  @NonNull
  public final TextView registrationNumber;

  @NonNull
  public final TextView companyType;

  @NonNull
  public final TextView establishedTime;

  @NonNull
  public final TextView industry;

  @NonNull
  public final TextView legalRepresentative;

  @NonNull
  public final TextView enterpriseName;

  @NonNull
  public final TextView organizingCode;

  @NonNull
  public final TextView registeredAddress;

  @NonNull
  public final TextView registeredCapital;

  @NonNull
  public final TextView taxpayerNumber;

  @NonNull
  public final TextView creditCode;

  @NonNull
  public final TextView existence;

  /**
   * Typed only as View, so this reference offers no text or image methods; any widget placed at
   * v_divide_line will bind.
   */
  @NonNull
  public final View divideLine;

  /**
   * Stores each view unchanged; the constructor itself does no lookups or checks beyond the
   * annotations.
   */
  public EnterpriseDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView enterpriseIcon, @NonNull TitleView title,
      @NonNull TextView registrationNumber, @NonNull TextView companyType,
      @NonNull TextView establishedTime, @NonNull TextView industry,
      @NonNull TextView legalRepresentative, @NonNull TextView enterpriseName,
      @NonNull TextView organizingCode, @NonNull TextView registeredAddress,
      @NonNull TextView registeredCapital, @NonNull TextView taxpayerNumber,
      @NonNull TextView creditCode, @NonNull TextView existence, @NonNull View divideLine) {
    this.rootView = rootView;
    this.enterpriseIcon = enterpriseIcon;
    this.title = title;
    this.registrationNumber = registrationNumber;
    this.companyType = companyType;
    this.establishedTime = establishedTime;
    this.industry = industry;
    this.legalRepresentative = legalRepresentative;
    this.enterpriseName = enterpriseName;
    this.organizingCode = organizingCode;
    this.registeredAddress = registeredAddress;
    this.registeredCapital = registeredCapital;
    this.taxpayerNumber = taxpayerNumber;
    this.creditCode = creditCode;
    this.existence = existence;
    this.divideLine = divideLine;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterpriseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater creates no parent-based layout params for the root, which
    // suits a root later set as an activity's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterpriseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false for the inflater itself; the conditional addView below does
    // the attaching so bind sees a detached or newly attached root alike.
    View root = inflater.inflate(R.layout.act_enterprise_tian_yan_cha_detail, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterpriseDetailBinding bind(@NonNull View rootView) {
    int id;
    // Any failed check breaks out of this block, leaving id at the ID whose lookup returned null.
    missingId: {
      id = R.id.iv_enterprise;
      AppCompatImageView enterpriseIcon = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseIcon == null) {
        break missingId;
      }

      // R.id.title is also used by other layouts; the lookup is limited to this root's
      // descendants, so the shared ID does not clash.
      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_business_registration_number;
      // The view found under an ID must be of the declared type, or the generic lookup's cast
      // throws ClassCastException at this assignment rather than returning null.
      TextView registrationNumber = ViewBindings.findChildViewById(rootView, id);
      if (registrationNumber == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_company_type;
      TextView companyType = ViewBindings.findChildViewById(rootView, id);
      if (companyType == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_established_time;
      TextView establishedTime = ViewBindings.findChildViewById(rootView, id);
      if (establishedTime == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_industry;
      TextView industry = ViewBindings.findChildViewById(rootView, id);
      if (industry == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_legal_representative;
      TextView legalRepresentative = ViewBindings.findChildViewById(rootView, id);
      if (legalRepresentative == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_name;
      TextView enterpriseName = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseName == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_organizing_institution_bar_code;
      TextView organizingCode = ViewBindings.findChildViewById(rootView, id);
      if (organizingCode == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_registered_address;
      TextView registeredAddress = ViewBindings.findChildViewById(rootView, id);
      if (registeredAddress == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_registered_capital;
      TextView registeredCapital = ViewBindings.findChildViewById(rootView, id);
      if (registeredCapital == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_taxpayer_registration_number;
      TextView taxpayerNumber = ViewBindings.findChildViewById(rootView, id);
      if (taxpayerNumber == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_unified_social_credit_identifier;
      TextView creditCode = ViewBindings.findChildViewById(rootView, id);
      if (creditCode == null) {
        break missingId;
      }

      id = R.id.tv_existence;
      TextView existence = ViewBindings.findChildViewById(rootView, id);
      if (existence == null) {
        break missingId;
      }

      // This is the last of fifteen lookups; reaching the constructor means every required child
      // was found under this root.
      id = R.id.v_divide_line;
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      // Casting requires the layout's root element to be a ConstraintLayout.
      return new EnterpriseDetailBinding((ConstraintLayout) rootView, enterpriseIcon, title,
          registrationNumber, companyType, establishedTime, industry, legalRepresentative,
          enterpriseName, organizingCode, registeredAddress, registeredCapital, taxpayerNumber,
          creditCode, existence, divideLine);
    }
    // Example: a layout lacking tv_existence passes thirteen lookups, stops at the fourteenth, and
    // the message carries tv_existence's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
