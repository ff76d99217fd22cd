/*
 * Binds the dialog_order_caution layout's warning image, cancel text and content text, the last of
 * which is a NoWordBreakTextView, under a ConstraintLayout root. Both inflate overloads route
 * through bind, which must find all three children before it constructs the binding.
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
import com.ts.trinax.base.ui.NoWordBreakTextView;

public final class DialogOrderCautionBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWarn;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final NoWordBreakTextView tvContent;

  public DialogOrderCautionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivWarn, @NonNull TextView tvCancel,
      @NonNull NoWordBreakTextView tvContent) {
    this.rootView = rootView;
    this.ivWarn = ivWarn;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderCautionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderCautionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters at this point; attachment happens on
    // the next lines if requested.
    View root = inflater.inflate(R.layout.dialog_order_caution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderCautionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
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

      id = R.id.tvContent;
      // findChildViewById takes its result type from the variable, so an id that resolves to a
      // different view class fails with ClassCastException at this assignment instead of returning
      // null.
      NoWordBreakTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogOrderCautionBinding((ConstraintLayout) rootView, ivWarn, tvCancel,
          tvContent);
    }
    // For a missing tvCancel, id still holds the value set by the second lookup, so the name
    // resolved here ends in ":id/tvCancel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
