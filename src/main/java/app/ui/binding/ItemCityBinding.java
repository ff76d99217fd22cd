/*
 * Binds one item_city row to typed fields: a name text, a selected-mark image and a divider view.
 * There is only the three-argument inflate, so callers always pass the parent and the attach flag.
 * It inflates detached, adds the row to parent only when asked, and delegates to bind. bind
 * resolves tv_name, iv_selected and v_divide in that order and throws on the first one missing,
 * naming its resource.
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

/**
 * Binding for one item_city row: the region name, its selected mark and the divider below.
 */
public final class ItemCityBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final View vDivide;

  public ItemCityBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull ImageView ivSelected, @NonNull View vDivide) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.ivSelected = ivSelected;
    this.vDivide = vDivide;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // The divider is typed as a plain View, so any view class used for v_divide in the layout is
      // accepted.
      id = R.id.v_divide;
      View vDivide = ViewBindings.findChildViewById(rootView, id);
      if (vDivide == null) {
        break missingId;
      }

      // All three lookups search below rootView, and rootView itself is cast to LinearLayout and
      // kept as the row root.
      return new ItemCityBinding((LinearLayout) rootView, tvName, ivSelected, vDivide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
