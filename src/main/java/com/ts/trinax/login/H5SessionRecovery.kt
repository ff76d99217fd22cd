/*
 * Recovers an H5 login state for either a guest or a formal session, one call at a time, and
 * reports the outcome as a Result with a code string. Guest recovery goes through
 * GuestSessionCoordinator and GuestSessionStore. Formal recovery compares tokens held by
 * LoginManager and may call the refresh-token API. isSessionValid lets a caller check whether a
 * successful Result still matches the session that is current now.
 */
package com.ts.trinax.login

import com.ts.trinax.base.AppConfig
import com.ts.trinax.login.guest.GuestSessionCoordinator
import com.ts.trinax.login.guest.GuestSessionStore
import com.ts.trinax.login.service.LoginApis
import com.ts.trinax.mine.UserInfoCache
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import retrofit2.HttpException
import java.util.concurrent.CancellationException

/** H5 登录态恢复串行协调器。 */
object H5SessionRecovery {
    /**
     * Only one recover call runs at a time; any other caller suspends until the running one
     * finishes.
     */
    private val mutex = Mutex()

    data class Result(
        val success: Boolean,
        val code: String,
        val data: Map<String, Any?>? = null
    )

    /**
     * The token is read when the result is built, so it reflects whatever LoginManager holds at
     * that moment.
     */
    fun success(): Result {
        return Result(
            success = true,
            code = "SUCCESS",
            data = mapOf(
                "authState" to "FORMAL",
                "token" to LoginManager.getAccessToken()
            )
        )
    }

    fun failure(code: String): Result {
        return Result(success = false, code = code)
    }

    fun isSessionValid(result: Result): Boolean {
        // A failed result is returned as valid without looking at the current session.
        if (!result.success) return true
        val data = result.data ?: return false
        return when (data["authState"]) {
            "FORMAL" -> LoginManager.hasAccessToken() && (LoginManager.getAccessToken() == data["token"])
            "GUEST" -> {
                val guestSession = data["guestSession"] as? Map<*, *>
                GuestSessionStore.isGuestAuthenticated() && guestSession?.get("guestToken") == GuestSessionStore.getGuestToken()
            }
            else -> false
        }
    }

    suspend fun recover(authState: String, token: String, userId: String): Result {
        // The generation is captured before waiting on the lock, so a guest session that is
        // replaced while this call is queued yields SESSION_CHANGED.
        val generation = GuestSessionStore.getGeneration()
        mutex.withLock {
            if (authState == "GUEST") {
                if (!GuestSessionStore.isGenerationCurrent(generation) || !GuestSessionStore.isGuestAuthenticated()) {
                    return failure("SESSION_CHANGED")
                }
                // A non-blank token whose session is not expiring goes through
                // recoverAfterUnauthorized, which counts as restored when it returns non-null;
                // otherwise ensureSession decides.
                val restored = if (token.isNotBlank() && !GuestSessionStore.isSessionExpiring()) {
                    GuestSessionCoordinator.recoverAfterUnauthorized(token) != null
                } else {
                    GuestSessionCoordinator.ensureSession()
                }
                // Checked again because the guest session may have been replaced during the
                // suspending calls above.
                if (!GuestSessionStore.isGenerationCurrent(generation) || !GuestSessionStore.isGuestAuthenticated()) {
                    return failure("SESSION_CHANGED")
                }
                return if (restored && !GuestSessionStore.isSessionExpiring()) {
                    Result(success = true, code = "SUCCESS", data = GuestSessionStore.buildAuthParams())
                } else {
                    failure("GUEST_UNAVAILABLE")
                }
            }
            if (authState != "FORMAL" || !LoginManager.hasAccessToken()) {
                return failure("SESSION_CHANGED")
            }
            val currentUserId = UserInfoCache.getUserInfo()?.userId.orEmpty()
            // A mismatch counts only when both ids are non-blank, so a caller id of "42" passes
            // when the cached id is empty.
            if (userId.isNotBlank() && currentUserId.isNotBlank() && userId != currentUserId) {
                return failure("SESSION_CHANGED")
            }
            val originalAccessToken = LoginManager.getAccessToken()
            // The stored token has already moved on from the caller's token, so the current one is
            // returned without a refresh request.
            if (token.isNotBlank() && token != originalAccessToken) {
                return success()
            }
            val originalRefreshToken = LoginManager.getRefreshToken()
            if (originalRefreshToken.isBlank()) {
                return failure("LOGIN_REQUIRED")
            }
            try {
                val response = LoginApis.server.refreshToken(refreshToken = originalRefreshToken)
                // Both tokens are compared with the values captured before the request, so a login
                // change made during the network call is not overwritten by this response.
                synchronized(LoginManager) {
                    if (LoginManager.getAccessToken() != originalAccessToken || LoginManager.getRefreshToken() != originalRefreshToken) {
                        return failure("SESSION_CHANGED")
                    }
                    if (response == null || !response.success) {
                        return failure("LOGIN_REQUIRED")
                    }
                    val loginData = response.data
                    val newAccessToken = loginData?.access_token
                    if (newAccessToken.isNullOrBlank()) {
                        return failure("NETWORK")
                    }
                    val newRefreshToken = loginData?.refresh_token
                    if (newRefreshToken.isNullOrBlank()) {
                        return failure("NETWORK")
                    }
                    // This is reached only when both new tokens are non-blank, which also means
                    // loginData is non-null.
                    LoginManager.saveLoginData(loginData!!)
                    return success()
                }
            } catch (e: CancellationException) {
                // Rethrown so that coroutine cancellation is not reported as a NETWORK failure.
                throw e
            } catch (e: HttpException) {
                // An HTTP status listed in authFailureCodes maps to LOGIN_REQUIRED, and any other
                // status maps to NETWORK.
                val authFailure = AppConfig.ValidationRules.authFailureCodes.contains(e.code())
                return failure(if (authFailure) "LOGIN_REQUIRED" else "NETWORK")
            } catch (e: Exception) {
                return failure("NETWORK")
            }
        }
    }
}
