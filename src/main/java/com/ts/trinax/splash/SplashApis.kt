package com.ts.trinax.splash

import com.ts.trinax.base.net.ServiceFactory

import kotlin.LazyThreadSafetyMode

import l5.f_2
import l5.t_2
import l5.w_2
import l5.y_2

import okhttp3.ResponseBody

import retrofit2.Response

interface SplashApis {
    @f_2("/sharedapi/splash/current")
    suspend fun fetchCurrentSplash(
        @t_2("appVersion") appVersion: String,
    ): SplashResponse

    @f_2
    @w_2
    suspend fun downloadFile(
        @y_2 url: String,
    ): Response<ResponseBody>

    companion object {
        // Synchronized lazy init means threads racing on first access still create only one
        // service instance.
        private val serverLazy: Lazy<SplashApis> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ServiceFactory.getPlainService(SplashApis::class.java)
        }
        val server: SplashApis get() = serverLazy.value
    }
}
