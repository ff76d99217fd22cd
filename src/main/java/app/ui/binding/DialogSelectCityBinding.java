/*
 * Binds the dialog_selecte_city layout: inflate creates the tree from that resource and bind
 * collects fourteen required children by ID, checking each in field order before the constructor
 * stores them with the ConstraintLayout root. The first absent ID aborts with a
 * NullPointerException that names it, so no instance is ever built with null fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ts.trinax.R;

public final class DialogSelectCityBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout fl1;

  public final FrameLayout fl2;

  public final FrameLayout fl3;

  public final ImageView ivClose;

  public final View line1;

  public final View line2;

  public final View line3;

  public final LinearLayout ll;

  public final RecyclerView rv;

  public final RecyclerView rvIndex;

  public final TextView tvCity;

  public final TextView tvDistrict;

  public final TextView tvProvince;

  public final TextView tvTitle;

  /**
   * Parameter order must match the call at the end of bind; with runs of equal types such as fl1
   * to fl3 and line1 to line3, a swapped argument compiles and binds the wrong view.
   */
  public DialogSelectCityBinding(ConstraintLayout rootView, FrameLayout fl1, FrameLayout fl2,
      FrameLayout fl3, ImageView ivClose, View line1, View line2, View line3, LinearLayout ll,
      RecyclerView rv, RecyclerView rvIndex, TextView tvCity, TextView tvDistrict,
      TextView tvProvince, TextView tvTitle) {
    this.rootView = rootView;
    this.fl1 = fl1;
    this.fl2 = fl2;
    this.fl3 = fl3;
    this.ivClose = ivClose;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.ll = ll;
    this.rv = rv;
    this.rvIndex = rvIndex;
    this.tvCity = tvCity;
    this.tvDistrict = tvDistrict;
    this.tvProvince = tvProvince;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout params from the XML are dropped and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params because attach is false here; returning
    // the parent instead of the layout root would break bind, so attachment is done by addView.
    View root = inflater.inflate(R.layout.dialog_selecte_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCityBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.fl1;
      FrameLayout fl1 = ViewBindings.findChildViewById(rootView, id);
      if (fl1 == null) {
        break missingId;
      }

      id = R.id.fl2;
      FrameLayout fl2 = ViewBindings.findChildViewById(rootView, id);
      if (fl2 == null) {
        break missingId;
      }

      id = R.id.fl3;
      FrameLayout fl3 = ViewBindings.findChildViewById(rootView, id);
      if (fl3 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // line1 to line3 are held as plain View, so their lookups fail only when the ID is absent,
      // not on the view's class.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // A view with this ID must be a RecyclerView or subclass; any other class makes the generic
      // assignment throw ClassCastException rather than the missing-view error below.
      id = R.id.rv_index;
      RecyclerView rvIndex = ViewBindings.findChildViewById(rootView, id);
      if (rvIndex == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_district;
      TextView tvDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrict == null) {
        break missingId;
      }

      id = R.id.tv_province;
      TextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root is cast, not searched, so a
      // non-ConstraintLayout root throws here.
      return new DialogSelectCityBinding((ConstraintLayout) rootView, fl1, fl2, fl3, ivClose, line1,
          line2, line3, ll, rv, rvIndex, tvCity, tvDistrict, tvProvince, tvTitle);
    }
    // If tv_district were absent, id would still hold R.id.tv_district here and the message would
    // end with id/tv_district.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
