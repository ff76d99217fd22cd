/*
 * Binds the item_production_detail_images layout: a ConstraintLayout root with a LinearLayout
 * title row, a NoScrollRecyclerView of images and a description TextView. inflate always creates
 * the root unattached, optionally adds it to the parent, then calls bind. bind finds the three
 * children in order and throws an exception naming the first one that is absent. There is no
 * inflate method that works without a parent argument.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ts.trinax.R;
import com.ts.trinax.base.ui.NoScrollRecyclerView;

public final class ProductionDetailImagesBinding {
    
    public final ConstraintLayout rootView;
    
    public final NoScrollRecyclerView productionImagesList;
    
    public final TextView productionDescription;
    
    public final LinearLayout titleLayout;
    
    public ProductionDetailImagesBinding(
        ConstraintLayout rootView, LinearLayout titleLayout,
        NoScrollRecyclerView productionImagesList, TextView productionDescription) {
        this.rootView = rootView;
        this.titleLayout = titleLayout;
        this.productionImagesList = productionImagesList;
        this.productionDescription = productionDescription;
    }
    
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    public static ProductionDetailImagesBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes inflate return the ConstraintLayout root rather than the
        // parent. attachToParent true requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_production_detail_images, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public static ProductionDetailImagesBinding bind(View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // Example: if the layout lacks tvProductionDesc, llTitle and rvProductionImg are found, id
        // is left at R.id.tvProductionDesc when the block breaks, and the exception names it.
        missingId: {
            id = R.id.llTitle;
            LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }
            
            id = R.id.rvProductionImg;
            // The lookup type is NoScrollRecyclerView, so a view of another class under
            // rvProductionImg throws ClassCastException instead of breaking out of the block.
            NoScrollRecyclerView productionImagesList = ViewBindings.findChildViewById(rootView, id);
            if (productionImagesList == null) {
                break missingId;
            }
            
            id = R.id.tvProductionDesc;
            TextView productionDescription = ViewBindings.findChildViewById(rootView, id);
            if (productionDescription == null) {
                break missingId;
            }
            
            // The root is cast only after the three lookups, so a wrongly typed root is reported
            // only once every child is present.
            return new ProductionDetailImagesBinding((ConstraintLayout) rootView,
                    titleLayout, productionImagesList, productionDescription);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
