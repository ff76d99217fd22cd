/*
 * Each call creates a new MutableLiveData holding a nullable Boolean, initially unset.
 */
package com.ts.trinax.enterprise

import androidx.lifecycle.MutableLiveData

internal object SaveAddressLiveData : () -> MutableLiveData<Boolean?> {
    override fun invoke() = MutableLiveData<Boolean?>()
}
