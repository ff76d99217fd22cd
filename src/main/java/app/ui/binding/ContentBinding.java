/*
 * Maps a nested enterprise summary row to typed fields: an existence label, the name, the legal
 * representative and the credit code. There is no inflate, so the caller passes a view that is
 * already inflated. bind finds each child in a fixed order, stops at the first one that is absent
 * and throws with that id's resource name. The view that is passed in becomes root and must be a
 * LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.ts.trinax.R;

/**
 * Offers only bind: it wraps the content LinearLayout of item_search_enterprise, as
 * SearchEnterpriseItemBinding does for its nested content.
 */
public final class ContentBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvExistence;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvLegalPerson;

  @NonNull
  public final TextView tvCreditCode;

  public ContentBinding(@NonNull LinearLayout root, @NonNull TextView tvExistence,
      @NonNull TextView tvName, @NonNull TextView tvLegalPerson, @NonNull TextView tvCreditCode) {
    this.root = root;
    this.tvExistence = tvExistence;
    this.tvName = tvName;
    this.tvLegalPerson = tvLegalPerson;
    this.tvCreditCode = tvCreditCode;
  }

  @NonNull
  public static ContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_existence;
      TextView tvExistence = ViewBindings.findChildViewById(rootView, id);
      if (tvExistence == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // tvLegalPerson and tvCreditCode come from the longer tv_enterprise_* ids, so searching the
      // layout for the field names will not find them.
      id = R.id.tv_enterprise_legal_representative;
      TextView tvLegalPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvLegalPerson == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_unified_social_credit_identifier;
      TextView tvCreditCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditCode == null) {
        break missingId;
      }

      return new ContentBinding((LinearLayout) rootView, tvExistence, tvName, tvLegalPerson,
          tvCreditCode);
    }
    // This is reached only through break, with id holding the first id whose lookup returned null.
    // getResourceName turns that id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
