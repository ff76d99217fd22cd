/*
 * Binds the act_launch layout to typed fields: inflate builds the view tree from the layout
 * resource, bind looks up the four required children by ID, and the constructor keeps them in
 * final fields. A missing child ends binding with a NullPointerException naming its ID instead of
 * returning a partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ts.trinax.R;
import com.ts.trinax.splash.FillSplashVideoView;

public final class ActLaunchBinding {
  public final ConstraintLayout rootView;

  public final ImageView ivSplash;

  public final FrameLayout splashMediaContainer;

  public final TextView tvSkip;

  public final FillSplashVideoView videoSplash;

  public ActLaunchBinding(ConstraintLayout rootView, ImageView ivSplash,
      FrameLayout splashMediaContainer, TextView tvSkip, FillSplashVideoView videoSplash) {
    this.rootView = rootView;
    this.ivSplash = ivSplash;
    this.splashMediaContainer = splashMediaContainer;
    this.tvSkip = tvSkip;
    this.videoSplash = videoSplash;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because passing true would make inflate return the
    // parent rather than the layout root; the parent still lends its layout params, and addView
    // below does the attaching so bind receives the root either way.
    View root = inflater.inflate(R.layout.act_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLaunchBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    // id is declared outside the labeled block so that, after any break, it still holds the ID
    // whose lookup just failed.
    missingId: {
      id = R.id.iv_splash;
      ImageView ivSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivSplash == null) {
        break missingId;
      }

      id = R.id.splash_media_container;
      FrameLayout splashMediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashMediaContainer == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.video_splash;
      FillSplashVideoView videoSplash = ViewBindings.findChildViewById(rootView, id);
      if (videoSplash == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the layout root is not a ConstraintLayout.
      return new ActLaunchBinding((ConstraintLayout) rootView, ivSplash, splashMediaContainer,
          tvSkip, videoSplash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
