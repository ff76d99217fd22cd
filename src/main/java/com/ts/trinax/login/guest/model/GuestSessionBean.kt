/*
 * Session that both guest endpoints return; every field has a default, and only expiresAt is
 * mutable so it can be set later.
 */
package com.ts.trinax.login.guest.model

import androidx.annotation.Keep

@Keep
data class GuestSessionBean(
    val visitorId: String = "",
    val guestToken: String = "",
    val refreshToken: String = "",
    val tokenType: String = "bearer",
    val expiresIn: Long = 0L,
    val clientType: String = "APP",
    var expiresAt: Long = 0L
)
