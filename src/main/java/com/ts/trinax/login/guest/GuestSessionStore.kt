/*
 * Keeps the guest session in memory and in MMKV as Gson JSON, loading it lazily on first read and
 * stamping an absolute expiry on save. invalidate and clear bump a generation counter, and saves
 * or key requests carrying an older value are rejected. A present user access token also counts as
 * not current. The store also persists an idempotency key for guest creation and builds the guest
 * auth parameter map.
 */
package com.ts.trinax.login.guest

import com.google.gson.Gson
import com.ts.trinax.login.guest.model.GuestSessionBean
import com.ts.trinax.login.LoginManager
import app.ui.MmkvStore
import java.util.UUID

object GuestSessionStore {
    private val gson = Gson()
    private var cachedSession: GuestSessionBean? = null

    // Bumped on every invalidation; work started under an older generation must not store its result.
    private var generation: Long = 0L

    @Synchronized
    fun loadSession(): GuestSessionBean? {
        if (cachedSession == null) {
            // A missing or unparseable stored value leaves cachedSession null, so the next call
            // reads storage again.
            cachedSession = try {
                gson.fromJson(MmkvStore.getString("MMKV_KEY_GUEST_SESSION"), GuestSessionBean::class.java)
            } catch (e: Exception) {
                null
            }
        }
        return cachedSession
    }

    @Synchronized
    fun saveSession(session: GuestSessionBean, expectedGeneration: Long): Boolean {
        if (!isGenerationCurrent(expectedGeneration)) return false
        // expiresIn is in seconds. For example, expiresIn 3600 saved at time T gives expiresAt T +
        // 3,600,000 ms, and a negative expiresIn counts as 0.
        session.expiresAt = System.currentTimeMillis() + session.expiresIn.coerceAtLeast(0L) * 1000L
        cachedSession = session
        MmkvStore.putString("MMKV_KEY_GUEST_SESSION", gson.toJson(session))
        return true
    }

    fun hasGuestToken(): Boolean = getGuestToken().isNotBlank()

    fun isGuestAuthenticated(): Boolean = !LoginManager.hasAccessToken() && hasGuestToken()

    fun getGuestToken(): String = loadSession()?.guestToken.orEmpty()

    fun getRefreshToken(): String = loadSession()?.refreshToken.orEmpty()

    @Synchronized
    fun getOrCreateIdempotencyKey(expectedGeneration: Long): String? {
        if (!isGenerationCurrent(expectedGeneration)) return null
        val current = MmkvStore.getString("MMKV_KEY_GUEST_IDEMPOTENCY")
        if (!current.isNullOrBlank()) return current
        return UUID.randomUUID().toString().also {
            MmkvStore.putString("MMKV_KEY_GUEST_IDEMPOTENCY", it)
        }
    }

    fun isSessionExpiring(): Boolean {
        val session = loadSession() ?: return true
        // Treats a session as expiring within 60 s of expiresAt. For example, expiresAt = now + 30
        // s returns true and makes ensureSession refresh, as does having no session.
        return session.expiresAt <= System.currentTimeMillis() + 60_000L
    }

    fun buildAuthParams(): Map<String, Any> {
        val session = loadSession()
        val guestSession = mapOf(
            "clientType" to "APP",
            "guestToken" to getGuestToken(),
            "expiresAt" to (session?.expiresAt ?: 0L),
        )
        return mapOf(
            "authState" to "GUEST",
            "authType" to "GUEST",
            "visitorId" to (session?.visitorId ?: ""),
            "clientType" to "APP",
            "platform" to "ANDROID",
            "guestSession" to guestSession,
        )
    }

    @Synchronized
    fun getGeneration(): Long = generation

    @Synchronized
    fun isGenerationCurrent(expectedGeneration: Long): Boolean =
        expectedGeneration == generation && !LoginManager.hasAccessToken()

    @Synchronized
    fun clear() {
        // Unlike invalidate alone, this also drops the idempotency key, so the next guest init
        // sends a fresh one.
        invalidate()
        MmkvStore.remove("MMKV_KEY_GUEST_IDEMPOTENCY")
    }

    @Synchronized
    fun invalidate() {
        generation += 1L
        cachedSession = null
        MmkvStore.remove("MMKV_KEY_GUEST_SESSION")
    }
}
