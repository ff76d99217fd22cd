/*
 * Retrofit interface for posting feedback. Its companion holds one guest-service instance, created
 * lazily under a lock on first access and shared afterwards.
 */
package com.ts.trinax.feedback.service

import com.ts.trinax.base.net.ServiceFactory
import com.ts.trinax.base.net.model.Response
import com.ts.trinax.feedback.FeedbackRequestBean
import retrofit2.http.Body
import retrofit2.http.POST

interface FeedbackApis {

    companion object {
        val server: FeedbackApis by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ServiceFactory.getGuestService(FeedbackApis::class.java)
        }
    }

    @POST("/sharedapi/feedback/add")
    suspend fun postFeedback(@Body bean: FeedbackRequestBean): Response<Any>

}
