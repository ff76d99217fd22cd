package com.ts.trinax.enterprise

import androidx.lifecycle.MutableLiveData

internal object RelativeUsersLiveData : () -> MutableLiveData<Array<EnterpriseUserBean>?> {
    /**
     * Each call returns a new holder; null stays distinct from an empty array.
     */
    override fun invoke() = MutableLiveData<Array<EnterpriseUserBean>?>()
}
