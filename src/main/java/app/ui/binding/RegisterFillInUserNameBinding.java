/*
 * Binds the act_register_fill_in_user_name layout and exposes eleven views as fields. These are a
 * user-name AppCompatEditText, the province name, star, title and arrow, the name star and title,
 * a next-step text view, a title view and two plain divider Views. Either inflate method ends in
 * bind, which looks up the eleven children in a fixed order and builds the binding only when all
 * exist; otherwise it throws naming the first missing id. Some field names keep the id prefixes
 * (etUserName, vDivider), while the constructor and bind use other names, so fields are matched to
 * views by parameter position.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ts.trinax.R;
import com.ts.trinax.base.ui.TitleView;

public final class RegisterFillInUserNameBinding {
    
    public final ConstraintLayout rootView;
    
    public final AppCompatEditText etUserName;
    
    /**
     * Typed as plain View, so any view class with id v_divider is accepted and no type mismatch
     * can occur.
     */
    public final View vDivider;
    
    public final ImageView provinceArrow;
    
    public final View vProvinceDivider;
    
    public final TextView nameStar;
    
    public final TextView nameTitle;
    
    public final AppCompatTextView nextStepButton;
    
    public final TextView provinceName;
    
    public final TextView provinceStar;
    
    public final TextView provinceTitle;
    
    public final TitleView titleView;
    
    /**
     * Five adjacent TextView parameters (nameStar through provinceTitle) and the two View dividers
     * can be swapped without a compile error. Their order must match the call at the end of bind
     * exactly.
     */
    public RegisterFillInUserNameBinding(
        ConstraintLayout rootView, AppCompatEditText userNameInput, ImageView provinceArrow,
        TitleView titleView, TextView nameStar, TextView nameTitle,
        AppCompatTextView nextStepButton, TextView provinceName, TextView provinceStar,
        TextView provinceTitle, View divider, View provinceDivider) {
        this.rootView = rootView;
        this.etUserName = userNameInput;
        this.provinceArrow = provinceArrow;
        this.titleView = titleView;
        this.nameStar = nameStar;
        this.nameTitle = nameTitle;
        this.nextStepButton = nextStepButton;
        this.provinceName = provinceName;
        this.provinceStar = provinceStar;
        this.provinceTitle = provinceTitle;
        this.vDivider = divider;
        this.vProvinceDivider = provinceDivider;
    }
    
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    /**
     * Passes no parent, so no layout parameters come from a container and the caller must attach
     * the root.
     */
    public static RegisterFillInUserNameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static RegisterFillInUserNameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the ConstraintLayout root for bind.
        // attachToParent true needs a non-null parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.act_register_fill_in_user_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public static RegisterFillInUserNameBinding bind(View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // Example: if only v_province_divider is missing, ten lookups succeed, the eleventh breaks
        // with id set to R.id.v_province_divider, and the exception names that id.
        missingId: {
            id = R.id.et_user_name;
            AppCompatEditText userNameInput = ViewBindings.findChildViewById(rootView, id);
            if (userNameInput == null) {
                break missingId;
            }
            
            id = R.id.province_arrow;
            ImageView provinceArrow = ViewBindings.findChildViewById(rootView, id);
            if (provinceArrow == null) {
                break missingId;
            }
            
            // R.id.title is also used by RegisterBindEnterpriseBinding. The search covers only the
            // children of this root, so the shared id does not clash.
            id = R.id.title;
            TitleView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            
            id = R.id.tv_name_star;
            TextView nameStar = ViewBindings.findChildViewById(rootView, id);
            if (nameStar == null) {
                break missingId;
            }
            
            id = R.id.tv_name_title;
            TextView nameTitle = ViewBindings.findChildViewById(rootView, id);
            if (nameTitle == null) {
                break missingId;
            }
            
            id = R.id.tv_next_step;
            // Looked up as AppCompatTextView, so a plain TextView under tv_next_step throws
            // ClassCastException instead of being reported as missing.
            AppCompatTextView nextStepButton = ViewBindings.findChildViewById(rootView, id);
            if (nextStepButton == null) {
                break missingId;
            }
            
            id = R.id.tv_province_name;
            TextView provinceName = ViewBindings.findChildViewById(rootView, id);
            if (provinceName == null) {
                break missingId;
            }
            
            id = R.id.tv_province_star;
            TextView provinceStar = ViewBindings.findChildViewById(rootView, id);
            if (provinceStar == null) {
                break missingId;
            }
            
            id = R.id.tv_province_title;
            TextView provinceTitle = ViewBindings.findChildViewById(rootView, id);
            if (provinceTitle == null) {
                break missingId;
            }
            
            id = R.id.v_divider;
            // Both dividers are looked up as View, so only absence, never a type mismatch, can
            // stop these two steps.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            
            id = R.id.v_province_divider;
            View provinceDivider = ViewBindings.findChildViewById(rootView, id);
            if (provinceDivider == null) {
                break missingId;
            }
            
            // Reached only after all eleven lookups succeed. The root cast to ConstraintLayout is
            // the last check that can throw.
            return new RegisterFillInUserNameBinding((ConstraintLayout) rootView, userNameInput,
                    provinceArrow, titleView, nameStar, nameTitle, nextStepButton,
                    provinceName, provinceStar, provinceTitle, divider, provinceDivider);
        }
        // Turns the id left from the break into its full resource name so the message is readable.
        // It throws Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
