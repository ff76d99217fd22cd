/*
 * Holds one download category; every field is nullable and defaults to null.
 */
package com.ts.trinax.home.model

import androidx.annotation.Keep

@Keep
data class HomeDownloadCategory(
    val id: Long? = null,
    val name: String? = null,
    val sortNo: Int? = null,
    val iconUrl: String? = null,
    val description: String? = null
)
