package com.ts.trinax.enterprise

import com.ts.trinax.base.net.model.Response
import com.ts.trinax.enterprise.model.EnterpriseAddressItemBean
import com.ts.trinax.enterprise.service.EnterpriseApis

/**
 * 查询企业地址列表：遵循 suspend 规范
 */
suspend fun requestEnterpriseAddressList(
    enterpriseId: String
): Response<MutableList<EnterpriseAddressItemBean>> = EnterpriseApis.getServer().getAddress(enterpriseId)
