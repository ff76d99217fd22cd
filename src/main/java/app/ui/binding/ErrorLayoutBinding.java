/*
 * Wraps the error_layout view, whose root is a LinearLayout, and looks up no child views. inflate
 * creates the view detached and adds it to parent only on request. bind just checks for null and
 * casts, so any root other than a LinearLayout fails with ClassCastException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ts.trinax.R;

/**
 * 网络错误页（v_error），只持有根布局
 */
public final class ErrorLayoutBinding {
  @NonNull
  public final LinearLayout rootView;

  public ErrorLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is what rejects a null root. Without it, casting
    // null would succeed and produce a binding with a null rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ErrorLayoutBinding((LinearLayout) rootView);
  }
}
