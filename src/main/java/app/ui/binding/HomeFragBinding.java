/*
 * Gives typed access to the views of the frag_home layout so callers can reach them without
 * repeated id lookups. The inflate methods build the view tree from that layout and pass its root
 * to bind. bind finds each required view under that root in field order, stops at the first id it
 * cannot find and throws with that id's resource name, and otherwise hands every view to the
 * constructor. The constructor only stores what it is given. So a HomeFragBinding returned by bind
 * always has all twenty-three child fields filled and a root that is a ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ts.trinax.R;
import com.ts.trinax.base.ui.NoScrollRecyclerView;
import com.youth.banner.Banner;

/**
 * Every field is public and final and set once in the constructor, so an instance stays tied to
 * the one view tree it was built from; a fresh tree needs a new instance from inflate or bind.
 */
public final class HomeFragBinding {
  /**
   * The same view object that bind received, returned again by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * One of two Banner fields; noticeMsg is found under its own id, so the two are separate view
   * objects.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout flProductNew;

  @NonNull
  public final FrameLayout flProductNew2;

  @NonNull
  public final LinearLayout homeMenuContainer;

  @NonNull
  public final ImageView ivIconsBg;

  @NonNull
  public final ImageView ivNewProduct;

  @NonNull
  public final LinearLayout llHelpCategories;

  @NonNull
  public final LinearLayout llHelpCenter;

  @NonNull
  public final LinearLayout llNoticeMsg;

  @NonNull
  public final LinearLayout llProductHot;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final Banner noticeMsg;

  /**
   * Declared as NoScrollRecyclerView, so the view under rv_icons must be that class or a subclass,
   * or bind throws ClassCastException at the lookup.
   */
  @NonNull
  public final NoScrollRecyclerView rvIcons;

  @NonNull
  public final NoScrollRecyclerView rvProductHot;

  @NonNull
  public final NoScrollRecyclerView rvProductNew;

  /**
   * The only list field typed as a plain RecyclerView, so any RecyclerView under
   * rv_recommendations is accepted.
   */
  @NonNull
  public final RecyclerView rvRecommendations;

  @NonNull
  public final TextView tvHelpCenterMore;

  @NonNull
  public final TextView tvHelpCenterTitle;

  @NonNull
  public final TextView tvHomeMenuCollapse;

  @NonNull
  public final TextView tvHotProductShowMore;

  @NonNull
  public final TextView tvNewProductShowMore;

  @NonNull
  public final TextView tvRecommendShowMore;

  @NonNull
  public final TextView tvRecommendTitle;

