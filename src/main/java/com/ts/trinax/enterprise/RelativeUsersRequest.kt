/*
 * Suspending lookup of an enterprise's related users through the sales endpoint.
 */
package com.ts.trinax.enterprise

import com.ts.trinax.base.net.model.Response
import com.ts.trinax.enterprise.model.EnterpriseRelativeUsers
import com.ts.trinax.enterprise.service.EnterpriseApis

/**
 * 查询企业相关人员列表： 遵循 suspend 规范
 */
suspend fun requestRelativeUsers(
    enterpriseId: String
) : Response<MutableList<EnterpriseRelativeUsers>> {
    // The second argument is fixed to "dealer", so callers cannot query other values.
    return EnterpriseApis.getServer()
        .getUsersByEnterpriseIdForSales(enterpriseId, "dealer")
}
