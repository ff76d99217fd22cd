/*
 * Serializes guest-session work behind one mutex. ensureSession tops up a missing or nearly
 * expired token, and recoverAfterUnauthorized replaces a token the server rejected; both go
 * through refreshOrInit, which tries the refresh endpoint first and falls back to creating a new
 * guest. Each call reads the store's generation before taking the lock and passes it to the
 * store's save. An invalidation or user login in between therefore causes the result to be
 * dropped.
 */
package com.ts.trinax.login.guest

import com.ts.trinax.login.guest.model.GuestInitReqBean
import com.ts.trinax.login.guest.model.GuestRefreshReqBean
import com.ts.trinax.login.guest.service.GuestApis
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object GuestSessionCoordinator {
    private val mutex = Mutex()

    suspend fun ensureSession(): Boolean {
        // The generation is captured before waiting for the lock so that an invalidation
        // in the meantime makes this call a no-op.
        val generation = GuestSessionStore.getGeneration()
        return mutex.withLock {
            // A present user access token also fails this check, so no guest session is created or
            // refreshed while a user is logged in.
            if (!GuestSessionStore.isGenerationCurrent(generation)) return@withLock false
            if (!GuestSessionStore.hasGuestToken() || GuestSessionStore.isSessionExpiring()) {
                refreshOrInit(generation)
            } else {
                true
            }
        }
    }

    suspend fun recoverAfterUnauthorized(expiredGuestToken: String): String? {
        val generation = GuestSessionStore.getGeneration()
        return mutex.withLock {
            if (!GuestSessionStore.isGenerationCurrent(generation)) return@withLock null
            val currentToken = GuestSessionStore.getGuestToken()
            if (currentToken.isBlank()) return@withLock null
            // Another caller already replaced the rejected token.
            if (currentToken != expiredGuestToken) return@withLock currentToken

            val refreshed = refreshOrInit(generation)
            if (refreshed) {
                val refreshedToken = GuestSessionStore.getGuestToken()
                if (refreshedToken.isNotBlank()) return@withLock refreshedToken
            }
            null
        }
    }

    /**
     * Runs only under the mutex and returns true only when a response with a non-blank guest token
     * was saved under the given generation. runCatching turns network exceptions into a plain
     * failure.
     */
    private suspend fun refreshOrInit(generation: Long): Boolean {
        val refreshToken = GuestSessionStore.getRefreshToken()
        if (refreshToken.isNotBlank()) {
            val refreshResponse = runCatching {
                GuestApis.getInstance().refreshGuest(
                    GuestRefreshReqBean(refreshToken = refreshToken),
                )
            }.getOrNull()
            val refreshedSession = refreshResponse?.data
            if (refreshResponse?.success == true && refreshedSession != null &&
                refreshedSession.guestToken?.isNotBlank() == true
            ) {
                return GuestSessionStore.saveSession(refreshedSession, generation)
            }
        }

        // Refresh was not possible or failed: start a new guest session.
        val idempotencyKey = GuestSessionStore.getOrCreateIdempotencyKey(generation) ?: return false
        val response = runCatching {
            GuestApis.getInstance().initGuest(GuestInitReqBean(idempotencyKey = idempotencyKey))
        }.getOrNull()
        val session = response?.data
        return response?.success == true && session != null && session.guestToken?.isNotBlank() == true &&
            GuestSessionStore.saveSession(session, generation)
    }
}
