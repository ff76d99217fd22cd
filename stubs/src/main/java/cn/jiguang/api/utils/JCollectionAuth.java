/* Stand-in for the JPush/JCore Android client (not served by any Maven registry): records the data-collection consent flag. */
package cn.jiguang.api.utils;

import android.content.Context;

public final class JCollectionAuth {
    private static volatile boolean auth;

    private JCollectionAuth() {}

    public static void setAuth(Context context, boolean enable) {
        auth = enable;
    }

    public static boolean getAuth(Context context) {
        return auth;
    }
}
