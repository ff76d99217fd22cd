/*
 * Binds the dialog_write_off layout to five required child views and its ConstraintLayout root;
 * inflate produces the tree and bind fetches each child by ID in field order before calling the
 * constructor. A missing child ends binding with a NullPointerException instead of yielding a
 * binding with a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ts.trinax.R;

public final class DialogWriteOffBinding {
  public final ConstraintLayout rootView;

  public final ImageView ivWarn;

  public final TextView tvCancel;

  public final TextView tvConfirm;

  public final TextView tvContent;

  public final TextView tvTitle;

  /**
   * Holds whatever it is given; non-null views are guaranteed only when construction goes through
   * bind.
   */
  public DialogWriteOffBinding(ConstraintLayout rootView, ImageView ivWarn, TextView tvCancel,
      TextView tvConfirm, TextView tvContent, TextView tvTitle) {
    this.rootView = rootView;
    this.ivWarn = ivWarn;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWriteOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWriteOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so inflate returns the layout root rather than the parent; the manual
    // addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.dialog_write_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWriteOffBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.ivWarn;
      ImageView ivWarn = ViewBindings.findChildViewById(rootView, id);
      if (ivWarn == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // This lookup is the only one DialogSignOutConfirmBinding lacks; the other four use the same
      // R.id constants, each searched only under this root.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogWriteOffBinding((ConstraintLayout) rootView, ivWarn, tvCancel, tvConfirm,
          tvContent, tvTitle);
    }
    // With tvTitle absent, id still holds R.id.tvTitle and the message ends with id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
