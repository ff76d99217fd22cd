/*
 * Binds the item_production_detail_image layout, whose root is the ImageView itself, so rootView
 * and imageView end up as one object. Only the inflate method that takes a parent exists, so
 * callers pass a parent, or null with attachToParent false.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ts.trinax.R;

public final class ProductionDetailImageBinding {
    
    public final ImageView rootView;
    
    public final ImageView imageView;
    
    public ProductionDetailImageBinding(ImageView rootView, ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }
    
    public ImageView getRoot() {
        return rootView;
    }
    
    /**
     * attachToParent true with a null parent throws NullPointerException at addView, after
     * inflation has already happened.
     */
    public static ProductionDetailImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_production_detail_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public static ProductionDetailImageBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Fails with ClassCastException if the inflated root is not an ImageView.
        ImageView imageView = (ImageView) rootView;
        return new ProductionDetailImageBinding((ImageView) rootView, imageView);
    }
}
