/*
 * Each call returns a new, empty MutableLiveData for a nullable array of EnterpriseAddressBean
 * items.
 */
package com.ts.trinax.enterprise

import androidx.lifecycle.MutableLiveData
import com.ts.trinax.enterprise.model.EnterpriseAddressBean

internal object ReginList : () -> MutableLiveData<Array<EnterpriseAddressBean>?> {
    override fun invoke() = MutableLiveData<Array<EnterpriseAddressBean>?>()
}
