package com.ts.trinax.production;

import androidx.lifecycle.d0_2;

import app.viewmodel.BaseViewModel;

/**
 * Holds one d0_2 field per ProductType; the getters return those same final fields.
 */
public final class ProductViewModel extends BaseViewModel {

    // 全部类型
    public final d0_2 allTypes = new d0_2();

    // 组件类型
    public final d0_2 componentType = new d0_2();

    // 工商业储能类型
    public final d0_2 storageType = new d0_2();

    public final d0_2 getAllTypes() {
        return allTypes;
    }

    public final d0_2 getComponentType() {
        return componentType;
    }

    public final d0_2 getStorageType() {
        return storageType;
    }
}
