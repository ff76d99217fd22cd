package com.ts.trinax.login.service

import com.ts.trinax.base.net.AuthInterceptor
import com.ts.trinax.base.net.ServiceFactory
import com.ts.trinax.base.net.model.Response
import com.ts.trinax.login.guest.GuestSessionStore
import com.ts.trinax.login.model.FastLoginByMailReqBean
import com.ts.trinax.login.model.FastLoginByPhoneReqBean
import com.ts.trinax.login.model.LoginByPasswordReqBean
import com.ts.trinax.login.model.LoginBySmsReqBean
import com.ts.trinax.login.model.LoginRespBean

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface LoginApis {
    companion object {
        /**
         * Created once on first access; every call below shares this guest-service instance.
         */
        val server: LoginApis by lazy {
            ServiceFactory.getGuestService(LoginApis::class.java)
        }
    }

    /**
     * Default header values are evaluated on each call, so the current guest token is read per
     * request. A blank token becomes null, and Retrofit omits a header whose value is null.
     */
    @POST("/sharedapi/login/loginByPassword")
    suspend fun loginByPassword(
        @Body bean: LoginByPasswordReqBean,
        @Header("Authorization") authorization: String = AuthInterceptor.getBasicHeaderValue(),
        @Header("X-Guest-Token") guestToken: String? = GuestSessionStore.instance.getGuestToken().takeIf { it.isNotBlank() }
    ): Response<LoginRespBean>


    @POST("/sharedapi/login/loginByMobile")
    suspend fun fastLoginByPhone(
        @Body bean: FastLoginByPhoneReqBean,
        @Header("Authorization") authorization: String = AuthInterceptor.getBasicHeaderValue(),
        @Header("X-Guest-Token") guestToken: String? = GuestSessionStore.instance.getGuestToken().takeIf { it.isNotBlank() }
    ): Response<LoginRespBean>

    /**
     * refreshToken follows a defaulted parameter, so callers must pass it by name to keep the
     * default Authorization.
     */
    @GET("/sharedapi/login/refresh/token")
    suspend fun refreshToken(
        @Header("Authorization") authorization: String = AuthInterceptor.getBasicHeaderValue(),
        @Query("refreshToken") refreshToken: String
    ): Response<LoginRespBean>

    @POST("/sharedapi/login/loginByEmail")
    suspend fun fastLoginByMail(
        @Body bean: FastLoginByMailReqBean,
        @Header("Authorization") authorization: String = AuthInterceptor.getBasicHeaderValue(),
        @Header("X-Guest-Token") guestToken: String? = GuestSessionStore.instance.getGuestToken().takeIf { it.isNotBlank() }
    ): Response<LoginRespBean>


    /**
     * userType defaults to "EXTERNAL", matching the request beans. No guest-token header is sent
     * here.
     */
    @GET("/sharedapi/login/sendSmsCode")
    suspend fun sendSmsCode(
        @Query("phone") phone: String,
        @Query("userType") param: String = "EXTERNAL",
        @Header("Authorization") authorization: String = AuthInterceptor.getBasicHeaderValue(),
    ): Response<String>

    @POST("/sharedapi/login/sms/token")
    suspend fun loginBySms(
        @Body bean: LoginBySmsReqBean,
        @Header("Authorization") authorization: String = AuthInterceptor.getBasicHeaderValue(),
        @Header("X-Guest-Token") guestToken: String? = GuestSessionStore.instance.getGuestToken().takeIf { it.isNotBlank() }
    ): Response<LoginRespBean>

    /**
     * Declares no explicit headers, unlike the login calls.
     */
    @POST("/sharedapi/logout/token")
    suspend fun logout(
    ): Response<Any>

}
