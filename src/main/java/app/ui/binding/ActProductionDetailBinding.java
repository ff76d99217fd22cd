/*
 * Gives typed access to the act_production_detail layout. Its LinearLayout root holds an
 * AppBarLayout, a Banner, a RecyclerView, a TitleView and a set of image and text views for
 * favorite, share, cart and purchase actions. inflate builds the tree and delegates to bind. bind
 * looks up fourteen children in a fixed sequence and either returns a binding with all fifteen
 * fields non-null or throws naming the first missing id. getRoot returns the inflated root, and
 * the public fields reach the children without repeated id lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.ts.trinax.R;
import com.ts.trinax.base.ui.TitleView;
import com.youth.banner.Banner;

import androidx.viewbinding.ViewBindings;

public final class ActProductionDetailBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound to the view with id al_header, so the field name does not match the layout id.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivBackTop;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llFavorite;

  @NonNull
  public final LinearLayout llShopping;

  @NonNull
  public final RecyclerView rvProduction;

  @NonNull
  public final TitleView title;

  @NonNull
  public final TextView tvAddInCart;

  @NonNull
  public final TextView tvBuyNow;

  @NonNull
  public final TextView tvCartNum;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final TextView tvPurchaseRequest;

  /**
   * The parameter order must match the argument order in bind's final call. Several parameters
   * share a type, so a swap would still compile.
   */
  public ActProductionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Banner banner, @NonNull ImageView ivBackTop,
      @NonNull ImageView ivFavorite, @NonNull ImageView ivShare, @NonNull LinearLayout llFavorite,
      @NonNull LinearLayout llShopping, @NonNull RecyclerView rvProduction,
      @NonNull TitleView title, @NonNull TextView tvAddInCart, @NonNull TextView tvBuyNow,
      @NonNull TextView tvCartNum, @NonNull TextView tvIndicator,
      @NonNull TextView tvPurchaseRequest) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.ivBackTop = ivBackTop;
    this.ivFavorite = ivFavorite;
    this.ivShare = ivShare;
    this.llFavorite = llFavorite;
    this.llShopping = llShopping;
    this.rvProduction = rvProduction;
    this.title = title;
    this.tvAddInCart = tvAddInCart;
    this.tvBuyNow = tvBuyNow;
    this.tvCartNum = tvCartNum;
    this.tvIndicator = tvIndicator;
    this.tvPurchaseRequest = tvPurchaseRequest;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActProductionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActProductionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever attachToParent is, so the parent only supplies layout params.
    // The addView below does the attaching and throws if parent is null.
    View root = inflater.inflate(R.layout.act_production_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActProductionDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each lookup assigns id before searching, so when a search returns null the break leaves id
    // naming that view. For example, if everything is present except tv_cart_num, eleven lookups
    // succeed and the exception names tv_cart_num.
    missingId: {
      id = R.id.al_header;
      // findChildViewById searches the root's descendants, not the root itself. The cast throws
      // ClassCastException if a view with this id has another type.
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = (Banner) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.ivBackTop;
      ImageView ivBackTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackTop == null) {
        break missingId;
      }

      id = R.id.iv_favorite;
      ImageView ivFavorite = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.llFavorite;
      LinearLayout llFavorite = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFavorite == null) {
        break missingId;
      }

      id = R.id.llShopping;
      LinearLayout llShopping = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llShopping == null) {
        break missingId;
      }

      id = R.id.rvProduction;
      RecyclerView rvProduction = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvProduction == null) {
        break missingId;
      }

      id = R.id.title;
      TitleView title = (TitleView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_add_in_cart;
      TextView tvAddInCart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddInCart == null) {
        break missingId;
      }

      id = R.id.tvBuyNow;
      TextView tvBuyNow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNow == null) {
        break missingId;
      }

      id = R.id.tv_cart_num;
      TextView tvCartNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCartNum == null) {
        break missingId;
      }

      id = R.id.tvIndicator;
      TextView tvIndicator = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      id = R.id.tvPurchaseRequest;
      TextView tvPurchaseRequest = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseRequest == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The cast needs the layout root to be a
      // LinearLayout.
      return new ActProductionDetailBinding((LinearLayout) rootView, appBarLayout, banner, ivBackTop,
          ivFavorite, ivShare, llFavorite, llShopping, rvProduction, title, tvAddInCart, tvBuyNow,
          tvCartNum, tvIndicator, tvPurchaseRequest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers of bind never need to
    // check its result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
