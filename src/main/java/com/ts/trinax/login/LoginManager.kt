/*
 * Keeps the signed-in session as a LoginRespBean, cached in one field and mirrored as JSON in
 * MmkvStore. When that field is empty, the token getters and the profile check reload it from
 * storage. Beside the session it stores the last account per login type, a map of emails to
 * passwords for fast login, and an enterprise-bound flag. Logout has two paths. scheduleLogout
 * snapshots the current tokens and restarts the app later only if they are still unchanged.
 * logoutInBackground immediately clears the session, the user info and the guest session, then
 * opens the login screen in a fresh task.
 */
package com.ts.trinax.login

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.thread.MainThread
import app.ui.MmkvStore
import com.google.gson.Gson
import com.ts.trinax.LaunchActivity
import com.ts.trinax.login.guest.GuestSessionStore
import com.ts.trinax.login.model.LoginRespBean
import com.ts.trinax.mine.UserInfoCache
import kotlin.system.exitProcess

object LoginManager {
    private val gson = Gson()
    /**
     * Null means not loaded yet or cleared; the getters and isProfileIncomplete refill it lazily
     * from the stored JSON.
     */
    private var loginData: LoginRespBean? = null

    /**
     * Set by scheduleLogout and reset by whichever logout path runs next; exposed through
     * isLogoutPending.
     */
    private var logoutPending = false

    @Synchronized
    fun saveLoginData(loginData: LoginRespBean) {
        this.loginData = loginData
        MmkvStore.putString("MMKV_KEY_LOGIN_DATA", gson.toJson(this.loginData))
        // Timestamp of the last session save, removed again by clearLoginData through
        // clearLastUpdateToken.
        MmkvStore.putLong("KEY_LAST_UPDATE_TOKEN", System.currentTimeMillis())
    }

    @Synchronized
    fun clearLoginData() {
        loginData = null
        MmkvStore.remove("MMKV_KEY_LOGIN_DATA")
        clearLastUpdateToken()
    }

    @Synchronized
    fun getAccessToken(): String {
        // Gson returns null for a null string, so with nothing stored the field stays null and ""
        // is returned; on a parse failure "" is returned without caching anything.
        if (loginData == null) {
            try {
                loginData = gson.fromJson(
                    MmkvStore.getString("MMKV_KEY_LOGIN_DATA"),
                    LoginRespBean::class.java
                )
            } catch (e: Exception) {
                return ""
            }
        }
        val token = loginData?.access_token
        // Callers always get a non-null string, which is why hasAccessToken checks for blank
        // rather than null.
        return token ?: ""
    }

    @Synchronized
    fun getRefreshToken(): String {
        if (loginData == null) {
            try {
                loginData = gson.fromJson(
                    MmkvStore.getString("MMKV_KEY_LOGIN_DATA"),
                    LoginRespBean::class.java
                )
            } catch (e: Exception) {
                return ""
            }
        }
        val token = loginData?.refresh_token
        return token ?: ""
    }

    fun hasAccessToken(): Boolean = getAccessToken().isNotBlank()

    fun updateName(name: String) {
        // Acts only when the session is already in memory; it does not reload from storage first,
        // so the name is dropped if no getter has run yet.
        if (loginData != null) {
            loginData?.name = name
            MmkvStore.putString("MMKV_KEY_LOGIN_DATA", gson.toJson(loginData))
        }
    }

    fun saveLastLoginAccount(loginType: String, accountString: String) {
        // Login types other than "INTERNAL" and "EXTERNAL" store nothing, and for them
        // getLastLoginAccount returns "".
        if ("INTERNAL" == loginType) {
            MmkvStore.putString("MMKV_LAST_INTERNAL_LOGIN_ACCOUNT", accountString)
        } else if ("EXTERNAL" == loginType) {
            MmkvStore.putString("MMKV_LAST_EXTERNAL_LOGIN_ACCOUNT", accountString)
        }
    }

    fun getLastLoginAccount(loginType: String): String? {
        return if ("INTERNAL" == loginType) {
            MmkvStore.getString("MMKV_LAST_INTERNAL_LOGIN_ACCOUNT")
        } else if ("EXTERNAL" == loginType) {
            MmkvStore.getString("MMKV_LAST_EXTERNAL_LOGIN_ACCOUNT")
        } else {
            ""
        }
    }

