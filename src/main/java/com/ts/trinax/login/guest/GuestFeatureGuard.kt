/*
 * Lets a screen block a feature for guest users by showing a confirm dialog that offers to open
 * the login screen.
 */
package com.ts.trinax.login.guest

import android.content.Context
import app.ui.IntentRouter
import com.ts.trinax.R
import com.ts.trinax.common.CommonConfirmDialog

object GuestFeatureGuard {
    fun requireLogin(context: Context): Boolean {
        // A false result means the user is not a guest and the caller should go ahead.
        if (!GuestSessionStore.isGuestAuthenticated()) return false
        CommonConfirmDialog.Builder(context)
            .setContent(context.getString(R.string.guest_login_required_message))
            .setCancelText(context.getString(R.string.base_str_cancel))
            .setConfirmText(context.getString(R.string.guest_go_to_login))
            .setConfirmListener {
                IntentRouter.openLogin(context)
            }
            .build()
            .show()
        // Returns true as soon as the dialog is shown, without waiting for the user's choice, so
        // the caller stops its action.
        return true
    }
}
