/*
 * Suspending call that passes parentCode, possibly null, to getRegion and returns its Response
 * unchanged.
 */
package com.ts.trinax.enterprise

import com.ts.trinax.base.net.model.Response
import com.ts.trinax.enterprise.model.EnterpriseAddressBean
import com.ts.trinax.enterprise.service.EnterpriseApis

suspend fun requestRegion(
    parentCode: String?
) : Response<MutableList<EnterpriseAddressBean>> {
    return EnterpriseApis.getServer().getRegion(parentCode)
}
