/*
 * Lists enterprises matching the keywords, using the internal listing for internal users and the
 * external listing otherwise; the keywords, possibly null, are passed as queryP.
 */
package com.ts.trinax.enterprise

import com.ts.trinax.enterprise.model.EnterpriseListReq
import com.ts.trinax.enterprise.service.EnterpriseApis
import com.ts.trinax.mine.UserInfoCache

suspend fun getAssociatedEnterpriseList(keywords: String?) =
    if (UserInfoCache.isInternalUser()) {
        EnterpriseApis.instance.listInternalEnterprise(EnterpriseListReq(queryP = keywords))
    } else {
        EnterpriseApis.instance.listExternalEnterprise(EnterpriseListReq(queryP = keywords))
    }
