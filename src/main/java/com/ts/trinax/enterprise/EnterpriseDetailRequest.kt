/*
 * Fetches enterprise detail, choosing between two server endpoints by the cached user type.
 */
package com.ts.trinax.enterprise

import android.os.Parcelable
import com.ts.trinax.base.net.model.Response
import com.ts.trinax.enterprise.service.EnterpriseApis
import com.ts.trinax.mine.UserInfoCache

suspend fun requestEnterpriseDetail(
    enterpriseId: String
) : Response<out Parcelable> {
    // Internal users get the staff endpoint, all others the regular one.
    return if (UserInfoCache.isInternalUser()) {
        EnterpriseApis.getServer().getStaffEnterpriseByEnterpriseId(enterpriseId)
    } else {
        EnterpriseApis.getServer().getEnterpriseByEnterpriseId(enterpriseId)
    }
}
