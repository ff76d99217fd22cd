/*
 * Asks the server to sync one enterprise, sending a null id as an empty string.
 */
package com.ts.trinax.enterprise

import com.ts.trinax.base.net.model.Response
import com.ts.trinax.enterprise.service.EnterpriseApis

suspend fun syncEnterpriseRequest(
    enterpriseId:String?
): Response<Any> = EnterpriseApis.instance.syncBusinessBuild(enterpriseId.orEmpty())
