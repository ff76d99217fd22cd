/*
 * Binds the ConstraintLayout-rooted search screen from act_enterprise_search_n_add. It holds an
 * AppCompatEditText input and its FrameLayout and LinearLayout containers, a refresh layout, a
 * RecyclerView list, a TitleView header, and two text views for the result and the selection.
 * inflate creates the tree and hands it to bind. bind finds each child by ID in a fixed order and
 * throws a NullPointerException naming the first ID it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ts.trinax.R;
import com.ts.trinax.base.ui.TitleView;

public final class EnterpriseSearchBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as AppCompatEditText, so the view at et_search in this layout must be that class or a
   * subclass; the users screen binds the same ID as a plain EditText.
   */
  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final FrameLayout searchLayout;

  @NonNull
  public final LinearLayout searchContainer;

  /**
   * Found by the ID refreshLayout, spelled in camel case unlike the other IDs here.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView enterpriseList;

  @NonNull
  public final TitleView title;

  @NonNull
  public final TextView searchResult;

  @NonNull
  public final AppCompatTextView selectEnterprise;

  /**
   * Assigns the views as given; bind is the only place in this class that checks they exist.
   */
  public EnterpriseSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText searchInput, @NonNull FrameLayout searchLayout,
      @NonNull LinearLayout searchContainer, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView enterpriseList, @NonNull TitleView title,
      @NonNull TextView searchResult, @NonNull AppCompatTextView selectEnterprise) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.searchLayout = searchLayout;
    this.searchContainer = searchContainer;
    this.refreshLayout = refreshLayout;
    this.enterpriseList = enterpriseList;
    this.title = title;
    this.searchResult = searchResult;
    this.selectEnterprise = selectEnterprise;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterpriseSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root carries only the layout params the inflater
    // can build without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterpriseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used to build layout params, and the view is attached only by the addView call
    // below.
    View root = inflater.inflate(R.layout.act_enterprise_search_n_add, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterpriseSearchBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one failure exit: breaking out leaves id set to the lookup that
    // returned null.
    missingId: {
      id = R.id.et_search;
      // A view of another type under et_search throws ClassCastException at this assignment, not a
      // NullPointerException.
      AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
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

      // R.id.title is shared with other screens; lookups are scoped to rootView's descendants, so
      // only this layout's header matches.
      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_search_result;
      TextView searchResult = ViewBindings.findChildViewById(rootView, id);
      if (searchResult == null) {
        break missingId;
      }

      id = R.id.tv_select_enterprise;
      AppCompatTextView selectEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (selectEnterprise == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new EnterpriseSearchBinding((ConstraintLayout) rootView, searchInput, searchLayout,
          searchContainer, refreshLayout, enterpriseList, title, searchResult, selectEnterprise);
    }
    // Example: if tv_search_result is missing, six lookups pass, id is R.id.tv_search_result, and
    // that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
