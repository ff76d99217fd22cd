/*
 * Wraps one item_production_detail_doc_download view tree, with fields for the download, icon and
 * loading images, the document name and size texts, and a divider view. The three-argument inflate
 * creates the tree under an optional parent and calls bind. bind resolves the six children in
 * their declared order and throws on the first absent one, so all seven fields of a returned
 * binding are set.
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

import com.ts.trinax.R;

import androidx.viewbinding.ViewBindings;

public final class ItemProductionDetailDocDownloadBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final TextView tvDocName;

  @NonNull
  public final TextView tvSize;

  /**
   * Typed as a plain View, so any widget with id vDivide satisfies the lookup without a cast.
   */
  @NonNull
  public final View vDivide;

  public ItemProductionDetailDocDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDownload, @NonNull ImageView ivIcon, @NonNull ImageView ivLoading,
      @NonNull TextView tvDocName, @NonNull TextView tvSize, @NonNull View vDivide) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.ivIcon = ivIcon;
    this.ivLoading = ivLoading;
    this.tvDocName = tvDocName;
    this.tvSize = tvSize;
    this.vDivide = vDivide;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductionDetailDocDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. The addView below does the
    // attaching and needs parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_production_detail_doc_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductionDetailDocDownloadBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is updated before each search. So if ivLoading is missing, the block ends after
    // ivDownload and ivIcon are found, and the message names ivLoading.
    missingId: {
      id = R.id.ivDownload;
      ImageView ivDownload = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      ImageView ivLoading = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.tvDocName;
      TextView tvDocName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDocName == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.vDivide;
      View vDivide = ViewBindings.findChildViewById(rootView, id);
      if (vDivide == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout.
      return new ItemProductionDetailDocDownloadBinding((ConstraintLayout) rootView, ivDownload,
          ivIcon, ivLoading, tvDocName, tvSize, vDivide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
