/*
 * Binds the act_enterprise_add_address layout, rooted in a ConstraintLayout, to twenty-two typed
 * child views: a checkbox, three text inputs, two layout groups, the title, eleven text views and
 * four plain views. The two inflate methods create the view tree and always pass its root to bind,
 * and bind can also be called on a root obtained elsewhere. bind resolves each id in the fixed
 * order of the constructor's parameters and constructs the binding only after all twenty-two
 * succeed, so a binding made through bind never has a null field. On the first absent id it stops
 * and throws a NullPointerException naming that id, leaving the later views unchecked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ts.trinax.R;
import com.ts.trinax.base.ui.TitleView;

public final class EnterpriseAddAddressBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbAddress;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final FrameLayout flDefault;

  @NonNull
  public final RelativeLayout rlLocation;

  @NonNull
  public final TitleView title;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvArrow;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationTitle;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShar1;

  @NonNull
  public final TextView tvShar2;

  @NonNull
  public final TextView tvShar3;

  @NonNull
  public final TextView tvShar4;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vAddressDivide;

  @NonNull
  public final View vLocationDivide;

  @NonNull
  public final View vNameDivide;

  @NonNull
  public final View vPhoneDivide;

  /**
   * Parameter order here must match both the field list and the argument list in bind; views of
   * the same type, such as the eleven TextViews, would be swapped silently if reordered, because
   * the compiler cannot tell them apart.
   */
  public EnterpriseAddAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbAddress, @NonNull EditText etAddress, @NonNull EditText etName,
      @NonNull EditText etPhoneNum, @NonNull FrameLayout flDefault,
      @NonNull RelativeLayout rlLocation, @NonNull TitleView title,
      @NonNull TextView tvAddressTitle, @NonNull TextView tvArrow, @NonNull TextView tvLocation,
      @NonNull TextView tvLocationTitle, @NonNull TextView tvNameTitle,
      @NonNull TextView tvPhoneTitle, @NonNull TextView tvSave, @NonNull TextView tvShar1,
      @NonNull TextView tvShar2, @NonNull TextView tvShar3, @NonNull TextView tvShar4,
      @NonNull View vAddressDivide, @NonNull View vLocationDivide, @NonNull View vNameDivide,
      @NonNull View vPhoneDivide) {
    this.rootView = rootView;
    this.cbAddress = cbAddress;
    this.etAddress = etAddress;
    this.etName = etName;
    this.etPhoneNum = etPhoneNum;
    this.flDefault = flDefault;
    this.rlLocation = rlLocation;
    this.title = title;
    this.tvAddressTitle = tvAddressTitle;
    this.tvArrow = tvArrow;
    this.tvLocation = tvLocation;
    this.tvLocationTitle = tvLocationTitle;
    this.tvNameTitle = tvNameTitle;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvSave = tvSave;
    this.tvShar1 = tvShar1;
    this.tvShar2 = tvShar2;
    this.tvShar3 = tvShar3;
    this.tvShar4 = tvShar4;
    this.vAddressDivide = vAddressDivide;
    this.vLocationDivide = vLocationDivide;
    this.vNameDivide = vNameDivide;
    this.vPhoneDivide = vPhoneDivide;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterpriseAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root gets no layout
    // parameters from a parent until someone adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterpriseAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater; attaching is handled by addView below, so root stays
    // the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.act_enterprise_add_address, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; addView then keeps the layout
      // parameters that inflation built for the root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterpriseAddAddressBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below with id still
    // set, while a full pass returns from inside the block and never reaches that path.
    missingId: {
      id = R.id.cb_address;
      AppCompatCheckBox cbAddress = ViewBindings.findChildViewById(rootView, id);
      if (cbAddress == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone_num;
      EditText etPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.fl_default;
      FrameLayout flDefault = ViewBindings.findChildViewById(rootView, id);
      if (flDefault == null) {
        break missingId;
      }

      id = R.id.rl_location;
      RelativeLayout rlLocation = ViewBindings.findChildViewById(rootView, id);
      if (rlLocation == null) {
        break missingId;
      }

      // The lookup searches only beneath rootView, so a view with the same id elsewhere in the
      // window is not found here.
      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_address_title;
      TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_arrow;
      TextView tvArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvArrow == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_location_title;
      TextView tvLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTitle == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // These four lookups use the ids exactly as named; a missing tvShar3 is reported even if
      // tvShar4 and the dividers are also absent, because checking stops at the first failure.
      id = R.id.tvShar1;
      TextView tvShar1 = ViewBindings.findChildViewById(rootView, id);
      if (tvShar1 == null) {
        break missingId;
      }

      id = R.id.tvShar2;
      TextView tvShar2 = ViewBindings.findChildViewById(rootView, id);
      if (tvShar2 == null) {
        break missingId;
      }

      id = R.id.tvShar3;
      TextView tvShar3 = ViewBindings.findChildViewById(rootView, id);
      if (tvShar3 == null) {
        break missingId;
      }

      id = R.id.tvShar4;
      TextView tvShar4 = ViewBindings.findChildViewById(rootView, id);
      if (tvShar4 == null) {
        break missingId;
      }

      id = R.id.v_address_divide;
      View vAddressDivide = ViewBindings.findChildViewById(rootView, id);
      if (vAddressDivide == null) {
        break missingId;
      }

      id = R.id.v_location_divide;
      View vLocationDivide = ViewBindings.findChildViewById(rootView, id);
      if (vLocationDivide == null) {
        break missingId;
      }

      id = R.id.v_name_divide;
      View vNameDivide = ViewBindings.findChildViewById(rootView, id);
      if (vNameDivide == null) {
        break missingId;
      }

      id = R.id.v_phone_divide;
      View vPhoneDivide = ViewBindings.findChildViewById(rootView, id);
      if (vPhoneDivide == null) {
        break missingId;
      }

      // All twenty-two lookups passed; the root must be a ConstraintLayout or this cast throws,
      // and arguments go in the same order as the constructor parameters.
      return new EnterpriseAddAddressBinding((ConstraintLayout) rootView, cbAddress, etAddress,
          etName, etPhoneNum, flDefault, rlLocation, title, tvAddressTitle, tvArrow, tvLocation,
          tvLocationTitle, tvNameTitle, tvPhoneTitle, tvSave, tvShar1, tvShar2, tvShar3, tvShar4,
          vAddressDivide, vLocationDivide, vNameDivide, vPhoneDivide);
    }
    // getResourceName throws Resources.NotFoundException if the id has no entry in these
    // resources; otherwise it yields a name such as one ending in ":id/et_phone_num" for a missing
    // phone field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
