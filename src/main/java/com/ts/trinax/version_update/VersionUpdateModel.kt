package com.ts.trinax.version_update

import androidx.lifecycle.d0_2
import app.viewmodel.BaseViewModel
import app.viewmodel.request

class VersionUpdateModel : BaseViewModel() {

    val versionUpdateLiveData by lazy { d0_2<VersionUpdateDataResp?>() }

    /**
     * 请求最新版本信息
     */
    fun requestLatestVersion(showLoading: Boolean = false) {
        // The LiveData receives null when the response or its data field is absent.
        request(showLoading, { VersionUpdateApis.server.requestLatestVersion() }) {
            versionUpdateLiveData.j(it?.data)
        }
    }
}
