/*
 * Gives typed access to the root and nineteen child views of the fragment_product_list layout.
 * inflate inflates the layout without attaching it, optionally adds it to a parent, and hands the
 * root to bind. bind looks up each required child by id in a fixed order and, once all are found,
 * builds the binding through the constructor, which stores them in final fields. If any child is
 * missing, bind stops at that point and throws a NullPointerException naming it, so a binding
 * built by bind has every field non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ts.trinax.R;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once in the constructor; the class keeps no other state.
 */
public final class ProductListFragmentBinding {
    public final EditText etLengthMax;
    public final EditText etLengthMin;
    public final EditText etWattMax;
    public final EditText etWattMin;
    public final EditText etWidthMax;
    public final EditText etWidthMin;
    public final LinearLayout llLong;
    public final LinearLayout llOption;
    public final LinearLayout llOptionsDisplay;
    public final LinearLayout llPowerOption;
    public final LinearLayout llSizeOption;
    public final LinearLayout llWatt;
    public final LinearLayout llWidth;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView rvProduction;
    /**
     * Root of the inflated layout. bind casts it to ConstraintLayout, so the layout's root must be
     * of that type.
     */
    public final ConstraintLayout rootView;
    public final TextView tvConfirm;
    public final TextView tvPowerOption;
    public final TextView tvRest;
    public final TextView tvSizeOption;

    /**
     * Stores the arguments as given, with no null checks; bind calls this only after every lookup
     * has succeeded.
     */
    public ProductListFragmentBinding(ConstraintLayout rootView, EditText etLengthMax, EditText etLengthMin, EditText etWattMax, EditText etWattMin, EditText etWidthMax, EditText etWidthMin, LinearLayout llLong, LinearLayout llOption, LinearLayout llOptionsDisplay, LinearLayout llPowerOption, LinearLayout llSizeOption, LinearLayout llWatt, LinearLayout llWidth, SmartRefreshLayout refreshLayout, RecyclerView rvProduction, TextView tvConfirm, TextView tvPowerOption, TextView tvRest, TextView tvSizeOption) {
        this.rootView = rootView;
        this.etLengthMax = etLengthMax;
        this.etLengthMin = etLengthMin;
        this.etWattMax = etWattMax;
        this.etWattMin = etWattMin;
        this.etWidthMax = etWidthMax;
        this.etWidthMin = etWidthMin;
        this.llLong = llLong;
        this.llOption = llOption;
        this.llOptionsDisplay = llOptionsDisplay;
        this.llPowerOption = llPowerOption;
        this.llSizeOption = llSizeOption;
        this.llWatt = llWatt;
        this.llWidth = llWidth;
        this.refreshLayout = refreshLayout;
        this.rvProduction = rvProduction;
        this.tvConfirm = tvConfirm;
        this.tvPowerOption = tvPowerOption;
        this.tvRest = tvRest;
        this.tvSizeOption = tvSizeOption;
    }

    /**
     * Returns the same root that was passed to bind.
     */
    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    /**
     * Shorthand with no parent and no attaching; the caller adds the returned root itself.
     */
    public static ProductListFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProductListFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent still supplies layout parameters to the inflated root, while false keeps inflate
        // returning that root instead of the parent, which is what bind expects.
        View root = inflater.inflate(R.layout.fragment_product_list, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order and each success nests the next. id is reassigned before every
     * lookup, so whichever lookup fails leaves its own id for the error message.
     */
    public static ProductListFragmentBinding bind(View rootView) {
        int id = R.id.et_length_max;
        // findChildViewById returns null when no view with the id is found, which is what each
        // check tests.
        EditText etLengthMax = (EditText) ViewBindings.findChildViewById(rootView, id);
        if (etLengthMax != null) {
            id = R.id.et_length_min;
            EditText etLengthMin = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etLengthMin != null) {
                // These ids must match the layout's ids exactly as written, or bind fails at this
                // step.
                id = R.id.etWattMax;
                EditText etWattMax = (EditText) ViewBindings.findChildViewById(rootView, id);
                if (etWattMax != null) {
                    id = R.id.etWattMin;
                    EditText etWattMin = (EditText) ViewBindings.findChildViewById(rootView, id);
                    if (etWattMin != null) {
                        id = R.id.etWidthMax;
                        EditText etWidthMax = (EditText) ViewBindings.findChildViewById(rootView, id);
                        if (etWidthMax != null) {
                            id = R.id.etWidthMin;
                            EditText etWidthMin = (EditText) ViewBindings.findChildViewById(rootView, id);
                            if (etWidthMin != null) {
                                // The seven LinearLayouts are checked next, in the same order as
                                // the constructor parameters.
                                id = R.id.llLong;
                                LinearLayout llLong = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (llLong != null) {
                                    id = R.id.llOption;
                                    LinearLayout llOption = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (llOption != null) {
                                        id = R.id.llOptionsDisplay;
                                        LinearLayout llOptionsDisplay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (llOptionsDisplay != null) {
                                            id = R.id.llPowerOption;
                                            LinearLayout llPowerOption = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (llPowerOption != null) {
                                                id = R.id.llSizeOption;
                                                LinearLayout llSizeOption = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (llSizeOption != null) {
                                                    id = R.id.llWatt;
                                                    LinearLayout llWatt = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (llWatt != null) {
                                                        id = R.id.llWidth;
                                                        LinearLayout llWidth = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (llWidth != null) {
                                                            // Each lookup starts from rootView, so how
                                                            // refreshLayout and rvProduction are nested inside
                                                            // the layout does not affect finding them.
                                                            id = R.id.refreshLayout;
                                                            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (refreshLayout != null) {
                                                                id = R.id.rvProduction;
                                                                RecyclerView rvProduction = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                if (rvProduction != null) {
                                                                    id = R.id.tvConfirm;
                                                                    TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvConfirm != null) {
                                                                        id = R.id.tvPowerOption;
                                                                        TextView tvPowerOption = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvPowerOption != null) {
                                                                            id = R.id.tvRest;
                                                                            TextView tvRest = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvRest != null) {
                                                                                id = R.id.tvSizeOption;
                                                                                TextView tvSizeOption = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvSizeOption != null) {
                                                                                    // Reached only when all nineteen lookups returned
                                                                                    // non-null. The root cast throws ClassCastException
                                                                                    // if the layout root is not a ConstraintLayout.
                                                                                    return new ProductListFragmentBinding((ConstraintLayout) rootView, etLengthMax, etLengthMin, etWattMax, etWattMin, etWidthMax, etWidthMin, llLong, llOption, llOptionsDisplay, llPowerOption, llSizeOption, llWatt, llWidth, refreshLayout, rvProduction, tvConfirm, tvPowerOption, tvRest, tvSizeOption);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if tvRest is missing, id still holds R.id.tvRest, so the message ends with that
        // resource's full name. getResourceName itself throws if the resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
