/*
 * Holds the views of one item_production_detail_params row: a params frame, a local-params text
 * and text views for name, second name, power, price and size. inflate builds the row against the
 * given parent and passes the root to bind. bind looks up the seven views in field order and
 * throws a NullPointerException with the first missing id's name. When all are found, it builds
 * the binding around a LinearLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.ts.trinax.R;

public final class ProductParamsItemBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A FrameLayout under flParams, separate from the tvLocalParams text so each can be reached on
   * its own.
   */
  @NonNull
  public final FrameLayout flParams;

  @NonNull
  public final TextView tvLocalParams;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameCn;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSize;

  public ProductParamsItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flParams,
      @NonNull TextView tvLocalParams, @NonNull TextView tvName, @NonNull TextView tvNameCn,
      @NonNull TextView tvPower, @NonNull TextView tvPrice, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.flParams = flParams;
    this.tvLocalParams = tvLocalParams;
    this.tvName = tvName;
    this.tvNameCn = tvNameCn;
    this.tvPower = tvPower;
    this.tvPrice = tvPrice;
    this.tvSize = tvSize;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductParamsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back for bind; attaching is done afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_production_detail_params, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductParamsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.flParams;
      FrameLayout flParams = ViewBindings.findChildViewById(rootView, id);
      if (flParams == null) {
        break missingId;
      }

      id = R.id.tvLocalParams;
      TextView tvLocalParams = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalParams == null) {
        break missingId;
      }

      // This layout uses tv_name and tv_power, while ProductIntentItemBinding looks up tvName and
      // tvPower, so the two bindings read different ids for same-named fields; tv_name_cn and
      // tvPrice are the same in both.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_cn;
      TextView tvNameCn = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCn == null) {
        break missingId;
      }

      id = R.id.tv_power;
      TextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException after all seven
      // lookups have passed.
      return new ProductParamsItemBinding((LinearLayout) rootView, flParams, tvLocalParams, tvName,
          tvNameCn, tvPower, tvPrice, tvSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
