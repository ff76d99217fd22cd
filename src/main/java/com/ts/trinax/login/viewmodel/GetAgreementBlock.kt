/*
 * Wraps the viewAgreement request for one agreement type as a suspend callable that launchRequest
 * can run.
 */
package com.ts.trinax.login.viewmodel

import com.ts.trinax.base.net.model.Response
import com.ts.trinax.login.model.AgreementBean
import com.ts.trinax.login.service.AgreementApis

class GetAgreementBlock(private val type: String) {
    suspend operator fun invoke(): Response<AgreementBean> {
        return AgreementApis.server.viewAgreement(type)
    }
}
