/*
 * Binds the frag_production layout. inflate inflates it detached, optionally adds it to a parent,
 * and passes the root to bind. bind looks up six children by id in order and wraps them with the
 * root. A missing child stops bind with a NullPointerException naming that child's id, so a
 * binding returned by bind never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ts.trinax.R;

import androidx.viewbinding.ViewBindings;

public final class ProductionFragmentBinding {
    public final EditText etSearch;
    public final ImageView ivBackground;
    public final ImageView ivClear;
    public final LinearLayout llSearch;
    public final ConstraintLayout rootView;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public ProductionFragmentBinding(ConstraintLayout rootView, EditText etSearch, ImageView ivBackground, ImageView ivClear, LinearLayout llSearch, TabLayout tabLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.ivBackground = ivBackground;
        this.ivClear = ivClear;
        this.llSearch = llSearch;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Returns the root given to bind, typed as ConstraintLayout.
     */
    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    /**
     * No parent and no attaching; the caller places the returned root.
     */
    public static ProductionFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProductionFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the layout root, which bind casts, and addView does the
        // attaching afterward. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.frag_production, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProductionFragmentBinding bind(View rootView) {
        // id is reassigned before each lookup, so after a failure it still names the view that was
        // not found.
        int id = R.id.etSearch;
        EditText etSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
        if (etSearch != null) {
            // Field names differ from the ids here: ivBackground comes from ivBg, tabLayout from
            // tab and viewPager from vp.
            id = R.id.ivBg;
            ImageView ivBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBackground != null) {
                id = R.id.iv_clear;
                ImageView ivClear = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivClear != null) {
                    id = R.id.ll_search;
                    LinearLayout llSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (llSearch != null) {
                        id = R.id.tab;
                        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
                        if (tabLayout != null) {
                            id = R.id.vp;
                            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
                            if (viewPager != null) {
                                // The root must be a ConstraintLayout, or this cast throws.
                                return new ProductionFragmentBinding((ConstraintLayout) rootView, etSearch, ivBackground, ivClear, llSearch, tabLayout, viewPager);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
