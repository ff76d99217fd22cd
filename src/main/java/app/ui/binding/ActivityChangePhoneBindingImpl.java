/*
 * Concrete binding for the change-phone layout that turns the single Boolean nextStep into
 * visibility and text on five views. Setting nextStep, directly or through setVariable, records a
 * dirty bit under the object's lock and requests a rebind. executeBindings later takes and clears
 * the dirty bits, derives every value from nextStep and writes those values to the views.
 * invalidateAll runs at the end of construction and marks a full rebind, so the first pass sets
 * the views even if nextStep is never assigned. Outside the constructor, dirtyFlags is only read
 * or written inside synchronized (this).
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ts.trinax.R;
import com.ts.trinax.base.ui.TitleView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityChangePhoneBindingImpl extends ActivityChangePhoneBinding {

    /**
     * Maps layout ids to slots in the bindings array for views that only need a reference. Slots 6
     * to 19 come from this table; slots 0 to 5 hold the tagged views this class updates or keeps.
     */
    public static final SparseIntArray sViewsWithIds;
    // bit 0: nextStep changed, bit 1: full rebind requested
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;
    public final LinearLayout layoutOldStep;
    public final LinearLayout layoutNewStep;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.title, 6);
        sparseIntArray.put(R.id.layout_tips, 7);
        sparseIntArray.put(R.id.icon_tips, 8);
        sparseIntArray.put(R.id.tv_old_number, 9);
        sparseIntArray.put(R.id.layout_form, 10);
        sparseIntArray.put(R.id.et_old_code, 11);
        sparseIntArray.put(R.id.vOldCodeDivide, 12);
        sparseIntArray.put(R.id.btn_old_code, 13);
        sparseIntArray.put(R.id.et_new_number, 14);
        sparseIntArray.put(R.id.vNewNumDivide, 15);
        sparseIntArray.put(R.id.et_new_code, 16);
        sparseIntArray.put(R.id.vNewCodeDivide, 17);
        sparseIntArray.put(R.id.btn_new_code, 18);
        sparseIntArray.put(R.id.btn_cancel, 19);
    }

    public ActivityChangePhoneBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The array has 20 slots, one for each index from 0 to 19 used below.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 20, null, sViewsWithIds));
    }

    public ActivityChangePhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices decide which view fills which field, e.g. slot 5 becomes btnNext and slot 3
        // becomes layoutOldPhone. localFieldCount is 0 because nothing observable is tracked.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[19], (AppCompatButton) bindings[18], (AppCompatButton) bindings[5], (AppCompatButton) bindings[13], (EditText) bindings[16], (EditText) bindings[14], (EditText) bindings[11], (ConstraintLayout) bindings[3], (ImageView) bindings[8], (TextView) bindings[2], (LinearLayout) bindings[10], (ConstraintLayout) bindings[7], (TitleView) bindings[6], (TextView) bindings[9], (View) bindings[17], (View) bindings[15], (View) bindings[12]);
        // Marks every bit dirty until invalidateAll below replaces the value with the full-rebind
        // bit alone.
        this.dirtyFlags = -1L;
        // Clears the tags that mapBindings used to find these views.
        this.btnNext.setTag(null);
        this.layoutOldPhone.setTag(null);
        this.tvStepTitle.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[1];
        this.layoutOldStep = linearLayout;
        linearLayout.setTag(null);
        LinearLayout linearLayout2 = (LinearLayout) bindings[4];
        this.layoutNewStep = linearLayout2;
        linearLayout2.setTag(null);
        // Ties this binding to the root view so the binding can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setNextStep((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setNextStep(Boolean nextStep) {
        // The value is stored before the dirty bit is set, so a rebind triggered by requestRebind
        // reads the new value.
        this.mNextStep = nextStep;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Notifies property listeners with the same id 2, then schedules executeBindings instead
        // of updating the views right away.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, since no observable fields are registered.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so a setNextStep that arrives during binding
        // sets a fresh bit and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean nextStep = this.mNextStep;
        int nextStepViewVISIBLE = 0;
        String nextStepViewString = null;
        int oldStepViewVISIBLE = 0;
        String oldStepViewString = null;
        int nextStepViewoldStepViewVISIBLE = 0;
        // Mask 3 keeps bit 0 and bit 1, so either a new nextStep or a full rebind recomputes the
        // values.
        long changedFlags = dirtyFlags & 3;
        if (changedFlags != 0) {
            // Null unboxes to false. Example: true shows layoutOldPhone and layoutOldStep, hides
            // layoutNewStep, and gives btnNext and tvStepTitle the first string of each pair;
            // false or null does the reverse.
            boolean isOldStep = ViewDataBinding.safeUnbox(nextStep);
            if (changedFlags != 0) {
                if (isOldStep) {
                    // These higher bits go only into the local copy. The later test masks with 3,
                    // so they do not change which views are written.
                    dirtyFlags |= 8 | 32 | 128;
                    nextStepViewVISIBLE = 512;
                } else {
                    dirtyFlags |= 4 | 16 | 64;
                    nextStepViewVISIBLE = 256;
                }
                dirtyFlags |= nextStepViewVISIBLE;
            }
            nextStepViewoldStepViewVISIBLE = isOldStep ? View.VISIBLE : View.GONE;
            nextStepViewString = isOldStep ? "下一步" : "确定";
            oldStepViewVISIBLE = isOldStep ? View.GONE : View.VISIBLE;
            oldStepViewString = isOldStep ? "原手机号验证" : "新手机号绑定";
        }
        // Uses the same mask as above, so the views are written exactly when the values were
        // computed.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.btnNext, nextStepViewString);
            this.layoutOldPhone.setVisibility(nextStepViewoldStepViewVISIBLE);
            TextViewBindingAdapter.setText(this.tvStepTitle, oldStepViewString);
            this.layoutOldStep.setVisibility(nextStepViewoldStepViewVISIBLE);
            this.layoutNewStep.setVisibility(oldStepViewVISIBLE);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which leaves only the full-rebind bit; executeBindings
            // treats that bit the same as a nextStep change.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
