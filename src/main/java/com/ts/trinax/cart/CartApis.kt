/*
 * Declares the cart's Retrofit endpoints as suspend POST calls and exposes one shared client built
 * by ServiceFactory.getGuestService. Callers reach it through server or getInstance, which return
 * the same lazily created object, and every call returns a Response wrapper whose payload may be
 * null.
 */
package com.ts.trinax.cart

import com.ts.trinax.base.net.ServiceFactory
import com.ts.trinax.base.net.model.Response
import com.ts.trinax.cart.model.CartAddReqBean
import com.ts.trinax.cart.model.CartDelReqBean
import com.ts.trinax.cart.model.CartListBean
import com.ts.trinax.cart.model.CartListReqBean
import kotlin.LazyThreadSafetyMode
import retrofit2.http.Body
import retrofit2.http.POST

interface CartApis {

    companion object {
        /**
         * The SYNCHRONIZED lazy builds the service only once, even when several threads read it
         * first.
         */
        val server: CartApis by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ServiceFactory.getGuestService(CartApis::class.java)
        }

        fun getInstance() = server
    }

    // 查询购物车商品列表（分页）
    @POST("/sharedapi/cart/queryCartByPage")
    suspend fun queryCartByPage(@Body reqBean: CartListReqBean): Response<CartListBean?>

    // 加入购物车
    @POST("/sharedapi/cart/addCart")
    suspend fun addCart(@Body reqBean: CartAddReqBean): Response<Int?>

    // 删除购物车商品
    @POST("/sharedapi/cart/delCart")
    suspend fun delCart(@Body reqBean: CartDelReqBean): Response<Any?>

    // 查询购物车商品数量
    @POST("/sharedapi/cart/getCartCount")
    suspend fun getCartCount(): Response<Int?>
}
