/*
 * Holds one recommendation record; every field is nullable and defaults to null, so any field can
 * be left out when building one.
 */
package com.ts.trinax.home.model

import androidx.annotation.Keep

@Keep
data class HomeRecommendationItem(
    val id: String? = null,
    val title: String? = null,
    val coverUrl: String? = null,
    val categoryName: String? = null,
    val categoryPath: String? = null,
    val publishAt: String? = null,
    val viewCount: Long? = null,
    val summary: String? = null,
)
