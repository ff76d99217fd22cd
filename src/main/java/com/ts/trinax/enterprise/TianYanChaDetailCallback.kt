package com.ts.trinax.enterprise

import com.ts.trinax.base.net.model.Response
import com.ts.trinax.enterprise.model.EnterpriseTianYanChaDetailBean

class TianYanChaDetailCallback(
    private val companyName: String,
    private val viewModel: EnterpriseViewModel
) : (Response<EnterpriseTianYanChaDetailBean>?) -> Unit {

    override fun invoke(response: Response<EnterpriseTianYanChaDetailBean>?) {
        // Stamps the queried name onto the data before publishing. A null response or data
        // publishes null.
        response?.data?.setLocalEnterpriseName(companyName)
        viewModel.tianYanChaDetailLiveData.value = response?.data
    }
}
