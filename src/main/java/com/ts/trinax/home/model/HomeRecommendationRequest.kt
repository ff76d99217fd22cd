/*
 * Recommendation request parameters: index defaults to 1, size to 6, and query to an empty map.
 */
package com.ts.trinax.home.model

import androidx.annotation.Keep

@Keep
data class HomeRecommendationRequest(
    val index: Int = 1,
    val size: Int = 6,
    val query: Map<String, String> = emptyMap(),
)
