/*
 * Fetches the latest version info from VersionUpdateApis and publishes the response's data, which
 * may be null, to observers of versionUpdateLiveData.
 */
package com.ts.trinax.version_update

import androidx.lifecycle.MutableLiveData
import app.viewmodel.BaseViewModel
import app.viewmodel.request

class VersionUpdateModel : BaseViewModel() {

    val versionUpdateLiveData by lazy { MutableLiveData<VersionUpdateDataResp?>() }

    /**
     * 请求最新版本信息
     */
    fun requestLatestVersion(showLoading: Boolean = false) {
        request(showLoading, { VersionUpdateApis.server.requestLatestVersion() }) {
            // postValue lets the result be delivered from a background thread.
            versionUpdateLiveData.postValue(it?.data)
        }
    }
}
