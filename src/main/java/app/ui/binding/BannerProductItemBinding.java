/*
 * Holds typed references to a ConstraintLayout-rooted item view inflated from
 * item_home_banner_new_product_item and to four of its children: three AppCompatTextViews and the
 * ImageView iv. inflate builds the view tree and passes its root to bind. bind looks up each child
 * by ID in a fixed order and constructs the binding only when every lookup succeeds. A missing
 * child stops binding with a NullPointerException naming the resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ts.trinax.R;

public final class BannerProductItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView newProductBadge;

  @NonNull
  public final AppCompatTextView productName;

  @NonNull
  public final AppCompatTextView productPrice;

  @NonNull
  public final ImageView iv;

  /**
   * Stores the given views unchanged; bind is the path that guarantees each one came from the same
   * root.
   */
  public BannerProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView newProductBadge, @NonNull AppCompatTextView productName,
      @NonNull AppCompatTextView productPrice, @NonNull ImageView iv) {
    this.rootView = rootView;
    this.newProductBadge = newProductBadge;
    this.productName = productName;
    this.productPrice = productPrice;
    this.iv = iv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it while attachToParent=false
    // keeps it detached, so the root is added at most once, below.
    View root = inflater.inflate(R.layout.item_home_banner_new_product_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerProductItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID that failed, so the
    // error path can name it.
    missingId: {
      id = R.id.item_new_product;
      AppCompatTextView newProductBadge = ViewBindings.findChildViewById(rootView, id);
      if (newProductBadge == null) {
        break missingId;
      }

      id = R.id.item_product_name;
      AppCompatTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.item_product_price;
      AppCompatTextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new BannerProductItemBinding((ConstraintLayout) rootView, newProductBadge,
          productName, productPrice, iv);
    }
    // Example: if item_product_price is absent, the first two lookups pass, id stays
    // R.id.item_product_price, and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
