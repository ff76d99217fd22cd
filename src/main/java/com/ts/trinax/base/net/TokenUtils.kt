/*
 * Refreshes the access token when the stored last-refresh timestamp is more than a day old, and
 * uses the updating flag to keep refreshes from overlapping. tryUpdateToken decides whether a
 * refresh is due. waitUpdating waits for the flag and claims it, and doUpdateToken calls the
 * refresh endpoint and saves the new login data. Each step launches its work in the caller's scope
 * inside suspendCancellableCoroutine, so the caller stays suspended until that work resumes it.
 * With no access token, or within a day of the last refresh, tryUpdateToken resumes with true at
 * once.
 */
package com.ts.trinax.base.net

import android.text.format.DateUtils
import app.ui.MmkvStore
import com.ts.trinax.login.LoginManager
import com.ts.trinax.login.service.LoginApis
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

object TokenUtils {

    /**
     * Set while a refresh is claimed or its request is in flight. waitUpdating polls and claims it
     * to avoid overlapping refreshes.
     */
    @Volatile
    private var updating = false
    private suspend fun doUpdateToken(coroutineScope: CoroutineScope): Boolean {
        return suspendCancellableCoroutine { continuation ->
            coroutineScope.launch {
                // Sets again the flag that waitUpdating claimed; it is cleared only once the
                // refresh request has returned.
                updating = true
                val oldRefreshToken = LoginManager.getRefreshToken()
                val loginResp = LoginApis.server.refreshToken(refreshToken = oldRefreshToken)
                updating = false
                // The new data is saved only if a session still exists and its refresh token is
                // unchanged, so a logout or new login during the request is not overwritten.
                if (loginResp != null &&
                    loginResp.success() &&
                    LoginManager.hasAccessToken() &&
                    oldRefreshToken == LoginManager.getRefreshToken()
                ) {
                    val loginRespBean = loginResp.data
                    if (loginRespBean != null) {
                        LoginManager.saveLoginData(loginRespBean)
                        continuation.resume(true)
                    } else continuation.resume(false)
                } else continuation.resume(false)
            }
        }
    }

    suspend fun tryUpdateToken(coroutineScope: CoroutineScope): Boolean {
        return suspendCancellableCoroutine { continuation ->
            if (LoginManager.hasAccessToken()) {
                val lastTime = MmkvStore.getLong("KEY_LAST_UPDATE_TOKEN", 0)
                // A missing timestamp reads as 0, so a refresh is attempted.
                if (System.currentTimeMillis() - lastTime > DateUtils.DAY_IN_MILLIS) {
                    // Example: a refresh 25 hours ago exceeds DAY_IN_MILLIS (86,400,000 ms) and
                    // triggers one; 23 hours ago does not.
                    coroutineScope.launch {
                        if (waitUpdating(coroutineScope)) {
                            val updateRet = doUpdateToken(coroutineScope)
                            continuation.resume(updateRet)
                        }
                    }
                } else {
                    continuation.resume(true)
                }
            } else continuation.resume(true)
        }
    }

    /**
     * Checks every 100 ms until no refresh is in flight, claims the flag, then always resumes
     * with true.
     */
    private suspend fun waitUpdating(coroutineScope: CoroutineScope): Boolean {
        return suspendCancellableCoroutine { continuation ->
            coroutineScope.launch {
                while (true) {
                    // Checking and setting under the object lock stops two waiters from both
                    // seeing false and claiming the flag together.
                    val claimed = synchronized(this@TokenUtils) {
                        if (updating) false else {
                            updating = true
                            true
                        }
                    }
                    if (claimed) break
                    delay(100)
                }
                continuation.resume(true)
            }
        }
    }
}
