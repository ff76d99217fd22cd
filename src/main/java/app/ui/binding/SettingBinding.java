/*
 * Gives typed access to the act_setting layout: seven ConstraintLayout rows, two arrow images, a
 * privacy container, a TitleView, four text views and a divider view inside a FrameLayout root.
 * inflate builds the tree and passes its root to bind. bind looks up the sixteen views in field
 * order, stops at the first id it cannot find and throws a NullPointerException naming it. Only
 * after all sixteen are found does the constructor store them, so a returned binding never holds a
 * null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ts.trinax.R;
import com.ts.trinax.base.ui.TitleView;

/**
 * All fields are final and set once, so an instance stays bound to the one tree it was built from.
 */
public final class SettingBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The first of seven ConstraintLayout fields; each is looked up by its own id, so the layout
   * must define all seven or bind fails.
   */
  @NonNull
  public final ConstraintLayout clIdAuth;

  @NonNull
  public final ConstraintLayout clPersonalInfoCollectionList;

  @NonNull
  public final ConstraintLayout clPersonalInformation;

  @NonNull
  public final ConstraintLayout clPrivacyPolicy;

  @NonNull
  public final ConstraintLayout clSdkShareList;

  @NonNull
  public final ConstraintLayout clUserAgreement;

  @NonNull
  public final ConstraintLayout clVersion;

  @NonNull
  public final ImageView ivIdauthArrow;

  @NonNull
  public final ImageView ivVersionArrow;

  @NonNull
  public final LinearLayout llPrivacyLayout;

  /**
   * Filled from R.id.title, not from an id named after the field.
   */
  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvIdauthStatus;

  @NonNull
  public final TextView tvPrivacyTips;

  @NonNull
  public final TextView tvSignOut;

  @NonNull
  public final TextView tvVersionCode;

  /**
   * Typed as plain View, so any view class under vIdauthDevider is accepted and only its absence
   * fails bind.
   */
  @NonNull
  public final View vIdauthDivider;

  /**
   * Copies the sixteen views and the root with no checks; bind is the path that makes sure none of
   * them is null.
   */
  public SettingBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clIdAuth,
      @NonNull ConstraintLayout clPersonalInfoCollectionList,
      @NonNull ConstraintLayout clPersonalInformation,
      @NonNull ConstraintLayout clPrivacyPolicy,
      @NonNull ConstraintLayout clSdkShareList,
      @NonNull ConstraintLayout clUserAgreement,
      @NonNull ConstraintLayout clVersion,
      @NonNull ImageView ivIdauthArrow,
      @NonNull ImageView ivVersionArrow,
      @NonNull LinearLayout llPrivacyLayout,
      @NonNull TitleView titleView,
      @NonNull TextView tvIdauthStatus,
      @NonNull TextView tvPrivacyTips,
      @NonNull TextView tvSignOut,
      @NonNull TextView tvVersionCode,
      @NonNull View vIdauthDivider) {
    this.rootView = rootView;
    this.clIdAuth = clIdAuth;
    this.clPersonalInfoCollectionList = clPersonalInfoCollectionList;
    this.clPersonalInformation = clPersonalInformation;
    this.clPrivacyPolicy = clPrivacyPolicy;
    this.clSdkShareList = clSdkShareList;
    this.clUserAgreement = clUserAgreement;
    this.clVersion = clVersion;
    this.ivIdauthArrow = ivIdauthArrow;
    this.ivVersionArrow = ivVersionArrow;
    this.llPrivacyLayout = llPrivacyLayout;
    this.titleView = titleView;
    this.tvIdauthStatus = tvIdauthStatus;
    this.tvPrivacyTips = tvPrivacyTips;
    this.tvSignOut = tvSignOut;
    this.tvVersionCode = tvVersionCode;
    this.vIdauthDivider = vIdauthDivider;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not turned into LayoutParams and
    // the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, reaches bind; the parent, if
    // given, still supplies LayoutParams.
    View root = inflater.inflate(R.layout.act_setting, parent, false);
    // addView is called on parent directly, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by its resource name.
    int id;
    // id is declared before this labelled block so it still holds the failing id after a break; a
    // full pass returns from inside the block.
    missingId: {
      id = R.id.clIdAuth;
      // The generic lookup casts its result on assignment, so a view with this id but not a
      // ConstraintLayout throws ClassCastException instead of taking the missing-id path.
      ConstraintLayout clIdAuth = ViewBindings.findChildViewById(rootView, id);
      if (clIdAuth == null) {
        break missingId;
      }

      id = R.id.clPersonalInfoCollectionList;
      ConstraintLayout clPersonalInfoCollectionList = ViewBindings.findChildViewById(rootView, id);
      if (clPersonalInfoCollectionList == null) {
        break missingId;
      }

      id = R.id.clPersonalInformation;
      ConstraintLayout clPersonalInformation = ViewBindings.findChildViewById(rootView, id);
      if (clPersonalInformation == null) {
        break missingId;
      }

      id = R.id.clPrivacyPolicy;
      ConstraintLayout clPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (clPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.clSdkShareList;
      ConstraintLayout clSdkShareList = ViewBindings.findChildViewById(rootView, id);
      if (clSdkShareList == null) {
        break missingId;
      }

      id = R.id.clUserAgreement;
      ConstraintLayout clUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (clUserAgreement == null) {
        break missingId;
      }

      id = R.id.clVersion;
      ConstraintLayout clVersion = ViewBindings.findChildViewById(rootView, id);
      if (clVersion == null) {
        break missingId;
      }

      id = R.id.iv_idauth_arrow;
      ImageView ivIdauthArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivIdauthArrow == null) {
        break missingId;
      }

      id = R.id.iv_version_arrow;
      ImageView ivVersionArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivVersionArrow == null) {
        break missingId;
      }

      id = R.id.llPrivacyLayout;
      LinearLayout llPrivacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_idauth_status;
      TextView tvIdauthStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvIdauthStatus == null) {
        break missingId;
      }

      id = R.id.tvPrivacyTips;
      TextView tvPrivacyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyTips == null) {
        break missingId;
      }

      // The order of lookups decides what is reported. For example, if both tvSignOut and
      // tv_version_code are absent, the thirteen earlier lookups pass, the break comes at
      // tvSignOut, and only that id is named.
      id = R.id.tvSignOut;
      TextView tvSignOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSignOut == null) {
        break missingId;
      }

      id = R.id.tv_version_code;
      TextView tvVersionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionCode == null) {
        break missingId;
      }

      id = R.id.vIdauthDevider;
      View vIdauthDivider = ViewBindings.findChildViewById(rootView, id);
      if (vIdauthDivider == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; a root that is not a FrameLayout fails
      // here with ClassCastException.
      return new SettingBinding((FrameLayout) rootView, clIdAuth, clPersonalInfoCollectionList,
          clPersonalInformation, clPrivacyPolicy, clSdkShareList, clUserAgreement, clVersion,
          ivIdauthArrow, ivVersionArrow, llPrivacyLayout, titleView, tvIdauthStatus,
          tvPrivacyTips, tvSignOut, tvVersionCode, vIdauthDivider);
    }
    // getResourceName gives the full name in package:id/name form, which ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
