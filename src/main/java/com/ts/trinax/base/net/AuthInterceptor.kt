/*
 * Builds the outgoing request for each call passed to intercept. It sets the token, Platform and
 * language headers, then chooses the Authorization header. A signed-in user's access token comes
 * first, then a guest token, and otherwise a Basic value built from a fixed client string. A guest
 * calling one of the two public GET paths gets no Authorization header at all. intercept returns a
 * Request rather than a Response, so the caller still has to proceed with it.
 */
package com.ts.trinax.base.net

import android.os.Build
import android.text.TextUtils
import app.ui.Base64Utils
import com.ts.trinax.login.LoginManager
import com.ts.trinax.login.guest.GuestSessionStore
import okhttp3.Interceptor
import okhttp3.Request

object AuthInterceptor {

    private val deviceInfo: String = Build.BRAND + " " + Build.MODEL + " " + Build.VERSION.RELEASE

    private var cachedToken: String = ""
    private var cachedSession: String = ""

    fun getBearerHeaderValue(): String {
        return "Bearer ${LoginManager.getAccessToken()}"
    }

    fun getBasicHeaderValue(): String {
        val basicHeaderStr = "CLIENT_ID:CLIENT_SECRET"
        val bytes = basicHeaderStr.toByteArray()
        val basicHeaderEncoded = Base64Utils.encode(bytes)
        return "Basic $basicHeaderEncoded"
    }

    fun intercept(chain: Interceptor.Chain): Request {
        val request = chain.request()
        val builder = request.newBuilder()
            .header("token", currentToken())
            .header("Platform", "PLATFORM_APP")
            .header("language", "CN")
        // The guest check runs first, so on a public path a guest loses even an Authorization
        // header the caller set.
        if (GuestSessionStore.isGuestAuthenticated() && isGuestAllowedRequest(request)) {
            builder.removeHeader("Authorization")
        } else {
            val authHeaderValue = request.header("Authorization")
            // A non-blank Authorization header set by the caller is kept; only a missing or blank
            // one is filled in.
            if (authHeaderValue == null || authHeaderValue.isBlank()) builder.header(
                "Authorization",
                if (LoginManager.hasAccessToken()) getBearerHeaderValue()
                else if (GuestSessionStore.isGuestAuthenticated()) "Bearer ${GuestSessionStore.getGuestToken()}"
                else getBasicHeaderValue()
            )
        }
        return builder.build()
    }

    fun currentToken(): String {
        val token = LoginManager.getAccessToken()
        // With no access token this yields an empty string, so the token header is still sent,
        // just empty.
        return if (TextUtils.isEmpty(token)) "" else token ?: ""
    }

    // Public GET endpoints that guests call without an Authorization header.
    fun isGuestAllowedRequest(request: Request): Boolean {
        if (request.method != "GET") {
            return false
        }
        // encodedPath leaves out the query string, so query parameters never affect the match.
        val path = request.url.encodedPath
        return path == "/sharedapi/bannerImage/list" || path == "/sharedapi/product/products-home"
    }
}
