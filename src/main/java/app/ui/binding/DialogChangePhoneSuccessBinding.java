/*
 * Ties the dialog_change_phone_success layout to typed fields for its confirm button and tips
 * text. The one-argument inflate passes a null parent and no attach. The three-argument inflate
 * inflates detached, optionally adds the view to parent, and both overloads end in bind. bind
 * checks btnConfirm before tvTips and throws a NullPointerException naming the first id it cannot
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import com.ts.trinax.R;

/**
 * Holds the dialog_change_phone_success views: the countdown tips and the confirm button.
 */
public final class DialogChangePhoneSuccessBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final TextView tvTips;

  public DialogChangePhoneSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.tvTips = tvTips;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangePhoneSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangePhoneSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_change_phone_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangePhoneSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup result is assigned to an AppCompatButton. The view under btnConfirm must
      // therefore be that class or a subclass, or this assignment fails with ClassCastException.
      id = R.id.btnConfirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root passed to bind, cast to LinearLayout, becomes rootView and is the same view that
      // getRoot returns.
      return new DialogChangePhoneSuccessBinding((LinearLayout) rootView, btnConfirm, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
