/*
 * Key-value storage on MMKV's default instance. init must run first, and every getter and setter
 * then goes straight to that instance.
 */
package app.ui

import android.app.Application
import com.tencent.mmkv.MMKV

/**
 *<p>描述：键值存储，基于 MMKV 默认实例</p>
 *
 */
object MmkvStore {
    /**
     * A getter, not a stored field, so the default instance is fetched on each call and never
     * before init.
     */
    private val mmkv: MMKV get() = MMKV.defaultMMKV()

    fun init(application: Application) {
        MMKV.initialize(application)
    }

    fun getString(key: String): String? = mmkv.decodeString(key)

    fun getString(key: String, defaultValue: String?): String? = mmkv.decodeString(key, defaultValue)

    /**
     * Falls back to defaultValue if the decode still yields null, so callers always get a non-null
     * String.
     */
    fun getStringOrDefault(key: String, defaultValue: String): String = mmkv.decodeString(key, defaultValue) ?: defaultValue

    fun putString(key: String, value: String?) {
        mmkv.encode(key, value)
    }

    fun get(key: String, defaultValue: String): String = getStringOrDefault(key, defaultValue)

    fun put(key: String, value: String?) = putString(key, value)

    /**
     * A missing key returns defaultValue, which is 0 when omitted; getLong and getBoolean follow
     * the same rule.
     */
    fun getInt(key: String, defaultValue: Int = 0): Int = mmkv.decodeInt(key, defaultValue)

    fun putInt(key: String, value: Int) {
        mmkv.encode(key, value)
    }

    fun getLong(key: String, defaultValue: Long = 0L): Long = mmkv.decodeLong(key, defaultValue)

    fun putLong(key: String, value: Long) {
        mmkv.encode(key, value)
    }

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean = mmkv.decodeBool(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    fun remove(key: String) {
        mmkv.removeValueForKey(key)
    }
}
