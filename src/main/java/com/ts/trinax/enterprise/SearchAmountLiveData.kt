/*
 * Each call creates a new MutableLiveData typed as non-null Int, though it starts with no value.
 */
package com.ts.trinax.enterprise

import androidx.lifecycle.MutableLiveData

internal object SearchAmountLiveData : () -> MutableLiveData<Int> {
    override fun invoke() = MutableLiveData<Int>()
}
