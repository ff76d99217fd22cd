/*
 * Binds the item_home_help_category layout, whose root is a LinearLayout, to an icon view and two
 * text views. inflate builds the tree and passes its root to bind, which looks up the three
 * children by ID and constructs the binding, or throws a NullPointerException naming the first
 * absent ID.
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
import androidx.viewbinding.ViewBindings;

import com.ts.trinax.R;

public final class ItemHomeHelpCategoryBinding {
  public final LinearLayout rootView;

  public final ImageView ivHelpCategoryIcon;

  public final TextView tvHelpCategoryDescription;

  public final TextView tvHelpCategoryName;

  public ItemHomeHelpCategoryBinding(LinearLayout rootView, ImageView ivHelpCategoryIcon,
      TextView tvHelpCategoryDescription, TextView tvHelpCategoryName) {
    this.rootView = rootView;
    this.ivHelpCategoryIcon = ivHelpCategoryIcon;
    this.tvHelpCategoryDescription = tvHelpCategoryDescription;
    this.tvHelpCategoryName = tvHelpCategoryName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No one-argument overload exists here, so every caller passes a parent argument and an attach
   * flag.
   */
  @NonNull
  public static ItemHomeHelpCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so inflate returns the item root; parent still provides its layout params,
    // so the root's XML size attributes apply.
    View root = inflater.inflate(R.layout.item_home_help_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHelpCategoryBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_help_category_icon;
      ImageView ivHelpCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpCategoryIcon == null) {
        break missingId;
      }

      id = R.id.tv_help_category_description;
      TextView tvHelpCategoryDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpCategoryDescription == null) {
        break missingId;
      }

      id = R.id.tv_help_category_name;
      TextView tvHelpCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpCategoryName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout rather than ConstraintLayout; changing the root tag of
      // the layout needs this cast and the field types changed together, else ClassCastException.
      return new ItemHomeHelpCategoryBinding((LinearLayout) rootView, ivHelpCategoryIcon,
          tvHelpCategoryDescription, tvHelpCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
