/*
 * On a successful delete, posts the captured address id to the model's delete-id LiveData; a null
 * id posts nothing, and the response is ignored.
 */
package com.ts.trinax.enterprise

import com.ts.trinax.base.net.model.Response

internal class DeleteAddressSuccess(
    private val addressId: String?,
    private val model: EnterpriseViewModel
) : (Response<Any>) -> Unit {
    override fun invoke(response: Response<Any>) {
        addressId?.let { model.getDeleteAddressIdLiveData().postValue(it) }
    }
}
