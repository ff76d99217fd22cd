/*
 * Suspending call that sends companyName to qryCompanyInfo and returns the detail Response
 * unchanged.
 */
package com.ts.trinax.enterprise

import com.ts.trinax.base.net.model.Response
import com.ts.trinax.enterprise.model.EnterpriseTianYanChaDetailBean
import com.ts.trinax.enterprise.service.EnterpriseApis

suspend fun requestTianYanChaDetail(
    companyName: String
) : Response<EnterpriseTianYanChaDetailBean> {
    return EnterpriseApis.getServer().qryCompanyInfo(companyName)
}
