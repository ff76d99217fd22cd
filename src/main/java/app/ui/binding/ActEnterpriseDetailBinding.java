/*
 * Holds typed references to the views of the act_enterprise_detail layout, obtained either by
 * inflating that layout or by binding a root view that already contains it. Both inflate overloads
 * create the root and always finish by handing it to bind. bind looks up each required child by id
 * and only then calls the constructor, so an instance built through bind has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ts.trinax.R;
import com.ts.trinax.base.ui.TitleView;

public final class ActEnterpriseDetailBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TitleView title;

  @NonNull
  public final ViewPager2 vp;

  public ActEnterpriseDetailBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tab,
      @NonNull TitleView title, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.tab = tab;
    this.title = title;
    this.vp = vp;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActEnterpriseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActEnterpriseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root from it, while false
    // keeps the root detached; it is added below only when asked.
    View root = inflater.inflate(R.layout.act_enterprise_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActEnterpriseDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActEnterpriseDetailBinding((LinearLayout) rootView, tab, title, vp);
    }
    // Turns the id left by the failed lookup into its full resource name, such as one ending in
    // ":id/title" when only the title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
