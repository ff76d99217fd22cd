/*
 * An OkHttp Authenticator for guest sessions that answers a 401 by fetching a fresh guest token
 * and replaying the request once with the new bearer header.
 */
package com.ts.trinax.login.guest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class GuestAuthenticator : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        // Returning null hands the 401 back to the caller, so login endpoints are never retried.
        if (response.request.url.encodedPath.startsWith("/sharedapi/login/")) return null
        if (!GuestSessionStore.isGuestAuthenticated()) return null
        // retry at most once with a fresh guest token
        if (responseCount(response) >= 2) return null
        val failedToken = response.request.header("Authorization")?.removePrefix("Bearer ").orEmpty()
        // authenticate is synchronous, so the suspend recovery is run blocking on the IO
        // dispatcher; a null token means give up.
        val newToken = runBlocking(Dispatchers.IO) { GuestSessionCoordinator.recoverAfterUnauthorized(failedToken) } ?: return null
        return response.request.newBuilder().header("Authorization", "Bearer $newToken").build()
    }

    /**
     * Counts this response and its prior chain: 1 on the first 401 and 2 after one retry, which
     * the check above stops at.
     */
    fun responseCount(response: Response): Int {
        var count = 1
        var current = response.priorResponse
        while (current != null) {
            count++
            current = current.priorResponse
        }
        return count
    }
}
