/* Stand-in for the XXPermissions library (not served by any Maven registry): result callback. */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** Called with the permissions that are granted; allGranted is true when every requested one is. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** Called with the permissions that are denied; doNotAskAgain is true when the system will no longer prompt. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {}
}
