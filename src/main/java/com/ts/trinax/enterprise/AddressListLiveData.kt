/*
 * Each invocation builds a new MutableLiveData for a nullable array of address items, holding no
 * value yet.
 */
package com.ts.trinax.enterprise

import androidx.lifecycle.MutableLiveData
import com.ts.trinax.enterprise.model.EnterpriseAddressItemBean

internal object AddressListLiveData : () -> MutableLiveData<Array<EnterpriseAddressItemBean>?> {
    override fun invoke() =
        MutableLiveData<Array<EnterpriseAddressItemBean>?>()
}
