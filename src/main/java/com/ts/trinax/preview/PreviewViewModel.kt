/*
 * Fetches a preview jump link through PreviewApis and publishes it to jumpUrlLiveData for
 * observers; failures are shown as error toasts.
 */
package com.ts.trinax.preview

import androidx.lifecycle.MutableLiveData
import app.ui.ToastHelper
import app.viewmodel.BaseViewModel
import app.viewmodel.launchRequest

class PreviewViewModel : BaseViewModel() {
    val jumpUrlLiveData:MutableLiveData<String> by lazy {
        MutableLiveData()
    }
    /** 获取跳转链接 */
    fun getJumpUrl(req: PreviewGetUrlReq) {
        // A null response, data or url still posts an empty string.
        launchRequest(
            true,
            { PreviewApis.instance.fetchPreviewUrl(req) },
            {jumpUrlLiveData.value = it?.data?.url ?:""},
            {ToastHelper.showError(it)}
        )
    }
}
