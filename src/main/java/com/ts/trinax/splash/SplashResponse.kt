/*
 * Result of fetchCurrentSplash, where a missing success reads as false and a missing data reads as
 * null.
 */
package com.ts.trinax.splash

import androidx.annotation.Keep

@Keep
data class SplashResponse(
    val success: Boolean = false,
    val data: SplashBean? = null,
)
