/*
 * Wraps a list of recommendation records; records defaults to null, not an empty list.
 */
package com.ts.trinax.home.model

import androidx.annotation.Keep

@Keep
data class HomeRecommendationPage(
    val records: List<HomeRecommendationItem>? = null,
)
