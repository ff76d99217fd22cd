/*
 * Binds the act_register_bind_enterprise layout and exposes its ten required children as typed
 * fields. These are a title view, a SmartRefreshLayout, the enterprise RecyclerView, a bottom
 * FrameLayout, two LinearLayouts, two add-enterprise text views, and ok and skip text views. Both
 * inflate methods lead to bind, which looks the ten up by id in a fixed order. It then either
 * builds the binding or throws with the resource name of the first missing id. Which views are
 * shown or used is left to callers; the binding only holds references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ts.trinax.R;
import com.ts.trinax.base.ui.TitleView;

public final class RegisterBindEnterpriseBinding {
    
    public final ConstraintLayout rootView;
    
    public final AppCompatTextView addEnterpriseButton;
    
    /**
     * Set from R.id.tv_add_enterprise2, a separate view from addEnterpriseButton. Both are
     * AppCompatTextView and sit next to each other in the constructor, so only their position
     * there decides which field gets which view.
     */
    public final AppCompatTextView addEnterpriseButton2;
    
    public final FrameLayout bottomContainer;
    
    /**
     * Set from R.id.ll_enterprise_bottom_empty. The constructor takes it as bottomEmptyLayout,
     * right after bottomLayout; both are LinearLayout, so swapping them would compile without
     * error.
     */
    public final LinearLayout llEnterpriseBottomEmpty;
    
    public final LinearLayout llEnterpriseBottom;
    
    public final RecyclerView enterpriseList;
    
    public final TextView okButton;
    
    public final SmartRefreshLayout refreshLayout;
    
    public final TextView skipButton;
    
    public final TitleView titleView;
    
    /**
     * Three pairs of adjacent parameters share a type: the two LinearLayouts, the two
     * AppCompatTextViews, and okButton with skipButton. Each pair must stay in the order bind
     * passes it, because the compiler cannot catch a swap.
     */
    public RegisterBindEnterpriseBinding(
        ConstraintLayout rootView, FrameLayout bottomContainer,
        LinearLayout bottomLayout, LinearLayout bottomEmptyLayout,
        SmartRefreshLayout refreshLayout, RecyclerView enterpriseList,
        TitleView titleView, AppCompatTextView addEnterpriseButton,
        AppCompatTextView addEnterpriseButton2, TextView okButton, TextView skipButton) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.llEnterpriseBottom = bottomLayout;
        this.llEnterpriseBottomEmpty = bottomEmptyLayout;
        this.refreshLayout = refreshLayout;
        this.enterpriseList = enterpriseList;
        this.titleView = titleView;
        this.addEnterpriseButton = addEnterpriseButton;
        this.addEnterpriseButton2 = addEnterpriseButton2;
        this.okButton = okButton;
        this.skipButton = skipButton;
    }
    
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    /**
     * With no parent, the root's layout attributes are not turned into layout parameters, and the
     * caller must attach the root itself.
     */
    public static RegisterBindEnterpriseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static RegisterBindEnterpriseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the ConstraintLayout root itself for bind. attachToParent
        // true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.act_register_bind_enterprise, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public static RegisterBindEnterpriseBinding bind(View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // Example: if tv_skip is the only view missing, nine lookups pass, the tenth breaks with
        // id set to R.id.tv_skip, and the exception names that id.
        missingId: {
            id = R.id.fl_bottom;
            FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }
            
            id = R.id.ll_enterprise_bottom;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }
            
            id = R.id.ll_enterprise_bottom_empty;
            LinearLayout bottomEmptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomEmptyLayout == null) {
                break missingId;
            }
            
            id = R.id.refreshLayout;
            // A view under R.id.refreshLayout that is not a SmartRefreshLayout causes
            // ClassCastException at this assignment rather than a break.
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            
            id = R.id.rv_enterprise;
            RecyclerView enterpriseList = ViewBindings.findChildViewById(rootView, id);
            if (enterpriseList == null) {
                break missingId;
            }
            
            // R.id.title is searched for only among the children of rootView, so the same id used
            // in another layout does not affect this lookup.
            id = R.id.title;
            TitleView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            
            id = R.id.tv_add_enterprise;
            AppCompatTextView addEnterpriseButton = ViewBindings.findChildViewById(rootView, id);
            if (addEnterpriseButton == null) {
                break missingId;
            }
            
            id = R.id.tv_add_enterprise2;
            AppCompatTextView addEnterpriseButton2 = ViewBindings.findChildViewById(rootView, id);
            if (addEnterpriseButton2 == null) {
                break missingId;
            }
            
            id = R.id.tv_ok;
            TextView okButton = ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }
            
            id = R.id.tv_skip;
            TextView skipButton = ViewBindings.findChildViewById(rootView, id);
            if (skipButton == null) {
                break missingId;
            }
            
            // Reached only when all ten lookups returned non-null. The root cast can still throw
            // ClassCastException, and the arguments must keep the constructor's order.
            return new RegisterBindEnterpriseBinding((ConstraintLayout) rootView,
                    bottomContainer, bottomLayout, bottomEmptyLayout, refreshLayout,
                    enterpriseList, titleView, addEnterpriseButton, addEnterpriseButton2,
                    okButton, skipButton);
        }
        // getResourceName gives the full package:type/entry name of the id that broke the block,
        // and it throws Resources.NotFoundException for an unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
