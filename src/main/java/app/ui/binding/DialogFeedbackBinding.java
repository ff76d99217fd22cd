/*
 * Wraps the dialog_feedback layout, whose root is a ConstraintLayout holding a text input, a close
 * image, a submit text, a title and a word-count text. The inflate methods build the tree and hand
 * the root to bind. bind looks up the five children by id and returns a binding only when all are
 * present; otherwise it throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ts.trinax.R;

/**
 * 问题反馈 Dialog
 */
public final class DialogFeedbackBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etFeedback;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatTextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWordsCount;

  /**
   * Each parameter is stored as-is in the matching final field; bind supplies them in this same
   * order.
   */
  public DialogFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etFeedback, @NonNull ImageView ivClose,
      @NonNull AppCompatTextView tvSubmit, @NonNull TextView tvTitle,
      @NonNull AppCompatTextView tvWordsCount) {
    this.rootView = rootView;
    this.etFeedback = etFeedback;
    this.ivClose = ivClose;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.tvWordsCount = tvWordsCount;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root that contains all five child views.
    return rootView;
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the layout's own root, which bind
    // requires. Attaching happens separately below.
    View root = inflater.inflate(R.layout.dialog_feedback, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block
    // and its id is reported below.
    int id;
    missingId: {
      // Lookups run in this order, so if several views are missing, only the earliest one here is
      // reported.
      id = R.id.et_feedback;
      AppCompatEditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_words_count;
      AppCompatTextView tvWordsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordsCount == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even when all five
      // children were found.
      return new DialogFeedbackBinding((ConstraintLayout) rootView, etFeedback, ivClose, tvSubmit,
          tvTitle, tvWordsCount);
    }
    // Resolves the failing numeric id to its resource name so the message identifies which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
