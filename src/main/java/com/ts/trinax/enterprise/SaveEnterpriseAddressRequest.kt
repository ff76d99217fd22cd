/*
 * Sends an enterprise address to the server through one of four calls: internal users get the
 * staff endpoints, all others the partner endpoints, and isUpdate picks update over save.
 */
package com.ts.trinax.enterprise

import com.ts.trinax.base.net.model.Response
import com.ts.trinax.enterprise.model.EnterpriseSaveAddressReq
import com.ts.trinax.enterprise.service.EnterpriseApis
import com.ts.trinax.mine.UserInfoCache

suspend fun saveEnterpriseAddressRequest(
    isUpdate: Boolean,
    saveAddressReq: EnterpriseSaveAddressReq,
): Response<Any> {
    // The same request body goes unchanged to whichever call is chosen.
    return if(UserInfoCache.isInternalUser()){
        if(isUpdate){
            EnterpriseApis.instance.updateStaffEnterpriseAddress(saveAddressReq)
        } else {
            EnterpriseApis.instance.saveStaffEnterpriseAddress(saveAddressReq)
        }
    } else {
        if(isUpdate){
            EnterpriseApis.instance.updatePartnerEnterpriseAddress(saveAddressReq)
        } else {
            EnterpriseApis.instance.savePartnerEnterpriseAddress(saveAddressReq)
        }
    }
}
