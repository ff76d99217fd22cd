/* Stand-in for the MMKV library (served only with native .so files, which cannot load on a JVM):
 * a key-value store with MMKV's encode/decode API, backed by a SharedPreferences file ("mmkv" for the
 * default instance, "mmkv_<id>" for others), so values persist across instances. */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class MMKV {
    private static volatile Context appContext;
    private static volatile String rootDir;
    private static final Map<String, MMKV> INSTANCES = new ConcurrentHashMap<>();

    private final String id;
    private final SharedPreferences prefs;

    private MMKV(String id, SharedPreferences prefs) {
        this.id = id;
        this.prefs = prefs;
    }

    /** Remembers the application context; returns the (nominal) root directory. */
    public static String initialize(Context context) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
        rootDir = new File(appContext.getFilesDir(), "mmkv").getAbsolutePath();
        INSTANCES.clear();
        return rootDir;
    }

    public static String getRootDir() {
        return rootDir;
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv");
    }

    public static MMKV mmkvWithID(String mmapID) {
        final Context context = appContext;
        if (context == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        final String file = "mmkv".equals(mmapID) ? "mmkv" : "mmkv_" + mmapID;
        return INSTANCES.computeIfAbsent(file,
                f -> new MMKV(mmapID, context.getSharedPreferences(f, Context.MODE_PRIVATE)));
    }

    public String mmapID() {
        return id;
    }

    // ---- encode ----

    public boolean encode(String key, boolean value) {
        return prefs.edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return prefs.edit().putInt(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return prefs.edit().putLong(key, value).commit();
    }

    public boolean encode(String key, float value) {
        return prefs.edit().putFloat(key, value).commit();
    }

    /** Doubles are kept as their raw long bits. */
    public boolean encode(String key, double value) {
        return prefs.edit().putLong(key, Double.doubleToRawLongBits(value)).commit();
    }

    /** A null value removes the key. */
    public boolean encode(String key, String value) {
        SharedPreferences.Editor e = prefs.edit();
        return (value == null ? e.remove(key) : e.putString(key, value)).commit();
    }

    /** A null value removes the key. */
    public boolean encode(String key, Set<String> value) {
        SharedPreferences.Editor e = prefs.edit();
        return (value == null ? e.remove(key) : e.putStringSet(key, new HashSet<>(value))).commit();
    }

    /** Bytes are kept as ISO-8859-1 text (one char per byte); a null value removes the key. */
    public boolean encode(String key, byte[] value) {
        SharedPreferences.Editor e = prefs.edit();
        return (value == null ? e.remove(key)
                : e.putString(key, new String(value, java.nio.charset.StandardCharsets.ISO_8859_1))).commit();
    }

    // ---- decode (a value stored under another type reads as the default) ----

    private Object raw(String key) {
        return key == null ? null : prefs.getAll().get(key);
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object v = raw(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public int decodeInt(String key) {
        return decodeInt(key, 0);
    }

    public int decodeInt(String key, int defaultValue) {
        Object v = raw(key);
        return v instanceof Integer || v instanceof Long ? ((Number) v).intValue() : defaultValue;
    }

    public long decodeLong(String key) {
        return decodeLong(key, 0L);
    }

    public long decodeLong(String key, long defaultValue) {
        Object v = raw(key);
        return v instanceof Integer || v instanceof Long ? ((Number) v).longValue() : defaultValue;
    }

    public float decodeFloat(String key) {
        return decodeFloat(key, 0f);
    }

    public float decodeFloat(String key, float defaultValue) {
        Object v = raw(key);
        return v instanceof Float ? (Float) v : defaultValue;
    }

    public double decodeDouble(String key) {
        return decodeDouble(key, 0d);
    }

    public double decodeDouble(String key, double defaultValue) {
        Object v = raw(key);
        if (v instanceof Long) return Double.longBitsToDouble((Long) v);
        return v instanceof Float ? (Float) v : defaultValue;
    }

    /** Null when absent. */
    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        Object v = raw(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    public Set<String> decodeStringSet(String key) {
        return decodeStringSet(key, null);
    }

    @SuppressWarnings("unchecked")
    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Object v = raw(key);
        return v instanceof Set ? new HashSet<>((Set<String>) v) : defaultValue;
    }

    public byte[] decodeBytes(String key) {
        Object v = raw(key);
        return v instanceof String ? ((String) v).getBytes(java.nio.charset.StandardCharsets.ISO_8859_1) : null;
    }

    // ---- keys ----

    public boolean containsKey(String key) {
        return key != null && prefs.contains(key);
    }

    public void removeValueForKey(String key) {
        prefs.edit().remove(key).commit();
    }

    public void removeValuesForKeys(String[] keys) {
        SharedPreferences.Editor e = prefs.edit();
        for (String k : keys) e.remove(k);
        e.commit();
    }

    public String[] allKeys() {
        return prefs.getAll().keySet().toArray(new String[0]);
    }

    public long count() {
        return prefs.getAll().size();
    }

    public void clearAll() {
        prefs.edit().clear().commit();
    }

    /** Writes are already committed synchronously; kept for API shape. */
    public void sync() {}

    public void async() {}
}
