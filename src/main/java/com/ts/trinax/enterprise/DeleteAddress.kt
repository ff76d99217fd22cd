/*
 * Deletes an address through the staff endpoint when the cached user is internal, otherwise
 * through the partner endpoint, returning that call's result.
 */
package com.ts.trinax.enterprise

import com.ts.trinax.enterprise.service.EnterpriseApis
import com.ts.trinax.mine.UserInfoCache

suspend fun deleteAddress(addressId: String?) = if (UserInfoCache.isInternalUser()) {
    EnterpriseApis.instance.deleteStaffAddress(addressId)
} else {
    EnterpriseApis.instance.deletePartnerAddress(addressId)
}
