/*
 * Fetches one page of enterprise users through the pageMyDealers call, with the optional search
 * key nested inside a query object.
 */
package com.ts.trinax.enterprise

import com.ts.trinax.base.net.model.Response
import com.ts.trinax.base.net.model.ResponsePage
import com.ts.trinax.enterprise.model.EnterpriseUserItem
import com.ts.trinax.enterprise.model.EnterpriseUserSearchQueryReq
import com.ts.trinax.enterprise.model.EnterpriseUserSearchReq
import com.ts.trinax.enterprise.service.EnterpriseApis

suspend fun searchEnterpriseUsersRequest(index:Int,searchKey:String?): Response<ResponsePage<EnterpriseUserItem>> {
    // Each page holds 20 users, index selects the page, and searchKey may be null.
    val req=EnterpriseUserSearchReq(
        size = 20,
        index = index,
        query=EnterpriseUserSearchQueryReq(
            searchKey = searchKey
        )
    )
    return EnterpriseApis.instance.pageMyDealers(req)
}
