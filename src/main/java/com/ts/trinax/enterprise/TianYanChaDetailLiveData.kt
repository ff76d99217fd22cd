/*
 * Every invocation yields a new, valueless MutableLiveData for a nullable
 * EnterpriseTianYanChaDetailBean, unrelated to earlier instances.
 */
package com.ts.trinax.enterprise

import androidx.lifecycle.MutableLiveData
import com.ts.trinax.enterprise.model.EnterpriseTianYanChaDetailBean

internal object TianYanChaDetailLiveData : () -> MutableLiveData<EnterpriseTianYanChaDetailBean?> {
    override fun invoke() = MutableLiveData<EnterpriseTianYanChaDetailBean?>()
}
