package com.ts.trinax.enterprise

import androidx.lifecycle.MutableLiveData

internal object ReginList : () -> MutableLiveData<Array<CityPickerBean>?> {
    /**
     * Starts with no value; the type allows null as well as an array.
     */
    override fun invoke() = MutableLiveData<Array<CityPickerBean>?>()
}
