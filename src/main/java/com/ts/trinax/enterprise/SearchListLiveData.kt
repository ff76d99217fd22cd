/*
 * Returns a new MutableLiveData for a nullable array of associated enterprise beans, separate from
 * any earlier one, on each call.
 */
package com.ts.trinax.enterprise

import androidx.lifecycle.MutableLiveData
import com.ts.trinax.enterprise.model.EnterpriseAssociatedBean

internal object SearchListLiveData : () -> MutableLiveData<Array<EnterpriseAssociatedBean>?> {
    override fun invoke() =
        MutableLiveData<Array<EnterpriseAssociatedBean>?>()
}
