/*
 * Declares the splash endpoints. fetchCurrentSplash gets the current splash for an app version,
 * and downloadFile fetches a media file from a full URL. One shared instance is built through
 * ServiceFactory the first time server is read.
 */
package com.ts.trinax.splash

import com.ts.trinax.base.net.ServiceFactory

import kotlin.LazyThreadSafetyMode

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

import okhttp3.ResponseBody

import retrofit2.Response

interface SplashApis {
    @GET("/sharedapi/splash/current")
    suspend fun fetchCurrentSplash(
        @Query("appVersion") appVersion: String,
    ): SplashResponse

    @GET
    @Streaming
    suspend fun downloadFile(
        @Url url: String,
    ): Response<ResponseBody>

    companion object {
        private val serverLazy: Lazy<SplashApis> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ServiceFactory.getPlainService(SplashApis::class.java)
        }
        val server: SplashApis get() = serverLazy.value
    }
}
