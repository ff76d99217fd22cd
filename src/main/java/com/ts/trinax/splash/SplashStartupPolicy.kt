/*
 * Decides whether a cached splash may be shown at startup by asking a refresh to confirm it in
 * time.
 */
package com.ts.trinax.splash

import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun <T> confirmedStartupSplash(
    loadCached: suspend () -> T?,
    refresh: suspend () -> Boolean,
    fallback: () -> Unit,
    timeoutMillis: Long = 1_500L,
): T? {
    val cached = loadCached()
    // With no cached splash, fallback runs at once and no refresh is tried.
    if (cached == null) {
        fallback()
        return null
    }
    // Returns null if refresh takes longer than timeoutMillis (1500 ms by default) or reports
    // false. Otherwise the cache is loaded again, so the refreshed value is returned.
    return withTimeoutOrNull(timeoutMillis) {
        if (refresh()) loadCached() else null
    }
}
