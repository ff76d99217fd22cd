/*
 * Each invocation creates a new, empty MutableLiveData for a nullable array of enterprise user
 * items.
 */
package com.ts.trinax.enterprise

import androidx.lifecycle.MutableLiveData
import com.ts.trinax.enterprise.model.EnterpriseUserItem

internal object UsersLiveData : () -> MutableLiveData<Array<EnterpriseUserItem>?> {
    override fun invoke() = MutableLiveData<Array<EnterpriseUserItem>?>()
}
