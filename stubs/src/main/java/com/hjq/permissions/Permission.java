/* Stand-in for the XXPermissions library (not the library's code): the permission names the app uses. */
package com.hjq.permissions;

public final class Permission {
    /** Notifications; asked for as the runtime permission POST_NOTIFICATIONS, granted when notifications are enabled. */
    public static final String NOTIFICATION_SERVICE = "android.permission.POST_NOTIFICATIONS";
    public static final String READ_MEDIA_IMAGES = "android.permission.READ_MEDIA_IMAGES";
    public static final String CAMERA = "android.permission.CAMERA";
    public static final String RECORD_AUDIO = "android.permission.RECORD_AUDIO";
}
