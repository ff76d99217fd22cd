/*
 * Retrofit endpoints for the order screen: the purchase options by GET and the unread message
 * count by POST, each wrapped in the common Response.
 */
package com.ts.trinax.order.network

import com.ts.trinax.base.net.ServiceFactory
import com.ts.trinax.base.net.model.Response
import com.ts.trinax.order.entity.OrderBean
import com.ts.trinax.order.entity.UnReadBean
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * All calls are suspend functions, so they must be called from a coroutine.
 */
interface OrderApis {

    companion object {
        /**
         * Built on first use under a lock, so concurrent first callers share one guest service.
         */
        val server: OrderApis by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ServiceFactory.getGuestService(OrderApis::class.java)
        }
    }

    // 查询购买方式
    @GET("/sharedapi/intentOrder/buyWay")
    suspend fun fetchOrderBuyWay(): Response<List<OrderBean>?>

    // 查询未读消息数
    @POST("/sharedapi/msg/unreadCount")
    suspend fun fetchUnread(): Response<UnReadBean?>
}
