/*
 * Builds Retrofit service proxies with a Gson converter on top of three OkHttpClients that are
 * created lazily on first use. mainClient is derived from plainClient, and guestClient from
 * mainClient, through newBuilder, so each shares the previous client's setup and adds a layer.
 * Every get call builds a new Retrofit instance.
 */
package com.ts.trinax.base.net

import app.interceptor.LoggingInterceptor
import com.ts.trinax.base.ApiUrls
import com.ts.trinax.login.guest.GuestAuthenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 接口服务创建：各服务共用以下三种 OkHttpClient
 * - plain：不加任何请求头
 * - main：AuthInterceptor 加公共请求头与鉴权，LoggingInterceptor 记录并上报错误码
 * - guest：在 main 基础上由 GuestAuthenticator 在游客 401 时刷新会话并重试一次
 */
object ServiceFactory {

    /**
     * 应用分发平台（版本检查）地址。设置系统属性 trinax.api.host 时改用该地址，与 ApiUrls 的接口地址一致。
     */
    private val appDistributionBaseUrl = System.getProperty("trinax.api.host") ?: "https://www.pgyer.com"

    /**
     * The root client; the other two copy its configuration through newBuilder.
     */
    private val plainClient by lazy { OkHttpClient.Builder().build() }

    /**
     * Order matters here: the auth rewrite runs first, so LoggingInterceptor sees the rewritten
     * request and the response to it.
     */
    private val mainClient by lazy {
        plainClient.newBuilder()
            // AuthInterceptor.intercept only rewrites the request; proceeding happens here.
            .addInterceptor(Interceptor { chain -> chain.proceed(AuthInterceptor.intercept(chain)) })
            .addInterceptor(LoggingInterceptor())
            .build()
    }

    private val guestClient by lazy {
        // Only this client has the authenticator. A 401 from a main or plain service is therefore
        // returned to the caller unchanged.
        mainClient.newBuilder().authenticator(GuestAuthenticator()).build()
    }

    fun <T> getGuestService(service: Class<T>): T = create(ApiUrls.baseUrl, guestClient, service)

    /**
     * 不带游客会话刷新，供游客会话接口自身使用，避免刷新时递归
     */
    fun <T> getMainService(service: Class<T>): T = create(ApiUrls.baseUrl, mainClient, service)

    fun <T> getPlainService(service: Class<T>): T = create(ApiUrls.baseUrl, plainClient, service)

    /**
     * Uses the plain client, so no auth headers are sent to the distribution host.
     */
    fun <T> getPgyerService(service: Class<T>): T = create(appDistributionBaseUrl, plainClient, service)

    /**
     * Builds a fresh Retrofit per call, so callers that use a service often should keep the
     * instance they get.
     */
    private fun <T> create(baseUrl: String, client: OkHttpClient, service: Class<T>): T {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(service)
    }
}
