/*
 * Holds typed references to the views of the act_main layout, a ConstraintLayout root that
 * contains a MainTabView and a ViewPager2. Both inflate overloads end in bind. bind looks up each
 * child by id and builds the holder, so every instance has all three fields set. A layout that
 * lacks either child makes bind throw instead of returning.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.ts.trinax.R;
import com.ts.trinax.home.ui.MainTabView;

import androidx.viewbinding.ViewBindings;

public final class ActMainBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MainTabView tabMain;

  @NonNull
  public final ViewPager2 vpMain;

  public ActMainBinding(@NonNull ConstraintLayout rootView, @NonNull MainTabView tabMain,
      @NonNull ViewPager2 vpMain) {
    this.rootView = rootView;
    this.tabMain = tabMain;
    this.vpMain = vpMain;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params during
    // inflation. The addView below does the attaching, and with attachToParent true a null parent
    // fails there.
    View root = inflater.inflate(R.layout.act_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.tabMain;
      MainTabView tabMain = (MainTabView) ViewBindings.findChildViewById(rootView, id);
      if (tabMain == null) {
        break missingId;
      }

      id = R.id.vpMain;
      ViewPager2 vpMain = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ActMainBinding((ConstraintLayout) rootView, tabMain, vpMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
