/*
 * Binds the item_home_single_new_product layout with the same shape as
 * ItemHomeSingleBigNewProductBinding: the same three child IDs, a RoundedImageView and two
 * TextViews, plus the ConstraintLayout root held as both rootView and rootLayout. inflate builds
 * the tree, bind looks up the children and constructs the binding, and an absent child raises a
 * NullPointerException naming it.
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

public final class ItemHomeSingleNewProductBinding {
  public final ConstraintLayout rootView;

  public final RoundedImageView itemIvPhoto;

  public final TextView itemProductName;

  public final TextView itemProductPrice;

  /**
   * Same object as rootView; bind assigns the cast root to both.
   */
  public final ConstraintLayout rootLayout;

  public ItemHomeSingleNewProductBinding(ConstraintLayout rootView, RoundedImageView itemIvPhoto,
      TextView itemProductName, TextView itemProductPrice, ConstraintLayout rootLayout) {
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
  public static ItemHomeSingleNewProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false keeps the return value the layout root, which bind needs; the parent only lends
    // layout params.
    View root = inflater.inflate(R.layout.item_home_single_new_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSingleNewProductBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.item_iv_photo;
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

      // Only reached when all three lookups succeeded; the cast here fails with ClassCastException
      // if the root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ItemHomeSingleNewProductBinding((ConstraintLayout) rootView, itemIvPhoto,
          itemProductName, itemProductPrice, rootLayout);
    }
    // If item_product_price were absent, id still holds that ID and the message ends with
    // id/item_product_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
