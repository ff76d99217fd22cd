/*
 * Declares the message endpoints: a paged query, mark-all-read and a single status update, each a
 * suspend POST that takes a request bean as its body. The companion builds one service through
 * ServiceFactory.getGuestService on first use, synchronized so that concurrent callers share it.
 * getServer (exposed to Java as server()) and getService both return that instance.
 */
package com.ts.trinax.message

import com.ts.trinax.base.net.ServiceFactory
import com.ts.trinax.base.net.model.Response
import com.ts.trinax.message.model.MessageReqBean
import com.ts.trinax.message.model.MessageRespBean
import com.ts.trinax.message.model.MessageStatusReqBean
import retrofit2.http.Body
import retrofit2.http.POST

interface MessageApis {

    @POST("/sharedapi/msg/query")
    suspend fun queryMessages(@Body req: MessageReqBean): Response<MessageRespBean>

    @POST("/sharedapi/msg/readAll")
    suspend fun readAll(@Body req: MessageStatusReqBean): Response<Any>

    @POST("/sharedapi/msg/updateStatus")
    suspend fun updateStatus(@Body req: MessageStatusReqBean): Response<Any>

    companion object {
        private val server by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ServiceFactory.getGuestService(MessageApis::class.java)
        }

        @JvmName("server")
        fun getServer(): MessageApis {
            return server
        }

        fun getService() = getServer()
    }
}
