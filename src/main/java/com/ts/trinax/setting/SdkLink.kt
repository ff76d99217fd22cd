/*
 * Pairs a display label with the URL it points to.
 */
package com.ts.trinax.setting

data class SdkLink(
    val label: String,
    val url: String,
)
