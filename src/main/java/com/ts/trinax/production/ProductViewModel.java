package com.ts.trinax.production;

import androidx.lifecycle.MutableLiveData;

import app.viewmodel.BaseViewModel;

/**
 * Signals shared by the products screen and its list pages; the getters return those same final
 * fields.
 */
public final class ProductViewModel extends BaseViewModel {

    // 选项面板是否展开
    public final MutableLiveData<Boolean> optionPanelOpen = new MutableLiveData<>();

    // 搜索关键词
    public final MutableLiveData<String> searchKeyword = new MutableLiveData<>();

    // 搜索框获得焦点
    public final MutableLiveData<Boolean> searchFocused = new MutableLiveData<>();

    public final MutableLiveData<Boolean> getOptionPanelOpen() {
        return optionPanelOpen;
    }

    public final MutableLiveData<String> getSearchKeyword() {
        return searchKeyword;
    }

    public final MutableLiveData<Boolean> getSearchFocused() {
        return searchFocused;
    }
}
