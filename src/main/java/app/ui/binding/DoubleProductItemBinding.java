/*
 * Binds a LinearLayout-rooted row from item_home_double_new_product that shows two products side
 * by side. Each product has its own ConstraintLayout container, RoundedImageView photo, name text
 * and price text. The suffixes 1 and 2 pair each view with the first or second product. inflate
 * creates the tree and defers to bind, which resolves all eight children in a fixed order and
 * fails on the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ts.trinax.R;

public final class DoubleProductItemBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Container of the first product's views, looked up by cl_product1; product2Layout mirrors it
   * with cl_product2.
   */
  @NonNull
  public final ConstraintLayout product1Layout;

  @NonNull
  public final ConstraintLayout product2Layout;

  @NonNull
  public final RoundedImageView itemIvPhoto1;

  @NonNull
  public final RoundedImageView itemIvPhoto2;

  @NonNull
  public final AppCompatTextView productName1;

  @NonNull
  public final AppCompatTextView productName2;

  @NonNull
  public final AppCompatTextView productPrice1;

  @NonNull
  public final AppCompatTextView productPrice2;

  /**
   * Argument order matters because several parameters share a type; swapping productName1 and
   * productName2 would still compile but bind the wrong product's text.
   */
  public DoubleProductItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout product1Layout, @NonNull ConstraintLayout product2Layout,
      @NonNull RoundedImageView itemIvPhoto1, @NonNull RoundedImageView itemIvPhoto2,
      @NonNull AppCompatTextView productName1, @NonNull AppCompatTextView productName2,
      @NonNull AppCompatTextView productPrice1, @NonNull AppCompatTextView productPrice2) {
    this.rootView = rootView;
    this.product1Layout = product1Layout;
    this.product2Layout = product2Layout;
    this.itemIvPhoto1 = itemIvPhoto1;
    this.itemIvPhoto2 = itemIvPhoto2;
    this.productName1 = productName1;
    this.productName2 = productName2;
    this.productPrice1 = productPrice1;
    this.productPrice2 = productPrice2;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoubleProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens separately below, so the root is
    // never added twice.
    View root = inflater.inflate(R.layout.item_home_double_new_product, parent, false);
    // attachToParent=true with a null parent throws at addView; callers that only need the binding
    // should pass false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoubleProductItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for failures: each check breaks here with id holding
    // the failed lookup's ID.
    missingId: {
      // Lookups run both containers first, then both photos, names and prices, so when several
      // views are missing the error names the earliest one in this order.
      id = R.id.cl_product1;
      ConstraintLayout product1Layout = ViewBindings.findChildViewById(rootView, id);
      if (product1Layout == null) {
        break missingId;
      }

      id = R.id.cl_product2;
      ConstraintLayout product2Layout = ViewBindings.findChildViewById(rootView, id);
      if (product2Layout == null) {
        break missingId;
      }

      id = R.id.item_iv_photo1;
      RoundedImageView itemIvPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (itemIvPhoto1 == null) {
        break missingId;
      }

      id = R.id.item_iv_photo2;
      RoundedImageView itemIvPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (itemIvPhoto2 == null) {
        break missingId;
      }

      id = R.id.item_product_name1;
      AppCompatTextView productName1 = ViewBindings.findChildViewById(rootView, id);
      if (productName1 == null) {
        break missingId;
      }

      id = R.id.item_product_name2;
      AppCompatTextView productName2 = ViewBindings.findChildViewById(rootView, id);
      if (productName2 == null) {
        break missingId;
      }

      id = R.id.item_product_price1;
      AppCompatTextView productPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (productPrice1 == null) {
        break missingId;
      }

      id = R.id.item_product_price2;
      AppCompatTextView productPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (productPrice2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even after all
      // children were found.
      return new DoubleProductItemBinding((LinearLayout) rootView, product1Layout, product2Layout,
          itemIvPhoto1, itemIvPhoto2, productName1, productName2, productPrice1, productPrice2);
    }
    // Example: if only item_product_name2 is missing, six lookups succeed, id equals
    // R.id.item_product_name2, and that name appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
