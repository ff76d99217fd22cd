/*
 * Builds a paged enterprise search from the key, page number and optional userId, and returns the
 * server's page of results.
 */
package com.ts.trinax.enterprise

import com.ts.trinax.base.net.model.Response
import com.ts.trinax.base.net.model.ResponsePage
import com.ts.trinax.enterprise.model.EnterpriseItemBeanV2
import com.ts.trinax.enterprise.model.EnterpriseSearchReq
import com.ts.trinax.enterprise.service.EnterpriseApis

//查询获取企业列表
suspend fun searchEnterpriseListRequest(
    searchKey:String,
    pageNum:Int,
    userId:String?
): Response<ResponsePage<EnterpriseItemBeanV2>> {
    // Page size is fixed at 20, so callers only choose which page they get.
    val req= EnterpriseSearchReq(
        key = searchKey,
        pageSize = 20,
        pageNum=pageNum,
        userId = userId
    )
    return EnterpriseApis.instance.searchCompany(req,)
}
