/*
 * Declares the Retrofit call that reports a push registration ID to the backend.
 */
package com.ts.trinax.jiguang

import com.ts.trinax.base.net.ServiceFactory
import com.ts.trinax.base.net.model.Response
import com.ts.trinax.jiguang.model.UserUpdateRegistrationIdDTO
import retrofit2.http.Body
import retrofit2.http.POST
import kotlin.LazyThreadSafetyMode

interface JiGuangApis {
    companion object {
        /**
         * Created on first access, at most once even across threads, through the factory's guest
         * service.
         */
        val server by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ServiceFactory.getGuestService(JiGuangApis::class.java)
        }
    }

    @POST("/sharedapi/user/updateRegistrationId")
    suspend fun updateRegistrationId(@Body updateRegistrationIdDTO: UserUpdateRegistrationIdDTO): Response<Boolean>
}
