/*
 * Holds the order screen's state as LiveData and fills two of them from OrderApis: each fetch runs
 * through the base request helper with no loading indicator and, on success, stores the reply's
 * data, which may be null.
 */
package com.ts.trinax.order.network

import androidx.lifecycle.MutableLiveData
import com.ts.trinax.order.entity.OrderBean
import com.ts.trinax.order.entity.UnReadBean
import com.ts.trinax.order.entity.WebInfoBean
import app.viewmodel.BaseViewModel
import app.viewmodel.request

class OrderViewModel : BaseViewModel() {
    /**
     * Each LiveData is created on first access; later reads return the same instance.
     */
    val webLiveData by lazy { MutableLiveData<WebInfoBean?>() }
    val orderLiveData by lazy { MutableLiveData<List<OrderBean>?>() }
    val unReadLiveData by lazy { MutableLiveData<UnReadBean?>() }

    /** 获取购买方式 */
    fun fetchOrderBuyWay() {
        this.request(showLoading = false, requestBlock = {
            OrderApis.server.fetchOrderBuyWay()
        }, successBlock = {
            orderLiveData.value = it?.data
        })
    }

    /** 获取未读消息数 */
    fun fetchUnread() {
        this.request(showLoading = false, requestBlock = {
            OrderApis.server.fetchUnread()
        }, successBlock = {
            unReadLiveData.value = it?.data
        })
    }
}
