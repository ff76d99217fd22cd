/*
 * Declares one GET endpoint that fetches an agreement by its type query. It also declares a shared
 * client, built from ServiceFactory's guest service on first access of server.
 */
package com.ts.trinax.login.service

import com.ts.trinax.base.net.ServiceFactory
import com.ts.trinax.base.net.model.Response
import com.ts.trinax.login.model.AgreementBean

import retrofit2.http.GET
import retrofit2.http.Query

interface AgreementApis {
    companion object {
        val server: AgreementApis by lazy {
            ServiceFactory.getGuestService(AgreementApis::class.java)
        }
    }

    @GET("/sharedapi/agreement/view")
    suspend fun viewAgreement(@Query("type") type: String): Response<AgreementBean>
}
