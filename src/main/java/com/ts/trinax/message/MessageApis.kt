package com.ts.trinax.message

import com.ts.trinax.base.net.ServiceFactory
import com.ts.trinax.base.net.model.Response
import com.ts.trinax.message.model.MessageReqBean
import com.ts.trinax.message.model.MessageRespBean
import com.ts.trinax.message.model.MessageStatusReqBean
import l5.a_2
import l5.o_2

interface MessageApis {

    @o_2("/sharedapi/msg/query")
    suspend fun queryMessages(@a_2 req: MessageReqBean): Response<MessageRespBean>

    @o_2("/sharedapi/msg/readAll")
    suspend fun readAll(@a_2 req: MessageStatusReqBean): Response<Any>

    @o_2("/sharedapi/msg/updateStatus")
    suspend fun updateStatus(@a_2 req: MessageStatusReqBean): Response<Any>

    companion object {
        // SYNCHRONIZED means threads racing on first access still share one service instance.
        private val server by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ServiceFactory.getGuestService(MessageApis::class.java)
        }

        // The same instance is returned for every call.
        fun getServer(): MessageApis {
            return server
        }

        fun getService() = getServer()
    }
}
