/*
 * Binds the ConstraintLayout-rooted users screen from act_enterprise_users. It holds an EditText
 * input in its FrameLayout and LinearLayout containers, a refresh layout, a RecyclerView list and
 * a TitleView header. The child IDs match those in EnterpriseSearchBinding, but this class binds
 * fewer views and types the input as a plain EditText. bind resolves the six children in order and
 * fails on the first one it cannot find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ts.trinax.R;
import com.ts.trinax.base.ui.TitleView;

public final class EnterpriseUsersBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as EditText, so an AppCompatEditText or any other EditText subclass at et_search also
   * binds.
   */
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final FrameLayout searchLayout;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The field name says enterprise, but the view comes from the same rv_enterprise ID as on the
   * search screen.
   */
  @NonNull
  public final RecyclerView enterpriseList;

  @NonNull
  public final TitleView title;

  /**
   * Keeps the given references; lookups and checks happen only in bind.
   */
  public EnterpriseUsersBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText searchInput, @NonNull FrameLayout searchLayout,
      @NonNull LinearLayout searchContainer, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView enterpriseList, @NonNull TitleView title) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.searchLayout = searchLayout;
    this.searchContainer = searchContainer;
    this.refreshLayout = refreshLayout;
    this.enterpriseList = enterpriseList;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterpriseUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment, leaving the root without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterpriseUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; the addView call below does that when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.act_enterprise_users, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterpriseUsersBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves id at the failed lookup, which the error message then
    // names.
    missingId: {
      id = R.id.et_search;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.fl_search;
      FrameLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_enterprise;
      RecyclerView enterpriseList = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseList == null) {
        break missingId;
      }

      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException here.
      return new EnterpriseUsersBinding((ConstraintLayout) rootView, searchInput, searchLayout,
          searchContainer, refreshLayout, enterpriseList, title);
    }
    // Example: if only refreshLayout is missing, three lookups pass, the fourth fails, and the
    // message names the refreshLayout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
