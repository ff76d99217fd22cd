/* Stand-in for the XXPermissions library (not the library's code): checks permissions, and asks for the missing ones through the Activity's ActivityResultRegistry. */
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class XXPermissions {
    private static int requests;

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    public static boolean isGranted(Context context, String... names) {
        for (String name : names) {
            if (!granted(context, name)) return false;
        }
        return true;
    }

    private static boolean granted(Context context, String name) {
        if (Permission.NOTIFICATION_SERVICE.equals(name)) {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
        return ContextCompat.checkSelfPermission(context, platformName(name)) == PackageManager.PERMISSION_GRANTED;
    }

    /** READ_MEDIA_IMAGES only exists from API 33; before that the system knows READ_EXTERNAL_STORAGE. */
    private static String platformName(String name) {
        return Build.VERSION.SDK_INT < 33 && Permission.READ_MEDIA_IMAGES.equals(name)
                ? Manifest.permission.READ_EXTERNAL_STORAGE : name;
    }

    /** Asks the system for the missing permissions (on the main thread), then reports what is granted and denied. */
    public void request(OnPermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String name : permissions) {
            if (!granted(context, name)) missing.add(platformName(name));
        }
        if (missing.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        ComponentActivity activity = context instanceof ComponentActivity ? (ComponentActivity) context : null;
        if (activity == null || activity.isFinishing()) {
            report(null, callback); // no Activity to ask through
            return;
        }
        // Missing notification access is requested only as the runtime POST_NOTIFICATIONS
        // permission, whereas the library opens the system's notification settings page for it.
        activity.runOnUiThread(() -> {
            AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
            launcher.set(activity.getActivityResultRegistry().register("XXPermissions#" + ++requests,
                    new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                        launcher.get().unregister();
                        report(activity, callback);
                    }));
            launcher.get().launch(missing.toArray(new String[0]));
        });
    }

    /** doNotAskAgain: the system will no longer prompt for some denied permission. */
    private void report(Activity activity, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String name : permissions) {
            (granted(context, name) ? granted : denied).add(name);
        }
        if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
        if (denied.isEmpty()) return;
        boolean doNotAskAgain = false;
        for (String name : denied) {
            doNotAskAgain |= activity != null
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, platformName(name));
        }
        callback.onDenied(denied, doNotAskAgain);
    }
}
