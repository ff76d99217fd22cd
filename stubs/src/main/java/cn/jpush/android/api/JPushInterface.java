/* Stand-in for the JPush SDK (not the library's code): no push service can be had here, so nothing connects or registers. */
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {
    public static void setDebugMode(boolean debug) {}

    public static void init(Context context) {}

    /** Never registered here, so always the SDK's not-yet-registered value, "". */
    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void setBadgeNumber(Context context, int number) {}
}
