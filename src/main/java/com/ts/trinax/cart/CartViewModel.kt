/*
 * Runs the cart's add, delete, count and paged-list server calls through BaseViewModel.request and
 * publishes each result into a LiveData field for the UI to observe. Add and delete pass
 * showLoading true; count and list calls run silently. Each list query also triggers a separate
 * count request.
 */
package com.ts.trinax.cart

import androidx.lifecycle.MutableLiveData
import com.ts.trinax.R
import com.ts.trinax.cart.model.CartAddReqBean
import com.ts.trinax.cart.model.CartListBean
import com.ts.trinax.cart.model.CartListReqBean
import com.ts.trinax.cart.model.CartUserReqBean
import com.ts.trinax.cart.model.CartDelReqBean
import com.ts.trinax.mine.UserInfoCache
import app.ui.ToastHelper
import app.viewmodel.BaseViewModel
import app.viewmodel.request

class CartViewModel : BaseViewModel() {
    val cartListLiveData by lazy { MutableLiveData<CartListBean?>() }
    val cartCountsLiveData by lazy { MutableLiveData<Int>() }
    val addCartLiveData by lazy { MutableLiveData<Boolean>() }
    val delCartLiveData by lazy { MutableLiveData<Boolean>() }

    /**
     * One-based page of the last list request; only queryCartByPage changes it.
     */
    var page = 1
        private set
    private var hasNextPage = true

    /** 添加购物车*/
    fun addCart(req: CartAddReqBean) {
        this.request(showLoading = true, requestBlock = {
            CartApis.getInstance().addCart(req)
        }, successBlock = {
            ToastHelper.show(R.string.cart_add_success)
            addCartLiveData.value = true
        }
        )
    }


    /** 删除购物车*/
    fun delCart(cartId: String) {
        // The single id goes in a one-element list, and observers get true only after the call
        // succeeds.
        this.request(showLoading = true,
            requestBlock = {
                CartApis.getInstance().delCart(CartDelReqBean(listOf(cartId)))
            },
            successBlock = {
                delCartLiveData.value = true
            }
        )
    }

    /** 获取购物车数量 */
    fun getCartCount() {
        // A missing response or data posts 0 rather than leaving the count unset.
        this.request(showLoading = false, requestBlock = {
            CartApis.getInstance().getCartCount()
        }, successBlock = {
            cartCountsLiveData.value = it?.data ?: 0

        })
    }

    /** 分页查询购物车列表，refresh 为 true 时从第一页重新加载 */
    fun queryCartByPage(refresh: Boolean) {
        // Runs as its own request, so the count updates whether or not the list call succeeds.
        getCartCount()
        if (refresh) {
            page = 1
            hasNextPage = true
        } else {
            // Loading more moves page forward before the request, and a failed load steps it back.
            page++
        }
        // Success keeps hasNextPage true only while page is below totalPage: page 2 of 3 gives
        // true, page 3 of 3 gives false, and a missing total counts as 0. Failure posts a null
        // list and sets hasNextPage false.
        this.request(showLoading = false, requestBlock = {
            val userId = UserInfoCache.getUserInfo()?.userId
            CartApis.getInstance().queryCartByPage(
                CartListReqBean(page, query = CartUserReqBean(userId))
            )
        }, successBlock = {
            hasNextPage = page < (it?.data?.totalPage ?: 0)
            cartListLiveData.value = it?.data
        }
            , errorBlock = { if (!refresh) page--; hasNextPage = false;cartListLiveData.value = null }
        )
    }
}
