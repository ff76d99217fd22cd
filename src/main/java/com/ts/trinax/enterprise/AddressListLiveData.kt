package com.ts.trinax.enterprise

import androidx.lifecycle.MutableLiveData

internal object AddressListLiveData : () -> MutableLiveData<Array<AbstractInfoBean>?> {
    /**
     * Starts with no value; null and an empty array remain distinct states.
     */
    override fun invoke() =
        MutableLiveData<Array<AbstractInfoBean>?>()
}
