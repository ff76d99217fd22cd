/*
 * Checks an enterprise before binding by sending its name, base and credit code to
 * bindEnterpriseCheck and returning the raw response.
 */
package com.ts.trinax.enterprise

import com.ts.trinax.base.net.model.Response
import com.ts.trinax.enterprise.model.EnterpriseItemBeanV2
import com.ts.trinax.enterprise.model.EnterpriseVerifyReq
import com.ts.trinax.enterprise.service.EnterpriseApis

suspend fun verifyEnterpriseRequest(enterpriseData: EnterpriseItemBeanV2): Response<Any> {
    // Only these three fields are copied from the item, so the check request carries none of its
    // other data.
    val req = EnterpriseVerifyReq(
        enterpriseName = enterpriseData.name,
        base = enterpriseData.base,
        creditCode = enterpriseData.creditCode,
    )
    return EnterpriseApis.instance.bindEnterpriseCheck(req)
}
