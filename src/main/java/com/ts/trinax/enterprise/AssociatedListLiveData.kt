/*
 * Returns a separate, valueless MutableLiveData for a nullable array of associated enterprise
 * beans on every call.
 */
package com.ts.trinax.enterprise

import androidx.lifecycle.MutableLiveData
import com.ts.trinax.enterprise.model.EnterpriseAssociatedBean

internal object AssociatedListLiveData : () -> MutableLiveData<Array<EnterpriseAssociatedBean>?> {
    override fun invoke() = MutableLiveData<Array<EnterpriseAssociatedBean>?>()
}
