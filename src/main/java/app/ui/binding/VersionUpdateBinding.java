/*
 * Binds the act_version_update layout, a ConstraintLayout root with a logo image, a TitleView and
 * four TextViews, into one object with a typed field for each view. The one-argument inflate
 * delegates to the three-argument form with no parent, which inflates the layout, optionally
 * attaches it and calls bind. bind looks up the six children in a fixed order and either builds
 * the binding or throws with the name of the first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ts.trinax.R;
import com.ts.trinax.base.ui.TitleView;

@SuppressWarnings("unused")
public final class VersionUpdateBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView ivLogo;

  /**
   * TitleView is the app's own class; bind's lookup casts to it on assignment, so the element with
   * ID title must be a TitleView or a subclass of it.
   */
  @NonNull
  public final TitleView title;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvInternetContentProvider;

  @NonNull
  public final TextView tvVersionName;

  @NonNull
  public final TextView tvVersionUpdate;

  public VersionUpdateBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView ivLogo, @NonNull TitleView title, @NonNull TextView tvAppName,
      @NonNull TextView tvInternetContentProvider, @NonNull TextView tvVersionName,
      @NonNull TextView tvVersionUpdate) {
    this.root = root;
    this.ivLogo = ivLogo;
    this.title = title;
    this.tvAppName = tvAppName;
    this.tvInternetContentProvider = tvInternetContentProvider;
    this.tvVersionName = tvVersionName;
    this.tvVersionUpdate = tvVersionUpdate;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * With no parent the root is neither attached nor given container layout params; the caller must
   * place getRoot() in a hierarchy itself.
   */
  @NonNull
  public static VersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout's own root, not the parent,
    // which bind needs for its cast.
    View root = inflater.inflate(R.layout.act_version_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VersionUpdateBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_internet_content_provider;
      TextView tvInternetContentProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvInternetContentProvider == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      id = R.id.tv_version_update;
      TextView tvVersionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionUpdate == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all six lookups succeed, so a layout that has
      // every ID but a different top element fails here with ClassCastException.
      return new VersionUpdateBinding((ConstraintLayout) rootView, ivLogo, title, tvAppName,
          tvInternetContentProvider, tvVersionName, tvVersionUpdate);
    }
    // If tv_version_name were absent, id would still hold R.id.tv_version_name at this point and
    // the message would end with id/tv_version_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
