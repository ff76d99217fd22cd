/*
 * Request body that initGuest posts; only idempotencyKey must be supplied.
 */
package com.ts.trinax.login.guest.model

import androidx.annotation.Keep

@Keep
data class GuestInitReqBean(
    val clientType: String = "APP",
    val idempotencyKey: String
)
