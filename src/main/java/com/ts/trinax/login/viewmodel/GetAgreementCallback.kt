/*
 * Handles the agreement response by posting its data to the view model's LiveData; a null response
 * or missing data posts null.
 */
package com.ts.trinax.login.viewmodel

import com.ts.trinax.base.net.model.Response
import com.ts.trinax.login.model.AgreementBean

class GetAgreementCallback(private val viewModel: AgreementViewModel) :
    (Response<AgreementBean>?) -> Unit {
    override fun invoke(resp: Response<AgreementBean>?) {
        viewModel.agreementLiveData.postValue(resp?.data)
    }
}
