/*
 * Binds the version_update_dialog_layout. inflate inflates it detached, adds it to a parent only
 * on request, and passes the root to bind. bind looks up seven children by id in a fixed order and
 * stops at the first one not found with a NullPointerException naming its id; otherwise it wraps
 * all seven with the root. The resulting object holds only these references and has no other
 * state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ts.trinax.R;

import androidx.viewbinding.ViewBindings;

public final class VersionUpdateDialogBinding {
    /**
     * Both buttons are typed as TextView, so this binding exposes only TextView methods for them.
     */
    public final TextView btnCancel;
    public final TextView btnUpdate;
    public final ImageView ivBackground;
    public final ImageView ivVersionClose;
    public final ConstraintLayout rootView;
    public final TextView tvVersion;
    public final TextView tvVersionContent;
    public final TextView tvVersionTitle;

    public VersionUpdateDialogBinding(ConstraintLayout rootView, TextView btnCancel, TextView btnUpdate, ImageView ivBackground, ImageView ivVersionClose, TextView tvVersion, TextView tvVersionContent, TextView tvVersionTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnUpdate = btnUpdate;
        this.ivBackground = ivBackground;
        this.ivVersionClose = ivVersionClose;
        this.tvVersion = tvVersion;
        this.tvVersionContent = tvVersionContent;
        this.tvVersionTitle = tvVersionTitle;
    }

    /**
     * Returns the root passed to bind.
     */
    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    /**
     * Delegates with a null parent and no attaching.
     */
    public static VersionUpdateDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VersionUpdateDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root for bind. When attachToParent
        // is true, parent must not be null, because addView is called on it.
        View root = inflater.inflate(R.layout.version_update_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VersionUpdateDialogBinding bind(View rootView) {
        // Checked in the order btn_cancel, btn_update, iv_bg, iv_version_close, tv_version,
        // tv_version_content, tv_version_title; id always holds the latest one tried.
        int id = R.id.btn_cancel;
        TextView btnCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (btnCancel != null) {
            id = R.id.btn_update;
            TextView btnUpdate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnUpdate != null) {
                // ivBackground is found under the id iv_bg.
                id = R.id.iv_bg;
                ImageView ivBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivBackground != null) {
                    id = R.id.iv_version_close;
                    ImageView ivVersionClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivVersionClose != null) {
                        id = R.id.tv_version;
                        TextView tvVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvVersion != null) {
                            id = R.id.tv_version_content;
                            TextView tvVersionContent = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvVersionContent != null) {
                                id = R.id.tv_version_title;
                                TextView tvVersionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvVersionTitle != null) {
                                    // The cast requires the layout root to be a ConstraintLayout.
                                    return new VersionUpdateDialogBinding((ConstraintLayout) rootView, btnCancel, btnUpdate, ivBackground, ivVersionClose, tvVersion, tvVersionContent, tvVersionTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if iv_version_close is absent, the first three lookups succeed, id is left at
        // R.id.iv_version_close, and the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
