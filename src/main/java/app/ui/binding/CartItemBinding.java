/*
 * Binds one cart row laid out by item_cart. inflate creates the row and passes it to bind, which
 * looks up the checkbox, image, name, spec and price texts, and the edit and remove buttons by id.
 * bind then builds a binding holding all seven. There is no single-argument inflate, so callers
 * always give a parent, typically the list the row belongs to. The root must be a LinearLayout,
 * because bind casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.ts.trinax.R;

/**
 * Holds the seven views of one cart row, R.layout.item_cart, under a LinearLayout root.
 */
public final class CartItemBinding {
  /**
   * The row's root view, also returned by getRoot for the list adapter to use as the item view.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView btnRemove;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ImageView ivProduction;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSpec;

  /**
   * Stores views that bind has already found; it checks nothing itself.
   */
  public CartItemBinding(@NonNull LinearLayout rootView, @NonNull TextView btnEdit,
      @NonNull TextView btnRemove, @NonNull CheckBox cbSelect, @NonNull ImageView ivProduction,
      @NonNull TextView tvPrice, @NonNull TextView tvProductName, @NonNull TextView tvSpec) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnRemove = btnRemove;
    this.cbSelect = cbSelect;
    this.ivProduction = ivProduction;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvSpec = tvSpec;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached, so its params are read against parent. Pass attachToParent
    // false when a list will add the row itself, or it ends up added twice.
    View root = inflater.inflate(R.layout.item_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the same way whether or not the row was attached.
    return bind(root);
  }

  @NonNull
  public static CartItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The labelled block lets any failed lookup jump past the return straight to the error below.
    missingId: {
      // id is set before each lookup, so after a break it holds the missing view's id.
      id = R.id.btn_edit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_remove;
      TextView btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.iv_production;
      ImageView ivProduction = ViewBindings.findChildViewById(rootView, id);
      if (ivProduction == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_spec;
      TextView tvSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec == null) {
        break missingId;
      }

      // Reached only when all seven views were found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new CartItemBinding((LinearLayout) rootView, btnEdit, btnRemove, cbSelect,
          ivProduction, tvPrice, tvProductName, tvSpec);
    }
    // Resource names are used, so the message names the missing view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
