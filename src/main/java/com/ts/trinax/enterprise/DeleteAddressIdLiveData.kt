/*
 * Each call creates a new, empty MutableLiveData for a nullable address id.
 */
package com.ts.trinax.enterprise

import androidx.lifecycle.MutableLiveData

internal object DeleteAddressIdLiveData : () -> MutableLiveData<String?> {
    override fun invoke() = MutableLiveData<String?>()
}
