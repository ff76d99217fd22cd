/*
 * Gives typed access to the act_sdk_share_list layout: a list under rv_list and a TitleView under
 * title inside a LinearLayout root. inflate builds the tree and passes it to bind. bind stops at
 * the first id it cannot find and throws a NullPointerException naming it, so a returned binding
 * has both fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ts.trinax.R;
import com.ts.trinax.base.ui.TitleView;

public final class SdkShareListBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TitleView titleView;

  public SdkShareListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvList,
      @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.titleView = titleView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdkShareListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no LayoutParams are created for the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SdkShareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, reaches bind; addView on the next
    // lines needs a non-null parent.
    View root = inflater.inflate(R.layout.act_sdk_share_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdkShareListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Looked up under R.id.title, as in MessageFragBinding and SettingBinding, so this layout's
      // TitleView must carry that id.
      id = R.id.title;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new SdkShareListBinding((LinearLayout) rootView, rvList, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
