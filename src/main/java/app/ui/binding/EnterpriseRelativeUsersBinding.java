/*
 * Binds the frag_enterprise_relative_users layout, whose root is itself the list, so no child
 * lookup is needed. bind rejects a null root and casts it to RecyclerView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ts.trinax.R;

public final class EnterpriseRelativeUsersBinding {
    
    public final RecyclerView rootView;
    
    public final RecyclerView recyclerView;
    
    /**
     * When built by bind, both arguments are the same object, so rootView and recyclerView refer
     * to one view.
     */
    public EnterpriseRelativeUsersBinding(RecyclerView rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }
    
    public RecyclerView getRoot() {
        return rootView;
    }
    
    public static EnterpriseRelativeUsersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static EnterpriseRelativeUsersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the RecyclerView itself. attachToParent
        // true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.frag_enterprise_relative_users, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public static EnterpriseRelativeUsersBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a RecyclerView fails here with ClassCastException.
        RecyclerView recyclerView = (RecyclerView) rootView;
        return new EnterpriseRelativeUsersBinding((RecyclerView) rootView, recyclerView);
    }
}
