/*
 * Keeps the current user's profile in memory and mirrors it as Gson JSON in MmkvStore under one
 * key, so it can be read back after the memory copy is gone. saveUserInfo and clearUserInfo update
 * both copies together, while reads fill memory lazily from storage.
 */
package com.ts.trinax.mine

import com.google.gson.Gson
import app.ui.MmkvStore

object UserInfoCache {
    private var cachedUserInfo: UserInfo? = null
    private val gson = Gson()

    fun saveUserInfo(userInfo: UserInfo) {
        cachedUserInfo = userInfo
        val userInfoJson = gson.toJson(userInfo)
        MmkvStore.putString("MMKV_KEY_USER_INFO", userInfoJson)
    }

    fun getUserInfo(): UserInfo? {
        // Storage is read only while the memory copy is empty. A parse exception is swallowed and
        // leaves null, so the next call reads storage again.
        if (cachedUserInfo == null) {
            try {
                val userInfoJson = MmkvStore.getString("MMKV_KEY_USER_INFO")
                cachedUserInfo = gson.fromJson(userInfoJson, UserInfo::class.java)
            } catch (_: Exception) {
            }
        }
        return cachedUserInfo
    }

    fun hasPermission(permissionCode: String): Boolean {
        return getUserInfo()?.hasPermission(permissionCode) ?: false
    }

    fun isInternalUser(): Boolean {
        // With no user, the left side is null, which never equals "INTERNAL", so the result is
        // false.
        return getUserInfo()?.userType == "INTERNAL"
    }

    fun clearUserInfo() {
        cachedUserInfo = null
        MmkvStore.remove("MMKV_KEY_USER_INFO")
    }
}
