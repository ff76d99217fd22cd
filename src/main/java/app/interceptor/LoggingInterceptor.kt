/*
 * Passes each request on unchanged and returns the response as received. For any non-200 response
 * it logs the URL and body text, then decides whether to pass the status code to ErrorReporter.
 */
package app.interceptor

import app.ui.Logger
import com.ts.trinax.login.LoginManager
import com.ts.trinax.login.guest.GuestSessionStore
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 打印接口相关log
 */
class LoggingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (response.code != 200) {
            // bodyToString peeks rather than consumes, so the returned response keeps a readable
            // body.
            val message = response.bodyToString()
            Logger.d(
                "HttpError",
                "request error url is " + request.url + ", message is " + message
            )

            val urlPath = request.url.encodedPath
            val isLoginInResponse = urlPath.startsWith("/sharedapi/login/")
            val authHeader = response.headers["Authorization"]
            // Rebuilds the Authorization value this client would have sent, preferring the login
            // token over the guest token, or null when neither exists.
            val sentAuth = when {
                LoginManager.hasAccessToken() -> "Bearer ${LoginManager.getAccessToken()}"
                GuestSessionStore.isGuestAuthenticated() ->
                    "Bearer ${GuestSessionStore.getGuestToken()}"
                else -> null
            }
            val hasBearer = authHeader?.startsWith("Bearer ") == true
            val headerMatches = authHeader == sentAuth
            // Reporting is suppressed only when the response carries a Bearer Authorization header
            // that differs from the one sent; a missing header or a match does not suppress it.
            val suppressGenericReport = hasBearer && !headerMatches

            // Example: a 401 from /sharedapi/login/ is never reported, while a 401 elsewhere or a
            // 500 on that path is reported unless suppressed above.
            val shouldReport = !suppressGenericReport &&
                (response.code != 401 || !isLoginInResponse)
            if (shouldReport) {
                ErrorReporter.report(response.code)
            }
        }
        return response
    }
}
