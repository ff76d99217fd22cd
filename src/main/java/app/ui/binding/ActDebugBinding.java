/*
 * Holds typed references to the views of the act_debug layout, so callers can reach them without
 * their own id lookups. A caller either inflates the layout through one of the inflate methods,
 * which always end in bind, or passes an already inflated view straight to bind. bind resolves six
 * required children by id and wraps them together with the root. If any child is absent, it throws
 * instead of returning a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBindings;

import com.ts.trinax.R;

/**
 * Every field is final and set once by the constructor. bind calls the constructor only after all
 * six lookups succeed, so no field of an instance returned by bind is null.
 */
public final class ActDebugBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etH5Jump;

  @NonNull
  public final AppCompatEditText etH5Test;

  @NonNull
  public final TextView tvCurrentEnvironment;

  @NonNull
  public final TextView tvH5Jump;

  @NonNull
  public final TextView tvSaveH5TestLink;

  @NonNull
  public final TextView tvSelectEnvironment;

  public ActDebugBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText etH5Jump,
      @NonNull AppCompatEditText etH5Test, @NonNull TextView tvCurrentEnvironment,
      @NonNull TextView tvH5Jump, @NonNull TextView tvSaveH5TestLink,
      @NonNull TextView tvSelectEnvironment) {
    this.rootView = rootView;
    this.etH5Jump = etH5Jump;
    this.etH5Test = etH5Test;
    this.tvCurrentEnvironment = tvCurrentEnvironment;
    this.tvH5Jump = tvH5Jump;
    this.tvSaveH5TestLink = tvSaveH5TestLink;
    this.tvSelectEnvironment = tvSelectEnvironment;
  }

  /**
   * Returns the layout's top-level view, which is the one to show or attach. The six child fields
   * all sit somewhere beneath it.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActDebugBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root receives no layout params from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // stays false here and is done by hand below, so bind always receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.act_debug, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDebugBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block
    // and its id is reported below.
    int id;
    missingId: {
      id = R.id.et_h5_jump;
      AppCompatEditText etH5Jump = ViewBindings.findChildViewById(rootView, id);
      if (etH5Jump == null) {
        break missingId;
      }

      id = R.id.et_h5_test;
      AppCompatEditText etH5Test = ViewBindings.findChildViewById(rootView, id);
      if (etH5Test == null) {
        break missingId;
      }

      id = R.id.tv_current_environment;
      TextView tvCurrentEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentEnvironment == null) {
        break missingId;
      }

      id = R.id.tv_h5_jump;
      TextView tvH5Jump = ViewBindings.findChildViewById(rootView, id);
      if (tvH5Jump == null) {
        break missingId;
      }

      id = R.id.tv_save_h5_test_link;
      TextView tvSaveH5TestLink = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveH5TestLink == null) {
        break missingId;
      }

      id = R.id.tv_select_environment;
      TextView tvSelectEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectEnvironment == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActDebugBinding((LinearLayout) rootView, etH5Jump, etH5Test, tvCurrentEnvironment,
          tvH5Jump, tvSaveH5TestLink, tvSelectEnvironment);
    }
    // Turns the numeric id of the first absent view into its resource name, so the exception
    // message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
