/* Stand-in for the XXPermissions library (not served by any Maven registry): a small runtime-permission
 * request builder. Checks go through ContextCompat; requests go through the Activity's
 * ActivityResultRegistry (ComponentActivity) or, for a plain Activity, a headless framework Fragment. */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.ActivityResultRegistryOwner;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class XXPermissions {
    private static final AtomicInteger SEQ = new AtomicInteger();

    private final Context context;
    private final LinkedHashSet<String> permissions = new LinkedHashSet<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... names) {
        if (names != null) permissions.addAll(Arrays.asList(names));
        return this;
    }

    public XXPermissions permission(List<String> names) {
        if (names != null) permissions.addAll(names);
        return this;
    }

    public static boolean isGranted(Context context, String... names) {
        return names == null || isGranted(context, Arrays.asList(names));
    }

    public static boolean isGranted(Context context, List<String> names) {
        if (names == null) return true;
        for (String p : names) {
            if (!isGranted(context, p)) return false;
        }
        return true;
    }

    private static boolean isGranted(Context context, String permission) {
        String p = platformName(permission);
        if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) return false;
        return !Permission.POST_NOTIFICATIONS.equals(p)
                || NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** Media permissions only exist from API 33; older systems use the storage permission. */
    private static String platformName(String permission) {
        if (Build.VERSION.SDK_INT < 33 && (Permission.READ_MEDIA_IMAGES.equals(permission)
                || Permission.READ_MEDIA_VIDEO.equals(permission))) {
            return Permission.READ_EXTERNAL_STORAGE;
        }
        return permission;
    }

    public void request(OnPermissionCallback callback) {
        final List<String> requested = new ArrayList<>(permissions);
        if (isGranted(context, requested)) {
            if (callback != null) callback.onGranted(requested, true);
            return;
        }
        final Activity activity = findActivity(context);
        if (activity == null || activity.isFinishing()) {
            // No Activity to ask through: report the current state.
            deliver(context, null, requested, Collections.<String, Boolean>emptyMap(), callback);
            return;
        }
        LinkedHashSet<String> ask = new LinkedHashSet<>();
        for (String p : requested) {
            if (!isGranted(context, p)) ask.add(platformName(p));
        }
        final String[] names = ask.toArray(new String[0]);
        if (activity instanceof ActivityResultRegistryOwner) {
            ActivityResultRegistry registry = ((ActivityResultRegistryOwner) activity).getActivityResultRegistry();
            @SuppressWarnings("unchecked")
            final ActivityResultLauncher<String[]>[] holder = new ActivityResultLauncher[1];
            holder[0] = registry.register("XXPermissions#" + SEQ.incrementAndGet(),
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    result -> {
                        if (holder[0] != null) holder[0].unregister();
                        deliver(activity, activity, requested, result, callback);
                    });
            holder[0].launch(names);
        } else {
            RequestFragment fragment = new RequestFragment();
            fragment.names = names;
            fragment.requested = requested;
            fragment.callback = callback;
            activity.getFragmentManager().beginTransaction().add(fragment, "XXPermissions").commitAllowingStateLoss();
        }
    }

    static void deliver(Context context, Activity activity, List<String> requested,
                        Map<String, Boolean> result, OnPermissionCallback callback) {
        if (callback == null) return;
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String p : requested) {
            Boolean r = result.get(platformName(p));
            boolean ok = isGranted(context, p)
                    || (Boolean.TRUE.equals(r) && !Permission.POST_NOTIFICATIONS.equals(p));
            (ok ? granted : denied).add(p);
        }
        if (denied.isEmpty()) {
            callback.onGranted(granted, true);
            return;
        }
        if (!granted.isEmpty()) callback.onGranted(granted, false);
        boolean never = false;
        if (activity != null) {
            for (String p : denied) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, platformName(p))) {
                    never = true;
                    break;
                }
            }
        }
        callback.onDenied(denied, never);
    }

    private static Activity findActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) return (Activity) context;
            if (!(context instanceof ContextWrapper)) return null;
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) return null;
            context = base;
        }
        return null;
    }

    /** Headless framework fragment used only for Activities without an ActivityResultRegistry. */
    @SuppressWarnings("deprecation")
    public static final class RequestFragment extends android.app.Fragment {
        String[] names;
        List<String> requested;
        OnPermissionCallback callback;

        public RequestFragment() {}

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (names == null) {
                remove(); // recreated after a process/config change: nobody to report to
                return;
            }
            requestPermissions(names, 0x5A);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] perms, int[] results) {
            Activity activity = getActivity();
            remove();
            if (activity == null) return;
            Map<String, Boolean> map = new java.util.HashMap<>();
            for (int i = 0; i < perms.length && i < results.length; i++) {
                map.put(perms[i], results[i] == PackageManager.PERMISSION_GRANTED);
            }
            deliver(activity, activity, requested, map, callback);
        }

        private void remove() {
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
