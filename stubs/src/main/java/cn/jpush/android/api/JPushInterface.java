/* Stand-in for the JPush Android client (not served by any Maven registry): no push connection is made;
 * the registration id is generated once and kept in SharedPreferences, the badge number is recorded. */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class JPushInterface {
    private static final String PREFS = "jpush_standin";
    private static volatile boolean debugMode;
    private static volatile boolean initialized;

    private JPushInterface() {}

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static void init(Context context) {
        getRegistrationID(context);
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /** A stable id: generated on first use, then read back from SharedPreferences. */
    public static synchronized String getRegistrationID(Context context) {
        SharedPreferences prefs = prefs(context);
        String id = prefs.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs.edit().putString("registration_id", id).commit();
        }
        return id;
    }

    public static void setBadgeNumber(Context context, int number) {
        prefs(context).edit().putInt("badge_number", number).apply();
    }

    /** The last number passed to setBadgeNumber (0 when never set). */
    public static int getBadgeNumber(Context context) {
        return prefs(context).getInt("badge_number", 0);
    }

    private static SharedPreferences prefs(Context context) {
        Context app = context.getApplicationContext();
        return (app != null ? app : context).getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
