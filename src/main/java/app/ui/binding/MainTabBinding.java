/*
 * View binding for the main bottom tab bar. inflate loads R.layout.view_main_tab, and bind
 * resolves each tab's container, icon and label, plus two red-dot texts and an unread text, into
 * final fields. The five tabs are home, message, mine, production and shopping. bind checks
 * eighteen views in a fixed order and throws a NullPointerException naming the first one absent,
 * so the layout must keep every ID listed here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.ts.trinax.R;

/**
 * MainTab
 *
 */
public final class MainTabBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final ImageView ivProduction;

  @NonNull
  public final ImageView ivShopping;

  /**
   * llHome and llProduction are LinearLayouts, while llMessage, llMine and llShopping are
   * RelativeLayouts despite the shared ll prefix. Each field type must match its layout element,
   * or bind throws ClassCastException when assigning the lookup result.
   */
  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final RelativeLayout llMessage;

  @NonNull
  public final RelativeLayout llMine;

  @NonNull
  public final LinearLayout llProduction;

  @NonNull
  public final RelativeLayout llShopping;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMine;

  /**
   * Filled from ID tv_mine_red_dot, whose snake-case name differs from the camel-case IDs of most
   * neighbours.
   */
  @NonNull
  public final TextView tvMineRedDot;

  @NonNull
  public final TextView tvProduction;

  @NonNull
  public final TextView tvShopping;

  /**
   * Filled from ID tv_shopping_red_dot.
   */
  @NonNull
  public final TextView tvShoppingRedDot;

  /**
   * Filled from ID tv_unread.
   */
  @NonNull
  public final TextView tvUnread;

  public MainTabBinding(@NonNull LinearLayout root, @NonNull ImageView ivHome,
      @NonNull ImageView ivMessage, @NonNull ImageView ivMine, @NonNull ImageView ivProduction,
      @NonNull ImageView ivShopping, @NonNull LinearLayout llHome,
      @NonNull RelativeLayout llMessage, @NonNull RelativeLayout llMine,
      @NonNull LinearLayout llProduction, @NonNull RelativeLayout llShopping,
      @NonNull TextView tvHome, @NonNull TextView tvMessage, @NonNull TextView tvMine,
      @NonNull TextView tvMineRedDot, @NonNull TextView tvProduction, @NonNull TextView tvShopping,
      @NonNull TextView tvShoppingRedDot, @NonNull TextView tvUnread) {
    this.root = root;
    this.ivHome = ivHome;
    this.ivMessage = ivMessage;
    this.ivMine = ivMine;
    this.ivProduction = ivProduction;
    this.ivShopping = ivShopping;
    this.llHome = llHome;
    this.llMessage = llMessage;
    this.llMine = llMine;
    this.llProduction = llProduction;
    this.llShopping = llShopping;
    this.tvHome = tvHome;
    this.tvMessage = tvMessage;
    this.tvMine = tvMine;
    this.tvMineRedDot = tvMineRedDot;
    this.tvProduction = tvProduction;
    this.tvShopping = tvShopping;
    this.tvShoppingRedDot = tvShoppingRedDot;
    this.tvUnread = tvUnread;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches; addView runs only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_main_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // Each step assigns id before its lookup, so after a break id names the missing view for the
    // exception below.
    missingId: {
      id = R.id.ivHome;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.ivMessage;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.ivMine;
      ImageView ivMine = ViewBindings.findChildViewById(rootView, id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.ivProduction;
      ImageView ivProduction = ViewBindings.findChildViewById(rootView, id);
      if (ivProduction == null) {
        break missingId;
      }

      id = R.id.ivShopping;
      ImageView ivShopping = ViewBindings.findChildViewById(rootView, id);
      if (ivShopping == null) {
        break missingId;
      }

      // The containers are looked up after all five icons; a missing icon is reported before any
      // missing container.
      id = R.id.llHome;
      LinearLayout llHome = ViewBindings.findChildViewById(rootView, id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.llMessage;
      RelativeLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.llMine;
      RelativeLayout llMine = ViewBindings.findChildViewById(rootView, id);
      if (llMine == null) {
        break missingId;
      }

      id = R.id.llProduction;
      LinearLayout llProduction = ViewBindings.findChildViewById(rootView, id);
      if (llProduction == null) {
        break missingId;
      }

      id = R.id.llShopping;
      RelativeLayout llShopping = ViewBindings.findChildViewById(rootView, id);
      if (llShopping == null) {
        break missingId;
      }

      id = R.id.tvHome;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvMine;
      TextView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      // The mixed ID styles mean a layout rename must update the exact R.id name used here.
      id = R.id.tv_mine_red_dot;
      TextView tvMineRedDot = ViewBindings.findChildViewById(rootView, id);
      if (tvMineRedDot == null) {
        break missingId;
      }

      id = R.id.tvProduction;
      TextView tvProduction = ViewBindings.findChildViewById(rootView, id);
      if (tvProduction == null) {
        break missingId;
      }

      id = R.id.tvShopping;
      TextView tvShopping = ViewBindings.findChildViewById(rootView, id);
      if (tvShopping == null) {
        break missingId;
      }

      id = R.id.tv_shopping_red_dot;
      TextView tvShoppingRedDot = ViewBindings.findChildViewById(rootView, id);
      if (tvShoppingRedDot == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several neighbours share
      // a type, so a swap compiles but wires the wrong views.
      return new MainTabBinding((LinearLayout) rootView, ivHome, ivMessage, ivMine, ivProduction,
          ivShopping, llHome, llMessage, llMine, llProduction, llShopping, tvHome, tvMessage,
          tvMine, tvMineRedDot, tvProduction, tvShopping, tvShoppingRedDot, tvUnread);
    }
    // getResourceName throws Resources.NotFoundException if id is unknown, replacing the intended
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
