/*
 * View binding for a swipeable list row showing an enterprise. inflate loads
 * R.layout.item_bind_enterprise_external, and bind resolves its content area, button strips and
 * action texts into final fields. The nested view with ID item is bound through
 * EnterpriseVerificationBinding.bind, so that block's own checks run in the middle of this bind
 * and can throw before the later lookups. Lookups run in a fixed order, and the first missing view
 * ends the bind with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.ts.trinax.R;

public final class EnterpriseBindItemBinding {
  @NonNull
  public final EasySwipeMenuLayout root;

  @NonNull
  public final LinearLayout content;

  /**
   * A nested binding rather than a view; its root field is the view found under ID item.
   */
  @NonNull
  public final EnterpriseVerificationBinding item;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout right;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvContract;

  @NonNull
  public final TextView tvDisplay;

  @NonNull
  public final TextView tvRebind;

  @NonNull
  public final TextView tvUnbind;

  public EnterpriseBindItemBinding(@NonNull EasySwipeMenuLayout root,
      @NonNull LinearLayout content, @NonNull EnterpriseVerificationBinding item,
      @NonNull LinearLayout llBtn, @NonNull LinearLayout right, @NonNull TextView tvApply,
      @NonNull TextView tvChannel, @NonNull TextView tvContract, @NonNull TextView tvDisplay,
      @NonNull TextView tvRebind, @NonNull TextView tvUnbind) {
    this.root = root;
    this.content = content;
    this.item = item;
    this.llBtn = llBtn;
    this.right = right;
    this.tvApply = tvApply;
    this.tvChannel = tvChannel;
    this.tvContract = tvContract;
    this.tvDisplay = tvDisplay;
    this.tvRebind = tvRebind;
    this.tvUnbind = tvUnbind;
  }

  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return root;
  }

  @NonNull
  public static EnterpriseBindItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is given parent for layout params but never attaches; addView happens only when
    // asked, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bind_enterprise_external, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterpriseBindItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // id is set before each lookup, so after a break it names the view that was missing.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.item;
      // Fetched as a plain View because EnterpriseVerificationBinding.bind does its own typing. If
      // the nested block is incomplete, that bind throws with its own missing ID.
      View itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }
      EnterpriseVerificationBinding item = EnterpriseVerificationBinding.bind(itemView);

      // Lookups resume only after the nested bind has succeeded.
      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.right;
      LinearLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_channel;
      TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tv_contract;
      TextView tvContract = ViewBindings.findChildViewById(rootView, id);
      if (tvContract == null) {
        break missingId;
      }

      id = R.id.tv_display;
      TextView tvDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplay == null) {
        break missingId;
      }

      id = R.id.tv_rebind;
      TextView tvRebind = ViewBindings.findChildViewById(rootView, id);
      if (tvRebind == null) {
        break missingId;
      }

      id = R.id.tv_unbind;
      TextView tvUnbind = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbind == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be an EasySwipeMenuLayout, or it throws
      // ClassCastException.
      return new EnterpriseBindItemBinding((EasySwipeMenuLayout) rootView, content, item, llBtn,
          right, tvApply, tvChannel, tvContract, tvDisplay, tvRebind, tvUnbind);
    }
    // getResourceName turns the numeric ID into its package:type/name form. It throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
