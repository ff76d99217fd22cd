/*
 * Loads an agreement of a given type and exposes it through agreementLiveData. GetAgreementBlock
 * makes the request, and GetAgreementCallback posts the response's data, which may be null.
 */
package com.ts.trinax.login.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ts.trinax.login.model.AgreementBean
import app.viewmodel.BaseViewModel
import app.viewmodel.launchRequest

class AgreementViewModel : BaseViewModel() {
    companion object

    val agreementLiveData by lazy {
        MutableLiveData<AgreementBean>()
    }

    fun getAgreement(type: String) {
        launchRequest(false, { GetAgreementBlock(type)() }, GetAgreementCallback(this))
    }

}
