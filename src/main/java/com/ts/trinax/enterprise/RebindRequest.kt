/*
 * Wraps an enterprise id in EnterpriseRebindReq and sends it through enterpriseUserReboot,
 * returning the raw Response.
 */
package com.ts.trinax.enterprise

import com.ts.trinax.base.net.model.Response
import com.ts.trinax.enterprise.model.EnterpriseRebindReq
import com.ts.trinax.enterprise.service.EnterpriseApis

/**
 * 重新绑定企业人员：遵循 suspend 规范
 */
suspend fun requestRebindEnterprise(
    enterpriseId: String?
) : Response<Any> {
    // A null enterpriseId is accepted and passed into the request as is.
    val rebindReq = EnterpriseRebindReq(enterpriseId)
    return EnterpriseApis.getServer().enterpriseUserReboot(rebindReq)
}
