/*
 * Binds the act_enterprise_list layout to seven typed child views plus its LinearLayout root.
 * Callers either inflate the layout through one of the two inflate methods, which both end in
 * bind, or pass an existing root straight to bind. bind checks each child in a fixed order and
 * builds the instance only when all seven are found; otherwise it throws, naming the first one
 * that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ts.trinax.R;
import com.ts.trinax.base.ui.TitleView;

public final class ActEnterpriseListBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvEnterprise;

  @NonNull
  public final TitleView title;

  @NonNull
  public final AppCompatTextView tvAddEnterprise;

  /**
   * Stores the given views without checking them; bind is the path that guarantees none is null.
   */
  public ActEnterpriseListBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull FrameLayout flSearch, @NonNull LinearLayout llSearch,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvEnterprise,
      @NonNull TitleView title, @NonNull AppCompatTextView tvAddEnterprise) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flSearch = flSearch;
    this.llSearch = llSearch;
    this.refreshLayout = refreshLayout;
    this.rvEnterprise = rvEnterprise;
    this.title = title;
    this.tvAddEnterprise = tvAddEnterprise;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActEnterpriseListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root-level layout attributes have no parent to build layout
    // parameters from, and the root is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActEnterpriseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_enterprise_list, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActEnterpriseListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so if both et_search and rv_enterprise are missing, the
      // exception names et_search only.
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_search;
      FrameLayout flSearch = ViewBindings.findChildViewById(rootView, id);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_enterprise;
      RecyclerView rvEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (rvEnterprise == null) {
        break missingId;
      }

      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_add_enterprise;
      AppCompatTextView tvAddEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (tvAddEnterprise == null) {
        break missingId;
      }

      // Reaching here means all seven lookups succeeded; the root must be a LinearLayout or the
      // cast throws.
      return new ActEnterpriseListBinding((LinearLayout) rootView, etSearch, flSearch, llSearch,
          refreshLayout, rvEnterprise, title, tvAddEnterprise);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to the resource name, for example one ending in
    // ":id/tv_add_enterprise" when only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
