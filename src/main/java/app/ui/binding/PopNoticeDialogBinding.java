/*
 * Binds the ConstraintLayout-rooted dialog from dialog_pop_notice. It holds close, next and
 * previous ImageButtons, a background AppCompatImageView, a Banner and a title TextView. inflate
 * creates the tree and passes it to bind. bind resolves each child by ID in a fixed order and
 * constructs the binding only when all six are found. A missing child raises a
 * NullPointerException naming its resource ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ts.trinax.R;
import com.youth.banner.Banner;

public final class PopNoticeDialogBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The three ImageButtons are told apart only by ID: btn_close, btn_next and btn_pre.
   */
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final ImageButton previousButton;

  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final Banner noticeBanner;

  @NonNull
  public final TextView noticeTitle;

  /**
   * Three parameters share the ImageButton type, so swapped arguments compile but wire the wrong
   * buttons.
   */
  public PopNoticeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull ImageButton nextButton,
      @NonNull ImageButton previousButton, @NonNull AppCompatImageView backgroundImage,
      @NonNull Banner noticeBanner, @NonNull TextView noticeTitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.backgroundImage = backgroundImage;
    this.noticeBanner = noticeBanner;
    this.noticeTitle = noticeTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopNoticeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent-based layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopNoticeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always left to the addView call below, so the root is added at most once.
    View root = inflater.inflate(R.layout.dialog_pop_notice, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopNoticeDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed check break out with id still naming the failed lookup.
    missingId: {
      id = R.id.btn_close;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btn_next;
      ImageButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.btn_pre;
      ImageButton previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.pop_notice_banner;
      // The view at pop_notice_banner must be a Banner or a subclass; any other type throws
      // ClassCastException here.
      Banner noticeBanner = ViewBindings.findChildViewById(rootView, id);
      if (noticeBanner == null) {
        break missingId;
      }

      id = R.id.pop_notice_title;
      TextView noticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticeTitle == null) {
        break missingId;
      }

      // The cast requires dialog_pop_notice's root to be a ConstraintLayout.
      return new PopNoticeDialogBinding((ConstraintLayout) rootView, closeButton, nextButton,
          previousButton, backgroundImage, noticeBanner, noticeTitle);
    }
    // Example: if btn_pre is missing, the close and next lookups pass, id stays R.id.btn_pre, and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
