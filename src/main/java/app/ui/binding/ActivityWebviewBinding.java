/*
 * Binds the activity_webview layout: the CommonWebView, the TitleView and an included error
 * layout. inflate creates the root and passes it to bind, which looks up each child by id. bind
 * then wraps the included view in its own ErrorLayoutBinding. A missing view ends in
 * NullPointerException naming its id, and the root must be a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.ts.trinax.R;
import com.ts.trinax.base.ui.TitleView;
import com.ts.trinax.web.view.CommonWebView;

/**
 * 通用 WebView 页（activity_webview）
 */
public final class ActivityWebviewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonWebView commonwebview;

  @NonNull
  public final TitleView title;

  /**
   * A nested binding for the included layout, not a plain view; reach its children through it.
   */
  @NonNull
  public final ErrorLayoutBinding vError;

  /**
   * Takes already bound views and performs no lookups; bind is the usual way to build one.
   */
  public ActivityWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull CommonWebView commonwebview, @NonNull TitleView title,
      @NonNull ErrorLayoutBinding vError) {
    this.rootView = rootView;
    this.commonwebview = commonwebview;
    this.title = title;
    this.vError = vError;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; if attachToParent is true, the root is added to parent afterwards, so
    // parent must not be null then.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and stop at the first failure; id holds the one being tried.
      id = R.id.commonwebview;
      CommonWebView commonwebview = ViewBindings.findChildViewById(rootView, id);
      if (commonwebview == null) {
        break missingId;
      }

      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v_error;
      // Looked up as a plain View, because it is the root of an included layout, not a single
      // widget.
      View vError = ViewBindings.findChildViewById(rootView, id);
      if (vError == null) {
        break missingId;
      }
      // The included layout's own bind checks its children, so a missing child there throws from
      // that call rather than from this one.
      ErrorLayoutBinding binding_vError = ErrorLayoutBinding.bind(vError);

      // The root cast requires activity_webview to start with a LinearLayout.
      return new ActivityWebviewBinding((LinearLayout) rootView, commonwebview, title,
          binding_vError);
    }
    // Reports the resource name of the one id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
