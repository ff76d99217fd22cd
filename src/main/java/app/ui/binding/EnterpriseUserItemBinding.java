/*
 * Binds the item_search_enterprise_users layout. inflate inflates it detached and adds it to the
 * parent only when asked. It then passes the root to bind, which finds the avatar, name and
 * divider children by id and wraps them with the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ts.trinax.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

public final class EnterpriseUserItemBinding {
    public final CircleImageView avatar;
    public final View vDivide;
    public final TextView name;
    public final FrameLayout rootView;

    public EnterpriseUserItemBinding(FrameLayout rootView, CircleImageView avatar, TextView name, View vDivide) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.name = name;
        this.vDivide = vDivide;
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static EnterpriseUserItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, which bind needs;
        // addView does the attaching afterward.
        View root = inflater.inflate(R.layout.item_search_enterprise_users, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EnterpriseUserItemBinding bind(View rootView) {
        // id always holds the id being looked up, so on failure the exception names the first
        // missing child, checked in the order avatar, name, divider.
        int id = R.id.iv_avatar;
        CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
        if (avatar != null) {
            id = R.id.tv_name;
            TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (name != null) {
                id = R.id.v_divide;
                View divider = ViewBindings.findChildViewById(rootView, id);
                if (divider != null) {
                    // Requires the root to be a FrameLayout; any other root type makes this cast
                    // throw ClassCastException.
                    return new EnterpriseUserItemBinding((FrameLayout) rootView, avatar, name, divider);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
