/* Stand-in for the XXPermissions library (not served by any Maven registry): permission name constants. */
package com.hjq.permissions;

public final class Permission {
    private Permission() {}

    /** Notification permission; mapped to the runtime permission POST_NOTIFICATIONS. */
    public static final String NOTIFICATION_SERVICE = "android.permission.POST_NOTIFICATIONS";
    public static final String POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";
    public static final String READ_MEDIA_IMAGES = "android.permission.READ_MEDIA_IMAGES";
    public static final String READ_MEDIA_VIDEO = "android.permission.READ_MEDIA_VIDEO";
    public static final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    public static final String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    public static final String CAMERA = "android.permission.CAMERA";
    public static final String RECORD_AUDIO = "android.permission.RECORD_AUDIO";
}
