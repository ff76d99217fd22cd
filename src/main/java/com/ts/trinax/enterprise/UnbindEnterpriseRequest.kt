/*
 * Unbinds one enterprise on the server, sending a null id as an empty string.
 */
package com.ts.trinax.enterprise

import com.ts.trinax.base.net.model.Response
import com.ts.trinax.enterprise.service.EnterpriseApis

suspend fun unbindEnterpriseRequest(
    enterpriseId: String?
): Response<Any> {
    return EnterpriseApis.instance.unBinding(enterpriseId.orEmpty())
}
