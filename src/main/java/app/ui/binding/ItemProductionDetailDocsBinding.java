/*
 * Binds item_production_detail_docs, a ConstraintLayout root holding the LinearLayout llTitle and
 * a RecyclerView for document rows. inflate takes an explicit parent and creates the tree. bind
 * checks both children before it builds the holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.trinax.R;

import androidx.viewbinding.ViewBindings;

public final class ItemProductionDetailDocsBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvProductionDoc;

  public ItemProductionDetailDocsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llTitle, @NonNull RecyclerView rvProductionDoc) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.rvProductionDoc = rvProductionDoc;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductionDetailDocsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and the addView below does the attaching. A true attachToParent
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.item_production_detail_docs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductionDetailDocsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // llTitle is looked up before rvProductionDoc. The first null result breaks out with id naming
    // that view, and that id is turned into a resource name for the exception.
    missingId: {
      id = R.id.llTitle;
      LinearLayout llTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rvProductionDoc;
      RecyclerView rvProductionDoc = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvProductionDoc == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The root cast fails with ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ItemProductionDetailDocsBinding((ConstraintLayout) rootView, llTitle,
          rvProductionDoc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
