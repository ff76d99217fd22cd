/*
 * Success callback that posts the synced enterprise id to the view model's sync LiveData and
 * ignores the response body.
 */
package com.ts.trinax.enterprise

import com.ts.trinax.base.net.model.Response

private class SyncEnterpriseSuccess(private val viewModel: EnterpriseViewModel,private val enterpriseId:String):(Response<Any>) -> Unit {
    override fun invoke(it: Response<Any>) {
        viewModel.getSyncLiveData().postValue(enterpriseId)
    }

}
