/*
 * Wraps the item_city_index layout, whose whole content is a single TextView root; the binding
 * just holds that view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ts.trinax.R;

public final class ItemCityIndexBinding {
  @NonNull
  public final TextView rootView;

  public ItemCityIndexBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_city_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityIndexBinding bind(@NonNull View rootView) {
    // Throws a NullPointerException with the message rootView when given null, instead of failing
    // later in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are needed; a root that is not a TextView throws ClassCastException here.
    return new ItemCityIndexBinding((TextView) rootView);
  }
}
