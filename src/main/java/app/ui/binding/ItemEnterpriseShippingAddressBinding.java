/*
 * Binds the item_enterprise_shipping_address layout, whose root is an EasySwipeMenuLayout, to its
 * inner content layout, two plain views and five text views. The only inflate method takes a
 * parent and an attach flag and hands the new root to bind. bind finds the eight children in order
 * and then constructs the binding, or throws with the name of the first missing id.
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

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.ts.trinax.R;

public final class ItemEnterpriseShippingAddressBinding {
  @NonNull
  public final EasySwipeMenuLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Typed as a plain View, so the binding exposes no image-specific methods for it.
   */
  @NonNull
  public final View ivBg;

  @NonNull
  public final TextView right;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvEnterpriseName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View vLocationBg;

  public ItemEnterpriseShippingAddressBinding(@NonNull EasySwipeMenuLayout rootView,
      @NonNull ConstraintLayout content, @NonNull View ivBg, @NonNull TextView right,
      @NonNull TextView tvDefault, @NonNull TextView tvEnterpriseName, @NonNull TextView tvPhone,
      @NonNull TextView tvUserName, @NonNull View vLocationBg) {
    this.rootView = rootView;
    this.content = content;
    this.ivBg = ivBg;
    this.right = right;
    this.tvDefault = tvDefault;
    this.tvEnterpriseName = tvEnterpriseName;
    this.tvPhone = tvPhone;
    this.tvUserName = tvUserName;
    this.vLocationBg = vLocationBg;
  }

  /**
   * Returns the root typed as EasySwipeMenuLayout, the same object bind received.
   */
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnterpriseShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the swipe layout itself; when a parent
    // is given, layout parameters are still generated from it.
    View root = inflater.inflate(R.layout.item_enterprise_shipping_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnterpriseShippingAddressBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // content is found by id anywhere beneath the root rather than by child position, so its
      // depth in the tree does not matter.
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      View ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.right;
      TextView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.tv_default;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_name;
      TextView tvEnterpriseName = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterpriseName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // With every view present except tv_userName, the first six lookups pass and the block
      // breaks here with id set to that id.
      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.v_location_bg;
      View vLocationBg = ViewBindings.findChildViewById(rootView, id);
      if (vLocationBg == null) {
        break missingId;
      }

      // The cast requires the inflated root to be an EasySwipeMenuLayout; otherwise
      // ClassCastException is thrown after all eight lookups succeed.
      return new ItemEnterpriseShippingAddressBinding((EasySwipeMenuLayout) rootView, content, ivBg,
          right, tvDefault, tvEnterpriseName, tvPhone, tvUserName, vLocationBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
