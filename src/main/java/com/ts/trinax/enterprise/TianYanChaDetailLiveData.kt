package com.ts.trinax.enterprise

import androidx.lifecycle.MutableLiveData

internal object TianYanChaDetailLiveData : () -> MutableLiveData<TianYanChaCompanyBean?> {
    /**
     * Each call returns a new holder; the detail reads null until posted.
     */
    override fun invoke() = MutableLiveData<TianYanChaCompanyBean?>()
}
