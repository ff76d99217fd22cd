/*
 * Splash ready to show: its media type plus local media and poster paths, either of which may be
 * null.
 */
package com.ts.trinax.splash

internal data class SplashDisplayData(
    val mediaType: SplashMediaType,
    val localFilePath: String?,
    val localPosterPath: String?,
)
