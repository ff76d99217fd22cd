/*
 * Retrofit interface for the two guest login calls. Each is a suspending POST that sends a request
 * bean as its body and gets back a GuestSessionBean wrapped in Response.
 */
package com.ts.trinax.login.guest.service

import com.ts.trinax.base.net.ServiceFactory
import com.ts.trinax.base.net.model.Response
import com.ts.trinax.login.guest.model.GuestInitReqBean
import com.ts.trinax.login.guest.model.GuestRefreshReqBean
import com.ts.trinax.login.guest.model.GuestSessionBean
import retrofit2.http.Body
import retrofit2.http.POST

interface GuestApis {

    @POST("/sharedapi/login/guest/init")
    suspend fun initGuest(
        @Body bean: GuestInitReqBean
    ): Response<GuestSessionBean>

    @POST("/sharedapi/login/guest/refresh")
    suspend fun refreshGuest(
        @Body bean: GuestRefreshReqBean
    ): Response<GuestSessionBean>

    companion object {
        // The SYNCHRONIZED lazy builds the service once through ServiceFactory.getMainService,
        // even if threads race on first use; getInstance returns the same object.
        val server: GuestApis by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ServiceFactory.getMainService(GuestApis::class.java)
        }

        fun getInstance() = server
    }
}
