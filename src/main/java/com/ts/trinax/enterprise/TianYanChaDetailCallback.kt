/*
 * Success callback for the TianYanCha detail request: stamps the queried company name onto the
 * returned bean, then publishes it.
 */
package com.ts.trinax.enterprise

import com.ts.trinax.base.net.model.Response
import com.ts.trinax.enterprise.model.EnterpriseTianYanChaDetailBean

class TianYanChaDetailCallback(
    private val companyName: String,
    private val viewModel: EnterpriseViewModel
) : (Response<EnterpriseTianYanChaDetailBean>?) -> Unit {

    override fun invoke(response: Response<EnterpriseTianYanChaDetailBean>?) {
        response?.data?.localEnterpriseName = companyName
        // If response or data is null, no name is set and null is posted.
        viewModel.getTianYanChaDetailLiveData().value = response?.data
    }
}
