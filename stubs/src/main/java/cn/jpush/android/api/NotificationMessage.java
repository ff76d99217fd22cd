/* Stand-in for the JPush Android client (not served by any Maven registry): a plain notification data holder. */
package cn.jpush.android.api;

import java.io.Serializable;

public class NotificationMessage implements Serializable {
    private static final long serialVersionUID = 1L;

    public String msgId;
    public String appkey;
    public int notificationId;
    public String notificationTitle;
    public String notificationContent;
    /** JSON object text of the custom key/value extras. */
    public String notificationExtras;
    public String notificationChannelId;
    public int notificationType;
    public String notificationSmallIcon;
    public String notificationLargeIcon;
    public String notificationBigText;
    public String notificationBigPicPath;
    public int notificationAlertType;
    public int notificationPriority;
    public byte platform;

    public NotificationMessage() {}

    @Override
    public String toString() {
        return "NotificationMessage{msgId='" + msgId + "', notificationId=" + notificationId
                + ", notificationTitle='" + notificationTitle + "', notificationContent='" + notificationContent
                + "', notificationExtras='" + notificationExtras + "'}";
    }
}
