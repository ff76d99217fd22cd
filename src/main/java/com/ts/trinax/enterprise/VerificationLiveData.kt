/*
 * Each call returns a new MutableLiveData<Unit?> whose only information is being set.
 */
package com.ts.trinax.enterprise

import androidx.lifecycle.MutableLiveData

internal object VerificationLiveData : () -> MutableLiveData<Unit?> {
    override fun invoke() = MutableLiveData<Unit?>()
}
