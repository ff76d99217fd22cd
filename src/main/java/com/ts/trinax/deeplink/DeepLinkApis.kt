/*
 * Declares the endpoint that resolves a short code to a string payload, reached through one
 * service instance created lazily on first use.
 */
package com.ts.trinax.deeplink

import com.ts.trinax.base.net.ServiceFactory
import com.ts.trinax.base.net.model.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface DeepLinkApis {

    @GET("/sharedapi/short/query/{code}")
    suspend fun queryShortCode(@Path("code") code: String): Response<String>

    companion object {
        val server by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ServiceFactory.getMainService(DeepLinkApis::class.java)
        }
    }
}
