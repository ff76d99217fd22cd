/* Stand-in for the JPush/JCore SDK (not the library's code): no push service can be had here, so there is nothing to collect. */
package cn.jiguang.api.utils;

import android.content.Context;

public final class JCollectionAuth {
    /**
     * Does nothing here; in the JPush SDK it allows or stops the SDK's data collection.
     */
    public static void setAuth(Context context, boolean enable) {}
}