    fun savePasswordForFastLogin(email: String, password: String) {
        val emailPasswordString: String? = MmkvStore.getString("MMKV_KEY_EMAIL_PASSWORD_FOR_FAST_LOGIN")
        // The stored value is a JSON object keyed by email, so saving {"a@x":"p1"} again for "a@x"
        // with "p2" overwrites it instead of adding an entry.
        val map = if (emailPasswordString.isNullOrEmpty()) {
            LinkedHashMap<String, String>()
        } else {
            gson.fromJson(emailPasswordString, Map::class.java) as MutableMap<String, String>
        }
        map[email] = password
        MmkvStore.putString("MMKV_KEY_EMAIL_PASSWORD_FOR_FAST_LOGIN", gson.toJson(map))
    }

    fun getSavedPassword(email: String): String? {
        val emailPasswordString = MmkvStore.getString("MMKV_KEY_EMAIL_PASSWORD_FOR_FAST_LOGIN")
        return if (emailPasswordString.isNullOrEmpty()) {
            null
        } else {
            val map = gson.fromJson(emailPasswordString, Map::class.java) as Map<String, String>
            map[email]
        }
    }

    fun bindEnterprise() {
        MmkvStore.putBoolean("MMKV_BIND_ENTERPRISE", true)
    }

    fun unbindEnterprise() {
        MmkvStore.putBoolean("MMKV_BIND_ENTERPRISE", false)
    }

    /**
     * Reports true when the flag has never been written, the same as after bindEnterprise.
     */
    fun isEnterpriseBound():Boolean = MmkvStore.getBoolean("MMKV_BIND_ENTERPRISE", true)

    /**
     * A non-blank name in UserInfoCache wins; otherwise the session's name decides. A blank cached
     * name and a session name "Ann" give false, while both blank gives true.
     */
    fun isProfileIncomplete(): Boolean {
        val userInfo = UserInfoCache.getUserInfo()
        val userName = userInfo?.userName
        if (!userName.isNullOrBlank()) return false
        if (loginData == null) {
            try {
                loginData = gson.fromJson(
                    MmkvStore.getString("MMKV_KEY_LOGIN_DATA"),
                    LoginRespBean::class.java
                )
            } catch (e: Exception) {
                // unreadable stored data counts as no name
            }
        }
        val name = loginData?.name
        return name.isNullOrBlank()
    }

    fun clearLastUpdateToken() {
        MmkvStore.remove("KEY_LAST_UPDATE_TOKEN")
    }

    fun scheduleLogout(context: Context, delayMillis: Long = 0L) {
        // Does nothing when called from the login screen, so no logout is scheduled there.
        if (context is LoginActivity) return
        // These snapshots let kickOutIfTokensUnchanged tell whether a new login or guest session
        // replaced the tokens during the delay.
        val tokenAtSchedule = getAccessToken()
        val guestTokenAtSchedule = GuestSessionStore.getGuestToken()
        logoutPending = true
        MainThread.postDelayed({ kickOutIfTokensUnchanged(tokenAtSchedule, guestTokenAtSchedule, context) }, delayMillis)
    }

    fun logoutInBackground(context: Context) {
        MainThread.post { logoutAndOpenLogin(context) }
    }

    fun isLogoutPending(): Boolean = logoutPending

    private fun kickOutIfTokensUnchanged(expectedAccessToken: String, expectedGuestToken: String, context: Context) {
        // Cleared before the check, so the flag drops even when the logout is abandoned.
        logoutPending = false
        // a login that happened while the logout was pending cancels it
        if (getAccessToken() == expectedAccessToken &&
            GuestSessionStore.getGuestToken() == expectedGuestToken
        ) {
            UserInfoCache.clearUserInfo()
            clearLoginData()
            // Restarts at LaunchActivity as a new task, then ends the process so no in-memory
            // session state survives.
            context.startActivity(Intent.makeRestartActivityTask(ComponentName(context, LaunchActivity::class.java)))
            exitProcess(0)
        }
    }

    private fun logoutAndOpenLogin(context: Context) {
        logoutPending = false
        clearLoginData()
        UserInfoCache.clearUserInfo()
        // Unlike the scheduled path, this one also discards the guest session, so the user lands
        // on login with no session of either kind.
        GuestSessionStore.invalidate()
        val loginIntent = Intent(context, LoginActivity::class.java)
        // NEW_TASK allows starting from a non-activity context, and CLEAR_TASK removes every
        // screen left behind the login screen.
        loginIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(loginIntent)
    }
}
