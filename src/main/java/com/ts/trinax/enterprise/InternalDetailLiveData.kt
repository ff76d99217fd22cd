package com.ts.trinax.enterprise

import androidx.lifecycle.MutableLiveData

internal object InternalDetailLiveData : () -> MutableLiveData<InternalEnterpriseDetailResp?> {
    /**
     * Each call returns a new holder; the value reads null until one is set.
     */
    override fun invoke() = MutableLiveData<InternalEnterpriseDetailResp?>()
}
