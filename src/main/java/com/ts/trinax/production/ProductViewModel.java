package com.ts.trinax.production;

import androidx.lifecycle.MutableLiveData;

import app.viewmodel.BaseViewModel;

/**
 * Holds one MutableLiveData field per ProductType; the getters return those same final fields.
 */
public final class ProductViewModel extends BaseViewModel {

    // 全部类型
    public final MutableLiveData<Boolean> allTypes = new MutableLiveData<>();

    // 组件类型
    public final MutableLiveData<String> componentType = new MutableLiveData<>();

    // 工商业储能类型
    public final MutableLiveData<Boolean> storageType = new MutableLiveData<>();

    public final MutableLiveData<Boolean> getAllTypes() {
        return allTypes;
    }

    public final MutableLiveData<String> getComponentType() {
        return componentType;
    }

    public final MutableLiveData<Boolean> getStorageType() {
        return storageType;
    }
}
