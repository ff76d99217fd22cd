/* Stand-in for the JPush SDK (not the library's code): no push service can be had here, so nothing connects; init hands out a stable registration id kept in the app's SharedPreferences, and the badge number is kept there too. */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.UUID;

public final class JPushInterface {
    public static void setDebugMode(boolean debug) {}

    public static void init(Context context) {
        if (!prefs(context).contains("registrationId")) {
            // Made locally; the SDK's id comes from JPush's server.
            prefs(context).edit().putString("registrationId", UUID.randomUUID().toString().replace("-", "").substring(0, 19)).apply();
        }
    }

    /** "" (the SDK's not-yet-registered value) until init has run. */
    public static String getRegistrationID(Context context) {
        return prefs(context).getString("registrationId", "");
    }

    public static void setBadgeNumber(Context context, int number) {
        // Only stored; the SDK also sets the launcher badge.
        prefs(context).edit().putInt("badgeNumber", number).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("jpush", Context.MODE_PRIVATE);
    }
}
