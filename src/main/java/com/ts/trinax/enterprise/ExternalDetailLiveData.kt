/*
 * Every invocation yields a new MutableLiveData for a nullable external enterprise detail bean,
 * initially unset.
 */
package com.ts.trinax.enterprise

import androidx.lifecycle.MutableLiveData
import com.ts.trinax.enterprise.model.EnterpriseExternalDetailBean

internal object ExternalDetailLiveData : () -> MutableLiveData<EnterpriseExternalDetailBean?> {
    override fun invoke() = MutableLiveData<EnterpriseExternalDetailBean?>()
}
