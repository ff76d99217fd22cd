/*
 * Request body that refreshGuest posts; refreshToken is required, and clientType defaults to APP.
 */
package com.ts.trinax.login.guest.model

import androidx.annotation.Keep

@Keep
data class GuestRefreshReqBean(
    val refreshToken: String,
    val clientType: String = "APP"
)
