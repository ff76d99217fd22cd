/*
 * Fetches one page of enterprises from the internal or external endpoint, chosen by the cached
 * user type, with the page size fixed at 20 per request.
 */
package com.ts.trinax.enterprise

import com.ts.trinax.enterprise.model.EnterprisePageReq
import com.ts.trinax.enterprise.service.EnterpriseApis
import com.ts.trinax.mine.UserInfoCache

suspend fun getAssociatedEnterpriseListByPage(page: Int) =
    if (UserInfoCache.isInternalUser()) {
        EnterpriseApis.instance.pageInternalEnterprise(EnterprisePageReq(page, 20))
    } else {
        EnterpriseApis.instance.pageExternalEnterprise(EnterprisePageReq(page, 20))
    }
