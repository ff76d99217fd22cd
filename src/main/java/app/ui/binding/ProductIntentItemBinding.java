/*
 * Holds the views of one item_production_of_intent row: a favourite frame and icon, a product
 * image, and text views for name, second name, power, price and size. inflate takes the parent the
 * row is laid out in and passes the new root to bind. bind finds each of the eight views in field
 * order and throws a NullPointerException naming the first id it cannot find. A returned binding
 * therefore has every field set and a ConstraintLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ts.trinax.R;
import com.ts.trinax.base.ui.NoWordBreakTextView;

public final class ProductIntentItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A FrameLayout under fl_favorite_offline, kept apart from the ivFavorite icon so each can be
   * reached on its own.
   */
  @NonNull
  public final FrameLayout flFavoriteOffline;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivProduction;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameCn;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final TextView tvPrice;

  /**
   * Typed as NoWordBreakTextView, so the view under tv_size must be that class or a subclass, or
   * bind throws ClassCastException at that lookup.
   */
  @NonNull
  public final NoWordBreakTextView tvSize;

  public ProductIntentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flFavoriteOffline, @NonNull ImageView ivFavorite,
      @NonNull ImageView ivProduction, @NonNull TextView tvName, @NonNull TextView tvNameCn,
      @NonNull TextView tvPower, @NonNull TextView tvPrice, @NonNull NoWordBreakTextView tvSize) {
    this.rootView = rootView;
    this.flFavoriteOffline = flFavoriteOffline;
    this.ivFavorite = ivFavorite;
    this.ivProduction = ivProduction;
    this.tvName = tvName;
    this.tvNameCn = tvNameCn;
    this.tvPower = tvPower;
    this.tvPrice = tvPrice;
    this.tvSize = tvSize;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductIntentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, comes back for bind; the parent
    // still supplies the row's LayoutParams, and addView is called on it only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_production_of_intent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductIntentItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.fl_favorite_offline;
      FrameLayout flFavoriteOffline = ViewBindings.findChildViewById(rootView, id);
      if (flFavoriteOffline == null) {
        break missingId;
      }

      id = R.id.iv_favorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      // The ids here mix camelCase and underscore forms (ivProduction, iv_favorite), so each
      // lookup must use the id exactly as the layout defines it, whatever the field is called.
      id = R.id.ivProduction;
      ImageView ivProduction = ViewBindings.findChildViewById(rootView, id);
      if (ivProduction == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_cn;
      TextView tvNameCn = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCn == null) {
        break missingId;
      }

      id = R.id.tvPower;
      TextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_size;
      NoWordBreakTextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ProductIntentItemBinding((ConstraintLayout) rootView, flFavoriteOffline,
          ivFavorite, ivProduction, tvName, tvNameCn, tvPower, tvPrice, tvSize);
    }
    // Only the first absent id is reported. For example, if tvPower and tvPrice are both missing,
    // the lookups through tv_name_cn pass, the break comes at tvPower, and the message names only
    // tvPower.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
