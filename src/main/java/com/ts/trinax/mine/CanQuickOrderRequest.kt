/*
 * Suspending quick-order check that MineViewModel.getCanQuickOrder runs as its request block,
 * delegating to HomeApis.server.
 */
package com.ts.trinax.mine

import com.ts.trinax.base.net.model.Response
import com.ts.trinax.home.HomeApis
import com.ts.trinax.home.model.QuickOrderBean

/**
 * 查询是否可以下单
 */
suspend fun canQuickOrderRequest(): Response<QuickOrderBean> {
    return HomeApis.server.canQuickOrder()
}
