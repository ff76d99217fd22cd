/*
 * Concrete binding for the user info layout. The static sViewsWithIds table maps each view ID to a
 * slot in the array that mapBindings fills from the root's view tree. The three-argument
 * constructor casts each slot to the type the superclass expects. A single long of dirty flags,
 * guarded by synchronizing on the binding, tracks pending work: invalidateAll sets it and requests
 * a rebind, hasPendingBindings reads it, and executeBindings clears it. setVariable routes
 * variable ID 1 to setEditable.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ts.trinax.R;

public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding  {

  /**
   * Slots 1 to 12 index the bindings array, and slot 0 is the root layout, which is why
   * mapBindings is asked for 13 slots. Changing a slot here means changing the matching cast index
   * in the constructor.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.iv_head, 2);
    sViewsWithIds.put(R.id.item_name, 3);
    sViewsWithIds.put(R.id.tvNameTitle, 4);
    sViewsWithIds.put(R.id.tvStar, 5);
    sViewsWithIds.put(R.id.name_arrow, 6);
    sViewsWithIds.put(R.id.tvUserName, 7);
    sViewsWithIds.put(R.id.item_mobile, 8);
    sViewsWithIds.put(R.id.mobile_arrow, 9);
    sViewsWithIds.put(R.id.icon_visible, 10);
    sViewsWithIds.put(R.id.tv_phone, 11);
    sViewsWithIds.put(R.id.tvWriteOff, 12);
  }

  /**
   * Starts at -1, with all bits set, so a fresh binding reports pending work even before
   * invalidateAll stores 0x2.
   */
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public ActivityUserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @Nullable View root) {
    // mapBindings walks the root once and returns 13 views indexed by the slots in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null,
            sViewsWithIds));
  }
  public ActivityUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
          , (android.widget.ImageView) bindings[10]
          , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
          , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
          , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[2]
          , (android.widget.ImageView) bindings[9]
          , (android.widget.ImageView) bindings[6]
          , (com.ts.trinax.base.ui.TitleView) bindings[1]
          , (android.widget.TextView) bindings[4]
          , (android.widget.TextView) bindings[11]
          , (android.widget.TextView) bindings[5]
          , (android.widget.TextView) bindings[7]
          , (android.widget.TextView) bindings[12]
          );
    // The root sits in slot 0. Its tag is cleared first, and setRootTag then tags the root view
    // with this binding.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Must run last, once every field is assigned, because it schedules a rebind.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so any earlier dirty bits are replaced by the single bit 0x2.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only variable ID 1 is recognised; any other ID returns false. A non-Boolean value makes the
    // cast throw ClassCastException.
    if (1 == variableId) {
        setEditable((Boolean) variable);
        return true;
    }
    return false;
  }

    @Override
    public void setEditable(@Nullable Boolean Editable) {
        this.editable = Editable;
    }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, because localFieldCount is 0, so there is no change for
    // this callback to act on.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // After this, hasPendingBindings returns false until invalidateAll runs again.
        mDirtyFlags = 0L;
    }
  }

}
