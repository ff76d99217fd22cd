/*
 * Binds the item_home_single_big_new_product layout: inflate builds it, bind fetches a
 * RoundedImageView and two TextViews by ID, and the constructor keeps them with the root. The root
 * is exposed twice, as rootView and rootLayout, and both refer to the same ConstraintLayout
 * object.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.ts.trinax.R;

public final class ItemHomeSingleBigNewProductBinding {
  public final ConstraintLayout rootView;

  public final RoundedImageView itemIvPhoto;

  public final TextView itemProductName;

  public final TextView itemProductPrice;

  /**
   * Not found by lookup; bind fills it with the root itself, so it equals rootView.
   */
  public final ConstraintLayout rootLayout;

  public ItemHomeSingleBigNewProductBinding(ConstraintLayout rootView,
      RoundedImageView itemIvPhoto, TextView itemProductName, TextView itemProductPrice,
      ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.itemIvPhoto = itemIvPhoto;
    this.itemProductName = itemProductName;
    this.itemProductPrice = itemProductPrice;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSingleBigNewProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate gets false so it returns the item root, not the parent; addView below attaches it
    // when attachToParent is set.
    View root = inflater.inflate(R.layout.item_home_single_big_new_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSingleBigNewProductBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.item_iv_photo;
      // The view with this ID must be a RoundedImageView or subclass; a plain ImageView there
      // makes this assignment throw ClassCastException.
      RoundedImageView itemIvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (itemIvPhoto == null) {
        break missingId;
      }

      id = R.id.item_product_name;
      TextView itemProductName = ViewBindings.findChildViewById(rootView, id);
      if (itemProductName == null) {
        break missingId;
      }

      id = R.id.item_product_price;
      TextView itemProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemProductPrice == null) {
        break missingId;
      }

      // No null check is needed because the root always exists; this cast, like the one below,
      // throws ClassCastException for any other root class.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ItemHomeSingleBigNewProductBinding((ConstraintLayout) rootView, itemIvPhoto,
          itemProductName, itemProductPrice, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
