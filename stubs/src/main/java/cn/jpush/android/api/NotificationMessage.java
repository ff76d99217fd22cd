/* Stand-in for the JPush SDK (not the library's code): the notification type passed to JPushMessageService. */
package cn.jpush.android.api;

/**
 * Empty here; the SDK's class carries the notification's fields.
 */
public class NotificationMessage {}
