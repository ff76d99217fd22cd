/*
 * Binds the item_home_banner_new_product layout, rooted in a ConstraintLayout, to its single
 * Banner child. inflate takes a parent and an attach flag and always returns through bind, which
 * either finds the banner and builds the binding or throws naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ts.trinax.R;
import com.youth.banner.Banner;

public final class ItemHomeBannerBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Banner itemBanner;

  public ItemHomeBannerBinding(@NonNull ConstraintLayout rootView, @NonNull Banner itemBanner) {
    this.rootView = rootView;
    this.itemBanner = itemBanner;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then adding the root by hand means the returned binding always wraps the
    // layout root, never the parent.
    View root = inflater.inflate(R.layout.item_home_banner_new_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBannerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.item_banner;
      Banner itemBanner = ViewBindings.findChildViewById(rootView, id);
      if (itemBanner == null) {
        break missingId;
      }

      return new ItemHomeBannerBinding((ConstraintLayout) rootView, itemBanner);
    }
    // Reached only when item_banner is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
