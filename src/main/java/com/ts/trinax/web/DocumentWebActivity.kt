/*
 * Displays a document in a web view from one of two sources in the launching intent. A direct URL
 * becomes the query of the bundled pdf.html asset page. Without one, the view model's jump URL
 * live data is observed and a fetch is requested from the parcelable request, if present. Two
 * boolean extras toggle the share and download title-bar buttons, and both buttons read that same
 * request and live data.
 */
package com.ts.trinax.web

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.ts.trinax.R
import com.ts.trinax.base.BaseActivity
import com.ts.trinax.preview.PreviewGetUrlReq
import com.ts.trinax.preview.PreviewViewModel
import com.ts.trinax.wxapi.WeChatHelper
import app.ui.binding.DocumentWebViewBinding
import app.ui.IntentRouter

/**
 * 【功能描述】 在线文件预览界面
 * 【函数列表】
 *   - initData():初始化（获取参数）
 */
class DocumentWebActivity : BaseActivity() {
    // -------------------- property --------------------
    private val binding by lazy { DocumentWebViewBinding.inflate(layoutInflater) }
    private val previewViewModel by lazy { ViewModelProvider(this).get<PreviewViewModel>(PreviewViewModel::class.java) }
    private val url by lazy { intent.getStringExtra(ARGS_URL) }
    /**
     * May be null; besides driving the fetch, it supplies the share title and the download link.
     */
    private val urlRequest by lazy { intent.getParcelableExtra<PreviewGetUrlReq>(ARGS_GET_URL_REQ) }
    private val supportsDownload by lazy { intent.getBooleanExtra(ARGS_SUPPORT_TO_DOWNLOAD, false) }
    /**
     * Share is shown unless the caller passes false, whereas download stays hidden unless the
     * caller passes true.
     */
    private val supportsShare by lazy { intent.getBooleanExtra(ARGS_SUPPORT_TO_SHARE, true) }

    // -------------------- function --------------------
    private fun initData() {
        // loadUrl
        if (url.isNullOrEmpty()) previewViewModel.jumpUrlLiveData.observe(this) { binding.webView.loadUrl(it ?: "") }
            .also { urlRequest?.run { previewViewModel.getJumpUrl(this) } }
        else binding.webView.loadUrl("file:///android_asset/pdf.html?$url")

        // topBar
        binding.titleView.setFunctionVisible(isShareSupported())
        // Shares whatever jump URL the live data currently holds, or an empty string if none has
        // been posted.
        binding.titleView.setFunctionButton(R.drawable.ic_share) {
            WeChatHelper.confirmAndShareUrl(this,
                getString(R.string.wechat_share_confirm_tips),
                previewViewModel.jumpUrlLiveData.value ?: "",
                "",
                urlRequest?.name ?: "在线文件预览分享",
                WeChatHelper.loadBitmapResource(this, R.mipmap.ic_launcher),
                false)
        }
        binding.titleView.setFunction2Visible(isDownloadSupported())
        binding.titleView.setFunction2Button(R.drawable.ic_download) {
            IntentRouter.openExternalUrl(urlRequest?.downloadUrl ?: "")
        }
    }

    private fun isDownloadSupported(): Boolean = supportsDownload
    private fun isShareSupported(): Boolean = supportsShare

    /**
     * Page interception is checked before history, so a page that handles back itself gets the
     * gesture even when the web view could go back.
     */
    override fun onBackPressed() {
        when {
            binding.webView.jsInterceptBack -> binding.webView.notifyReturnGesture()
            binding.webView.canGoBack() -> binding.webView.goBack()
            else -> super.onBackPressed()
        }
    }

    // -------------------- override --------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initData()
    }

    companion object {
        const val ARGS_URL = "ARGS_URL"
        const val ARGS_GET_URL_REQ = "ARGS_GET_URL_REQ"
        const val ARGS_SUPPORT_TO_DOWNLOAD = "ARGS_SUPPORT_TO_DOWNLOAD"
        const val ARGS_SUPPORT_TO_SHARE = "ARGS_SUPPORT_TO_SHARE"
    }
}
