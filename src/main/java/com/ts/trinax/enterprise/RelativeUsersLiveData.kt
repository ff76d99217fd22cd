/*
 * Each invocation creates a separate MutableLiveData for a nullable array of related enterprise
 * users, with no value.
 */
package com.ts.trinax.enterprise

import androidx.lifecycle.MutableLiveData
import com.ts.trinax.enterprise.model.EnterpriseRelativeUsers

internal object RelativeUsersLiveData : () -> MutableLiveData<Array<EnterpriseRelativeUsers>?> {
    override fun invoke() = MutableLiveData<Array<EnterpriseRelativeUsers>?>()
}
