/*
 * Binds the ConstraintLayout-rooted dialog from dialog_policy and its four TextViews: agree,
 * disagree, privacy and title. inflate creates the tree and calls bind. bind finds the views in
 * that order and returns the binding only when all four exist. If any is missing, it throws a
 * NullPointerException naming the missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ts.trinax.R;

public final class PolicyDialogBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final TextView disagreeText;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final TextView titleText;

  /**
   * All four parameters share the TextView type, so argument order alone decides which field holds
   * which view.
   */
  public PolicyDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agreeText,
      @NonNull TextView disagreeText, @NonNull TextView privacyText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.agreeText = agreeText;
    this.disagreeText = disagreeText;
    this.privacyText = privacyText;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PolicyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the dialog root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolicyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attachment happens below.
    View root = inflater.inflate(R.layout.dialog_policy, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicyDialogBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks here with id holding the ID that returned null.
    missingId: {
      id = R.id.tvAgree;
      TextView agreeText = ViewBindings.findChildViewById(rootView, id);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.tvDisagree;
      TextView disagreeText = ViewBindings.findChildViewById(rootView, id);
      if (disagreeText == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException if dialog_policy's root is not a ConstraintLayout.
      return new PolicyDialogBinding((ConstraintLayout) rootView, agreeText, disagreeText,
          privacyText, titleText);
    }
    // Example: without tvPrivacy, the agree and disagree lookups pass and the message names the
    // tvPrivacy ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
