/*
 * Declares a data-binding holder for the user info screen. It exposes the layout's child views as
 * final fields and holds a nullable editable flag, leaving the variable setter to a subclass. The
 * static inflate methods inflate R.layout.activity_user_info through
 * ViewDataBinding.inflateInternal, which hands back the concrete binding that fills these fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ts.trinax.R;
import com.ts.trinax.base.ui.TitleView;

public abstract class ActivityUserInfoBinding extends ViewDataBinding  {

  public final ImageView iconVisible;

  public final ConstraintLayout itemMobile;

  public final ConstraintLayout itemName;

  public final ImageFilterView ivHead;

  public final ImageView mobileArrow;

  public final ImageView nameArrow;

  public final TitleView title;

  public final TextView tvNameTitle;

  public final TextView tvPhone;

  public final TextView tvStar;

  public final TextView tvUserName;

  public final TextView tvWriteOff;

  /**
   * The only bindable variable. It is not final because the subclass's setEditable writes it after
   * construction, and it stays null until that call.
   */
  public Boolean editable;
  public ActivityUserInfoBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView iconVisible, ConstraintLayout itemMobile, ConstraintLayout itemName,
      ImageFilterView ivHead, ImageView mobileArrow, ImageView nameArrow, TitleView title,
      TextView tvNameTitle, TextView tvPhone, TextView tvStar, TextView tvUserName,
      TextView tvWriteOff) {
    // localFieldCount is the number of observable fields the binding watches; the subclass passes
    // 0.
    super(bindingComponent, root, localFieldCount);
    this.iconVisible = iconVisible;
    this.itemMobile = itemMobile;
    this.itemName = itemName;
    this.ivHead = ivHead;
    this.mobileArrow = mobileArrow;
    this.nameArrow = nameArrow;
    this.title = title;
    this.tvNameTitle = tvNameTitle;
    this.tvPhone = tvPhone;
    this.tvStar = tvStar;
    this.tvUserName = tvUserName;
    this.tvWriteOff = tvWriteOff;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null binding component, so inflation goes through the two-argument overload
    // with no parent.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // inflateInternal gets a null parent and attachToParent false, so the returned root has no
    // layout params from a container; the caller must set it as content or add it itself.
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, null, false, bindingComponent);
  }


  public abstract void setEditable(@Nullable Boolean editable);

}
