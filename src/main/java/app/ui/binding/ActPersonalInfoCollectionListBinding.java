/*
 * Binds the act_personal_info_collection_list layout, whose LinearLayout root must contain a
 * RecyclerView with id rv_list and a TitleView with id title. inflate creates the view tree and
 * hands it to bind. bind can also be called on an existing view, and it is where the ids are
 * checked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.trinax.R;
import com.ts.trinax.base.ui.TitleView;

import androidx.viewbinding.ViewBindings;

public final class ActPersonalInfoCollectionListBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TitleView title;

  public ActPersonalInfoCollectionListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList, @NonNull TitleView title) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPersonalInfoCollectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPersonalInfoCollectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps a single attach path. The parent, when given,
    // still supplies the root's layout params during inflation.
    View root = inflater.inflate(R.layout.act_personal_info_collection_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPersonalInfoCollectionListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id always holds the last id searched, so after a break it names exactly the view that was
    // not found. rv_list is checked before title, so if both are missing only rv_list is reported.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.title;
      TitleView title = (TitleView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActPersonalInfoCollectionListBinding((LinearLayout) rootView, rvList, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
