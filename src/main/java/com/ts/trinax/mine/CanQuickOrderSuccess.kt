/*
 * Success callback for the quick-order check that posts the response data to quickOrderLiveData,
 * or null when the response or its data is absent.
 */
package com.ts.trinax.mine

import com.ts.trinax.base.net.model.Response
import com.ts.trinax.home.model.QuickOrderBean

class CanQuickOrderSuccess(private val viewModel: MineViewModel) :
    Function1<Response<QuickOrderBean>?, Unit> {
    override fun invoke(response: Response<QuickOrderBean>?) {
        viewModel.quickOrderLiveData.postValue(response?.data)
    }
}
