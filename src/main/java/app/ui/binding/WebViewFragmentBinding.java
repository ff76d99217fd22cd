/*
 * Binds the frag_webview layout, which holds an error area and a CommonWebView. bind finds the
 * v_error view, wraps it in an ErrorLayoutBinding, then finds web_view; if either is missing, it
 * throws a NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ts.trinax.R;
import com.ts.trinax.web.view.CommonWebView;

import androidx.viewbinding.ViewBindings;

public final class WebViewFragmentBinding {
    public final ErrorLayoutBinding errorView;
    public final FrameLayout rootView;
    public final CommonWebView webView;

    public WebViewFragmentBinding(FrameLayout rootView, ErrorLayoutBinding errorView, CommonWebView webView) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.webView = webView;
    }

    public FrameLayout getRootView() {
        return this.rootView;
    }

    public static WebViewFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WebViewFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false returns the layout root for bind. parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.frag_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WebViewFragmentBinding bind(View rootView) {
        int id = R.id.v_error;
        View errorView2 = ViewBindings.findChildViewById(rootView, id);
        if (errorView2 != null) {
            // The nested binding is created before web_view is looked up, so it is built even when
            // web_view turns out to be missing.
            ErrorLayoutBinding errorBinding = ErrorLayoutBinding.bind(errorView2);
            id = R.id.web_view;
            CommonWebView webView = (CommonWebView) ViewBindings.findChildViewById(rootView, id);
            if (webView != null) {
                // The root must be a FrameLayout for this cast to succeed.
                return new WebViewFragmentBinding((FrameLayout) rootView, errorBinding, webView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
