/*
 * Binds the act_login layout to twenty-two typed child views plus its ConstraintLayout root. The
 * static inflate methods create the view tree and hand its root to bind, which fetches each child
 * by ID in a fixed order and passes them all to the constructor; callers then read the public
 * final fields. Binding is all or nothing: the first ID that yields no view stops the search and
 * raises a NullPointerException carrying that ID's resource name, so a binding never holds a null
 * field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ts.trinax.R;

public final class ActLoginBinding {
  /**
   * Same object getRoot returns; it is the layout root itself, not any parent it was attached to.
   */
  public final ConstraintLayout rootView;

  public final CheckBox cbPolicy;

  public final ConstraintLayout clInputVerificationCode;

  public final ConstraintLayout clTab;

  public final EditText etAccount;

  public final EditText etPassword;

  public final EditText etPhoneNum;

  public final EditText etVerificationCode;

  public final ImageView ivLogon;

  public final ImageView ivPasswordShow;

  /**
   * Typed as ConstraintLayout, so the view with this ID must be a ConstraintLayout or subclass for
   * bind to succeed.
   */
  public final ConstraintLayout llInputPhone;

  public final LinearLayout llPhoneLogin;

  public final LinearLayout llPrivacyPolicy;

  public final LinearLayout llSsoLogin;

  public final TextView tvFastLogin;

  public final TextView tvGetCode;

  public final TextView tvGuestLogin;

  public final TextView tvLogin;

  public final TextView tvPhoneLogin;

  public final TextView tvPolicy;

  public final TextView tvSsoLogin;

  public final View vPhoneNumDivide;

  public final View vSsoDivide;

  /**
   * Does no checks of its own; only bind guarantees non-null views. Several neighbouring
   * parameters share a type, such as the four EditTexts from etAccount to etVerificationCode, so
   * swapping two arguments in a call still compiles and silently binds the wrong views.
   */
  public ActLoginBinding(ConstraintLayout rootView, CheckBox cbPolicy,
      ConstraintLayout clInputVerificationCode, ConstraintLayout clTab, EditText etAccount,
      EditText etPassword, EditText etPhoneNum, EditText etVerificationCode, ImageView ivLogon,
      ImageView ivPasswordShow, ConstraintLayout llInputPhone, LinearLayout llPhoneLogin,
      LinearLayout llPrivacyPolicy, LinearLayout llSsoLogin, TextView tvFastLogin,
      TextView tvGetCode, TextView tvGuestLogin, TextView tvLogin, TextView tvPhoneLogin,
      TextView tvPolicy, TextView tvSsoLogin, View vPhoneNumDivide, View vSsoDivide) {
    this.rootView = rootView;
    this.cbPolicy = cbPolicy;
    this.clInputVerificationCode = clInputVerificationCode;
    this.clTab = clTab;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.etPhoneNum = etPhoneNum;
    this.etVerificationCode = etVerificationCode;
    this.ivLogon = ivLogon;
    this.ivPasswordShow = ivPasswordShow;
    this.llInputPhone = llInputPhone;
    this.llPhoneLogin = llPhoneLogin;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llSsoLogin = llSsoLogin;
    this.tvFastLogin = tvFastLogin;
    this.tvGetCode = tvGetCode;
    this.tvGuestLogin = tvGuestLogin;
    this.tvLogin = tvLogin;
    this.tvPhoneLogin = tvPhoneLogin;
    this.tvPolicy = tvPolicy;
    this.tvSsoLogin = tvSsoLogin;
    this.vPhoneNumDivide = vPhoneNumDivide;
    this.vSsoDivide = vSsoDivide;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from the XML are not applied and
    // it is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to inflate as false on purpose: with true, inflate would return
    // parent instead of the layout root and bind would search the wrong view; attaching happens
    // just below instead.
    View root = inflater.inflate(R.layout.act_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLoginBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      // Lookups run in the same order as the fields, so with several views missing only the first
      // in this order is reported, and each must be fixed before the next shows up.
      id = R.id.cbPolicy;
      CheckBox cbPolicy = ViewBindings.findChildViewById(rootView, id);
      if (cbPolicy == null) {
        break missingId;
      }

      id = R.id.clInputVerificationCode;
      // findChildViewById is generic, so the cast to ConstraintLayout happens at this assignment
      // and throws ClassCastException if the layout declares another view type for this ID.
      ConstraintLayout clInputVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (clInputVerificationCode == null) {
        break missingId;
      }

      id = R.id.clTab;
      ConstraintLayout clTab = ViewBindings.findChildViewById(rootView, id);
      if (clTab == null) {
        break missingId;
      }

      // Every one of these lookups is required; a view the screen keeps hidden must still exist in
      // the layout, because absence fails binding while visibility does not matter here.
      id = R.id.etAccount;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPhoneNum;
      EditText etPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.etVerificationCode;
      EditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.ivLogon;
      ImageView ivLogon = ViewBindings.findChildViewById(rootView, id);
      if (ivLogon == null) {
        break missingId;
      }

      id = R.id.ivPasswordShow;
      ImageView ivPasswordShow = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordShow == null) {
        break missingId;
      }

      id = R.id.llInputPhone;
      ConstraintLayout llInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (llInputPhone == null) {
        break missingId;
      }

      id = R.id.llPhoneLogin;
      LinearLayout llPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneLogin == null) {
        break missingId;
      }

      id = R.id.llPrivacyPolicy;
      LinearLayout llPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.llSsoLogin;
      LinearLayout llSsoLogin = ViewBindings.findChildViewById(rootView, id);
      if (llSsoLogin == null) {
        break missingId;
      }

      id = R.id.tvFastLogin;
      TextView tvFastLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvFastLogin == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tvGuestLogin;
      TextView tvGuestLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestLogin == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvPhoneLogin;
      TextView tvPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLogin == null) {
        break missingId;
      }

      id = R.id.tvPolicy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tvSsoLogin;
      TextView tvSsoLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvSsoLogin == null) {
        break missingId;
      }

      // A plain View field accepts any view class, so this lookup can fail only by absence, never
      // by type.
      id = R.id.vPhoneNumDivide;
      View vPhoneNumDivide = ViewBindings.findChildViewById(rootView, id);
      if (vPhoneNumDivide == null) {
        break missingId;
      }

      // Last of twenty-two checks; reaching the return below means every field is non-null.
      id = R.id.vSsoDivide;
      View vSsoDivide = ViewBindings.findChildViewById(rootView, id);
      if (vSsoDivide == null) {
        break missingId;
      }

      // The root itself is not looked up, only cast; a root of another class makes this line throw
      // ClassCastException.
      return new ActLoginBinding((ConstraintLayout) rootView, cbPolicy, clInputVerificationCode,
          clTab, etAccount, etPassword, etPhoneNum, etVerificationCode, ivLogon, ivPasswordShow,
          llInputPhone, llPhoneLogin, llPrivacyPolicy, llSsoLogin, tvFastLogin, tvGetCode,
          tvGuestLogin, tvLogin, tvPhoneLogin, tvPolicy, tvSsoLogin, vPhoneNumDivide, vSsoDivide);
    }
    // getResourceName returns package:type/entry, so if etPassword were missing the message would
    // end with id/etPassword.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
