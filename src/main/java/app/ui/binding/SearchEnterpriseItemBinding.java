/*
 * Binds the item_search_enterprise layout, a LinearLayout root holding an included layout and an
 * AppCompatImageView. inflate creates the tree and passes it to bind. bind finds both children,
 * wraps the included one in a nested ContentBinding, and throws, naming the ID, if either child is
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.ts.trinax.R;

@SuppressWarnings("unused")
public final class SearchEnterpriseItemBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ContentBinding content;

  @NonNull
  public final AppCompatImageView ivSelectEnterprise;

  public SearchEnterpriseItemBinding(@NonNull LinearLayout root,
      @NonNull ContentBinding content, @NonNull AppCompatImageView ivSelectEnterprise) {
    this.root = root;
    this.content = content;
    this.ivSelectEnterprise = ivSelectEnterprise;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Only the three-argument inflate exists, so callers always supply a parent and the attach flag;
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static SearchEnterpriseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_enterprise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchEnterpriseItemBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The included view is found and handed to ContentBinding.bind before iv_select_enterprise
      // is checked, so any exception from that call propagates before the second lookup runs.
      ContentBinding binding_content = ContentBinding.bind(content);

      id = R.id.iv_select_enterprise;
      AppCompatImageView ivSelectEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectEnterprise == null) {
        break missingId;
      }

      return new SearchEnterpriseItemBinding((LinearLayout) rootView, binding_content,
          ivSelectEnterprise);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
