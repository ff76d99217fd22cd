/*
 * Each call returns a fresh MutableLiveData<Unit?> that carries no data beyond being set.
 */
package com.ts.trinax.enterprise

import androidx.lifecycle.MutableLiveData

internal object RebindLiveData : () -> MutableLiveData<Unit?> {
    override fun invoke() = MutableLiveData<Unit?>()
}
