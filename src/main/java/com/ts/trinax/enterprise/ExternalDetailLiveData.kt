package com.ts.trinax.enterprise

import androidx.lifecycle.MutableLiveData

internal object ExternalDetailLiveData : () -> MutableLiveData<ExternalEnterpriseDetailResp?> {
    /**
     * Each call returns a new holder; the value reads null until one is set.
     */
    override fun invoke() = MutableLiveData<ExternalEnterpriseDetailResp?>()
}
