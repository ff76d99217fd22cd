/*
 * Decides whether the notification prompt is due, and keeps in MmkvStore the never-remind marker
 * and the last-shown time that this decision reads. isReminderNeeded checks the permission first,
 * then the marker, then the time window. markNeverRemind and recordShowTime write the values it
 * later reads. requestPermission asks for notification permission through XXPermissions, with a
 * callback that ignores the result.
 */
package com.ts.trinax.notification

import android.app.Activity
import android.text.format.DateUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import app.ui.MmkvStore

object NotificationReminder {

    fun isReminderNeeded(act: Activity): Boolean {
        // 当已开启通知权限
        if (XXPermissions.isGranted(act, Permission.NOTIFICATION_SERVICE)) {
            return false
        }
        // 记录用户点击了“不再提醒”，则该版本的通知弹窗则不再显示
        if (MmkvStore.getString("KEY_NEVER_REMIND_VERSION") == "1.1.11") {
            return false
        }
        // 24h 内不再显示弹窗
        if (System.currentTimeMillis() - MmkvStore.getLong("KEY_LAST_SHOW_TIME") <= DateUtils.DAY_IN_MILLIS) {
            // One day since the last show.
            return false
        }
        // This is reached only without permission, with the marker unset or different, and more
        // than a day after the last show; for example, a show 25 hours ago passes.
        return true
    }

    fun markNeverRemind() {
        MmkvStore.putString("KEY_NEVER_REMIND_VERSION", "1.1.11")
    }

    fun requestPermission(act: Activity) {
        XXPermissions.with(act)
            .permission(Permission.NOTIFICATION_SERVICE)
            .request(PermissionResultCallback())
    }

    fun recordShowTime() {
        MmkvStore.putLong("KEY_LAST_SHOW_TIME", System.currentTimeMillis())
    }

    class PermissionResultCallback : OnPermissionCallback {
        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
            // 啥也不干
        }

        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
            // 啥也不干
        }
    }

}
