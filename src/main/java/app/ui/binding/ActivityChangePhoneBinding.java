/*
 * Holds typed references to the views of the activity_change_phone layout, plus one Boolean
 * variable, nextStep, for a data-bound screen. The static inflate methods ask
 * ViewDataBinding.inflateInternal to inflate that layout with no parent and cast the result to
 * this type, so the binding it returns must be a subclass of this class. The constructor fills the
 * view fields once and they are never reassigned. nextStep is read through getNextStep and written
 * only by the subclass's setNextStep, which also schedules the views to be updated.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ts.trinax.R;
import com.ts.trinax.base.ui.TitleView;

public abstract class ActivityChangePhoneBinding extends ViewDataBinding {

    /**
     * Backing value for getNextStep. It starts null and only the subclass setter assigns it, so
     * null means it was never set.
     */
    protected Boolean mNextStep;

    public final AppCompatButton btnCancel;

    public final AppCompatButton btnNewCode;

    public final AppCompatButton btnNext;

    public final AppCompatButton btnOldCode;

    public final EditText etNewCode;

    public final EditText etNewNumber;

    public final EditText etOldCode;

    public final ImageView ivIconTips;

    public final LinearLayout layoutForm;

    public final ConstraintLayout layoutOldPhone;

    public final ConstraintLayout layoutTips;

    public final TitleView title;

    public final TextView tvOldNumber;

    public final TextView tvStepTitle;

    public final View vNewCodeDivide;

    public final View vNewNumDivide;

    public final View vOldCodeDivide;

    /**
     * The parameters do not follow field declaration order: the first ConstraintLayout goes to
     * layoutOldPhone, the first TextView to tvStepTitle and the second ConstraintLayout to
     * layoutTips. Callers must pass views in this parameter order, not in field order.
     */
    public ActivityChangePhoneBinding(Object obj, View view, int localFieldCount, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, AppCompatButton appCompatButton3, AppCompatButton appCompatButton4, EditText editText, EditText editText2, EditText editText3, ConstraintLayout constraintLayout, ImageView imageView, TextView textView, LinearLayout linearLayout, ConstraintLayout constraintLayout2, TitleView titleView, TextView textView2, View view2, View view3, View view4) {
        super(obj, view, localFieldCount);
        this.btnCancel = appCompatButton;
        this.btnNewCode = appCompatButton2;
        this.btnNext = appCompatButton3;
        this.btnOldCode = appCompatButton4;
        this.etNewCode = editText;
        this.etNewNumber = editText2;
        this.etOldCode = editText3;
        this.layoutOldPhone = constraintLayout;
        this.ivIconTips = imageView;
        this.tvStepTitle = textView;
        this.layoutForm = linearLayout;
        this.layoutTips = constraintLayout2;
        this.title = titleView;
        this.tvOldNumber = textView2;
        this.vNewCodeDivide = view2;
        this.vNewNumDivide = view3;
        this.vOldCodeDivide = view4;
    }

    public static ActivityChangePhoneBinding inflate(LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null binding component.
        return inflate(layoutInflater, null);
    }

    public static ActivityChangePhoneBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // No parent and attachToRoot false, so the returned root is detached and the caller must
        // add it to a view hierarchy itself.
        return (ActivityChangePhoneBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_change_phone, null, false, bindingComponent);
    }

    public Boolean getNextStep() {
        return this.mNextStep;
    }

    public abstract void setNextStep(Boolean bool);
}