  public HomeFragBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull FrameLayout flProductNew, @NonNull FrameLayout flProductNew2,
      @NonNull LinearLayout homeMenuContainer, @NonNull ImageView ivIconsBg,
      @NonNull ImageView ivNewProduct, @NonNull LinearLayout llHelpCategories,
      @NonNull LinearLayout llHelpCenter, @NonNull LinearLayout llNoticeMsg,
      @NonNull LinearLayout llProductHot, @NonNull LinearLayout llRecommend,
      @NonNull Banner noticeMsg, @NonNull NoScrollRecyclerView rvIcons,
      @NonNull NoScrollRecyclerView rvProductHot, @NonNull NoScrollRecyclerView rvProductNew,
      @NonNull RecyclerView rvRecommendations, @NonNull TextView tvHelpCenterMore,
      @NonNull TextView tvHelpCenterTitle, @NonNull TextView tvHomeMenuCollapse,
      @NonNull TextView tvHotProductShowMore, @NonNull TextView tvNewProductShowMore,
      @NonNull TextView tvRecommendShowMore, @NonNull TextView tvRecommendTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.flProductNew = flProductNew;
    this.flProductNew2 = flProductNew2;
    this.homeMenuContainer = homeMenuContainer;
    this.ivIconsBg = ivIconsBg;
    this.ivNewProduct = ivNewProduct;
    this.llHelpCategories = llHelpCategories;
    this.llHelpCenter = llHelpCenter;
    this.llNoticeMsg = llNoticeMsg;
    this.llProductHot = llProductHot;
    this.llRecommend = llRecommend;
    this.noticeMsg = noticeMsg;
    this.rvIcons = rvIcons;
    this.rvProductHot = rvProductHot;
    this.rvProductNew = rvProductNew;
    this.rvRecommendations = rvRecommendations;
    this.tvHelpCenterMore = tvHelpCenterMore;
    this.tvHelpCenterTitle = tvHelpCenterTitle;
    this.tvHomeMenuCollapse = tvHomeMenuCollapse;
    this.tvHotProductShowMore = tvHotProductShowMore;
    this.tvNewProductShowMore = tvNewProductShowMore;
    this.tvRecommendShowMore = tvRecommendShowMore;
    this.tvRecommendTitle = tvRecommendTitle;
  }

  /**
   * Returns the exact ConstraintLayout passed to bind, which is the view to attach or hand back as
   * the screen's content.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater creates no LayoutParams for the root, so the root's layout_
   * attributes from frag_home are not applied until the view is added somewhere.
   */
  @NonNull
  public static HomeFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true LayoutInflater returns the
    // parent instead of the layout root, and bind needs the root; a non-null parent still supplies
    // LayoutParams here.
    View root = inflater.inflate(R.layout.frag_home, parent, false);
    // Attaching is done by hand after inflating, so attachToParent true needs a non-null parent,
    // since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated view whose tree holds these ids, not only one from inflate; the
   * root itself must be a ConstraintLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static HomeFragBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the failing id,
    // which is why id is declared outside it. A full pass returns from inside the block, so the
    // code after it runs only on failure.
    missingId: {
      id = R.id.banner;
      // findChildViewById is generic, so its result is cast to Banner on assignment; a view with
      // this id but of another class throws ClassCastException here rather than taking the
      // missing-id path.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.fl_product_new;
      FrameLayout flProductNew = ViewBindings.findChildViewById(rootView, id);
      if (flProductNew == null) {
        break missingId;
      }

      id = R.id.fl_product_new2;
      FrameLayout flProductNew2 = ViewBindings.findChildViewById(rootView, id);
      if (flProductNew2 == null) {
        break missingId;
      }

      id = R.id.home_menu_container;
      LinearLayout homeMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeMenuContainer == null) {
        break missingId;
      }

      id = R.id.iv_icons_bg;
      ImageView ivIconsBg = ViewBindings.findChildViewById(rootView, id);
      if (ivIconsBg == null) {
        break missingId;
      }

      id = R.id.iv_new_product;
      ImageView ivNewProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivNewProduct == null) {
        break missingId;
      }

      id = R.id.ll_help_categories;
      LinearLayout llHelpCategories = ViewBindings.findChildViewById(rootView, id);
      if (llHelpCategories == null) {
        break missingId;
      }

      id = R.id.ll_help_center;
      LinearLayout llHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (llHelpCenter == null) {
        break missingId;
      }

      id = R.id.ll_notice_msg;
      LinearLayout llNoticeMsg = ViewBindings.findChildViewById(rootView, id);
      if (llNoticeMsg == null) {
        break missingId;
      }

      id = R.id.ll_product_hot;
      LinearLayout llProductHot = ViewBindings.findChildViewById(rootView, id);
      if (llProductHot == null) {
        break missingId;
      }

      id = R.id.ll_recommend;
      LinearLayout llRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llRecommend == null) {
        break missingId;
      }

      id = R.id.notice_msg;
      Banner noticeMsg = ViewBindings.findChildViewById(rootView, id);
      if (noticeMsg == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first gap. For example, if rv_icons is absent,
      // the twelve lookups before it succeed, id is left at R.id.rv_icons, and the message ends
      // with that id's full name in package:id/rv_icons form.
      id = R.id.rv_icons;
      NoScrollRecyclerView rvIcons = ViewBindings.findChildViewById(rootView, id);
      if (rvIcons == null) {
        break missingId;
      }

      id = R.id.rv_product_hot;
      NoScrollRecyclerView rvProductHot = ViewBindings.findChildViewById(rootView, id);
      if (rvProductHot == null) {
        break missingId;
      }

      id = R.id.rv_product_new;
      NoScrollRecyclerView rvProductNew = ViewBindings.findChildViewById(rootView, id);
      if (rvProductNew == null) {
        break missingId;
      }

      id = R.id.rv_recommendations;
      RecyclerView rvRecommendations = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendations == null) {
        break missingId;
      }

      id = R.id.tv_help_center_more;
      TextView tvHelpCenterMore = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpCenterMore == null) {
        break missingId;
      }

      id = R.id.tv_help_center_title;
      TextView tvHelpCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpCenterTitle == null) {
        break missingId;
      }

      id = R.id.tv_home_menu_collapse;
      TextView tvHomeMenuCollapse = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeMenuCollapse == null) {
        break missingId;
      }

      id = R.id.tv_hot_product_show_more;
      TextView tvHotProductShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvHotProductShowMore == null) {
        break missingId;
      }

      id = R.id.tv_new_product_show_more;
      TextView tvNewProductShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvNewProductShowMore == null) {
        break missingId;
      }

      id = R.id.tv_recommend_show_more;
      TextView tvRecommendShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendShowMore == null) {
        break missingId;
      }

      id = R.id.tv_recommend_title;
      TextView tvRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups found a view; the root's class is checked only
      // here, after the child lookups.
      return new HomeFragBinding((ConstraintLayout) rootView, banner, flProductNew, flProductNew2,
          homeMenuContainer, ivIconsBg, ivNewProduct, llHelpCategories, llHelpCenter, llNoticeMsg,
          llProductHot, llRecommend, noticeMsg, rvIcons, rvProductHot, rvProductNew,
          rvRecommendations, tvHelpCenterMore, tvHelpCenterTitle, tvHomeMenuCollapse,
          tvHotProductShowMore, tvNewProductShowMore, tvRecommendShowMore, tvRecommendTitle);
    }
    // Only the first missing view is named, even when several are absent, because the block stops
    // at the first break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
