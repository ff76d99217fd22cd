/*
 * View binding for a title bar. inflate loads R.layout.view_title, and bind resolves the read-all
 * button, the back icon, two function icons and the title text. The root ConstraintLayout is
 * stored twice, as rootView and as container, because container is taken by casting the root
 * rather than by lookup. The lookups stop at the first absent view, whose resource name goes into
 * a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ts.trinax.R;

/**
 * 标题栏
 *
 */
public final class TitleBarBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnReadAll;

  /**
   * The same object as rootView, since bind takes it from a cast of the root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFunction;

  @NonNull
  public final ImageView ivFunction2;

  @NonNull
  public final TextView tvTitle;

  public TitleBarBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnReadAll,
      @NonNull ConstraintLayout container, @NonNull ImageView ivBack, @NonNull ImageView ivFunction,
      @NonNull ImageView ivFunction2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnReadAll = btnReadAll;
    this.container = container;
    this.ivBack = ivBack;
    this.ivFunction = ivFunction;
    this.ivFunction2 = ivFunction2;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView runs only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // A break leaves id on the view whose lookup returned null.
    missingId: {
      id = R.id.btnReadAll;
      Button btnReadAll = ViewBindings.findChildViewById(rootView, id);
      if (btnReadAll == null) {
        break missingId;
      }

      // No lookup is made here, so container can never trigger the missing-view exception. A root
      // that is not a ConstraintLayout throws ClassCastException at this line instead.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFunction;
      ImageView ivFunction = ViewBindings.findChildViewById(rootView, id);
      if (ivFunction == null) {
        break missingId;
      }

      id = R.id.ivFunction2;
      ImageView ivFunction2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFunction2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView fills both the rootView and container slots.
      return new TitleBarBinding((ConstraintLayout) rootView, btnReadAll, container, ivBack,
          ivFunction, ivFunction2, tvTitle);
    }
    // getResourceName throws Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
