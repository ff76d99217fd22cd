/*
 * View binding for the document web page layout. It inflates R.layout.activity_document_webview
 * and finds the web view and title bar inside the root, giving typed references to both. bind
 * checks each child in turn and stops at the first one absent, reporting its resource name in a
 * NullPointerException.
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
import com.ts.trinax.web.view.DocumentWebView;

/**
 * WebView
 *
 */
public final class DocumentWebViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final DocumentWebView webView;

  @NonNull
  public final TitleView titleView;

  public DocumentWebViewBinding(@NonNull LinearLayout root, @NonNull DocumentWebView webView,
      @NonNull TitleView titleView) {
    this.root = root;
    this.webView = webView;
    this.titleView = titleView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DocumentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below is the only attach path. With attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_document_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentWebViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // A break leaves the labelled block on the first null lookup. At that point id still holds the
    // missing view's ID, which the code after the block turns into a name.
    missingId: {
      id = R.id.commonwebview;
      DocumentWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.title;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException.
      return new DocumentWebViewBinding((LinearLayout) rootView, webView, titleView);
    }
    // getResourceName gives the package:type/name form of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
