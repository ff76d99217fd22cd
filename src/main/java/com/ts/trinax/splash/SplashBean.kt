/*
 * Splash record from the server. Every field is nullable and defaults to null, and @Keep preserves
 * the class under shrinking.
 */
package com.ts.trinax.splash

import androidx.annotation.Keep

@Keep
data class SplashBean(
    val id: String? = null,
    val name: String? = null,
    val mediaType: String? = null,
    val mediaFileId: String? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val status: String? = null,
)
