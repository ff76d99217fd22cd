/*
 * Hosts a single CommonWebView page whose start URL and title bar, loading, feedback and camera
 * options arrive as Intent extras, each read lazily once. onCreate can show a native loading
 * overlay, loads the page through refreshContent, wires an error view that retries the same way,
 * and installs a WebViewChromeClient that later calls back here for camera permission. A back
 * press first checks whether the page is on a list root of the page the activity was opened for
 * and then closes the activity; otherwise it goes to the page's script or to its history. The
 * loginRequested flag links requestContentLogin, onResume and onDestroy: it is set when a login
 * screen is launched, cleared on resume, and forces full WebView teardown on destroy.
 */
package com.ts.trinax.web

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.ts.trinax.R
import com.ts.trinax.base.ApiUrls
import com.ts.trinax.base.AppConfig
import com.ts.trinax.base.BaseActivity
import com.ts.trinax.login.ContentLocator
import com.ts.trinax.login.LoginActivity
import com.ts.trinax.web.view.CommonWebView
import app.ui.binding.ActivityWebviewBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.ActivityProvider
import app.ui.Logger
import app.ui.ToastHelper

class WebViewActivity : BaseActivity() {
    companion object {
        const val ARGS_URL = "ARGS_URL"
        const val ARGS_CHANGE_ICON = "ARGS_CHANGE_ICON"
        const val ARGS_SHOW_TITLE = "ARGS_SHOW_TITLE"
        const val ARGS_SHOW_NAV = "ARGS_SHOW_NAV"
        const val ARGS_SHOW_NATIVE_LOADING = "ARGS_SHOW_NATIVE_LOADING"
        const val ARGS_NEED_CAMERA_PERMISSION = "ARGS_NEED_CAMERA_PERMISSION"
        const val ARGS_NEED_SHOW_FEEDBACK_BUTTON = "ARGS_NEED_SHOW_FEEDBACK_BUTTON"
        const val ARGS_TITLE = "ARGS_TITLE"
    }

    private val binding by lazy { ActivityWebviewBinding.inflate(layoutInflater) }

    private val url: String? by lazy { intent.getStringExtra(ARGS_URL) }
    private val isShowTitle by lazy { intent.getBooleanExtra(ARGS_SHOW_TITLE, false) }
    private val isChangeIcon by lazy { intent.getBooleanExtra(ARGS_CHANGE_ICON, false) }
    private val isShowNav by lazy { intent.getBooleanExtra(ARGS_SHOW_NAV, false) }
    private val isShowNativeLoading by lazy { intent.getBooleanExtra(ARGS_SHOW_NATIVE_LOADING, false) }
    private val isNeedCameraPermission by lazy { intent.getBooleanExtra(ARGS_NEED_CAMERA_PERMISSION, false) }
    /**
     * Unlike the other flags, this one defaults to true, so the feedback button shows unless the
     * caller passes false.
     */
    private val isNeedShowFeedbackButton by lazy {
        intent.getBooleanExtra(ARGS_NEED_SHOW_FEEDBACK_BUTTON, true)
    }
    private val argTitle by lazy { intent.getStringExtra(ARGS_TITLE) }

    /**
     * Stays null until the end of onCreate, so the permission callbacks reach it through safe
     * calls.
     */
    private var webChromeHandler: WebViewChromeClient? = null
    private val logTag = "WebViewActivity"
    /**
     * Blocks repeat login launches from requestContentLogin until onResume clears it.
     */
    private var loginRequested = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // The overlay lasts at most 5 seconds; if the page finishes sooner, onFinishCallback hides
        // it early.
        if (isShowNativeLoading) {
            lifecycleScope.launch {
                showLoading()
                delay(5000)
                hideLoading()
            }
            binding.commonwebview.onFinishCallback = {
                hideLoading()
            }
        }

        refreshContent()

        setupErrorView()

        webChromeHandler = WebViewChromeClient(this, binding.commonwebview)
        binding.commonwebview.webChromeClient = webChromeHandler
    }

    private fun setupErrorView() {
        // On a load error, the web view is hidden and the error view and title bar are shown, so
        // the user can still leave through the title bar.
        binding.commonwebview.onErrorCallback = {
            binding.vError.root.visibility = View.VISIBLE
            binding.title.visibility = View.VISIBLE
            binding.commonwebview.visibility = View.GONE
        }
        // Tapping the error view calls refreshContent, which makes the web view visible again and
        // reapplies the title rules.
        binding.vError.root.setOnClickListener { refreshContent() }
    }

    /** Reloads the current page, or loads the start URL with a timestamp query parameter. */
    private fun loadContent() {
        binding.commonwebview.visibility = View.VISIBLE
        binding.vError.root.visibility = View.GONE
        // With history present, the current page is reloaded rather than the start URL, so a retry
        // keeps the user where they had navigated.
        if (binding.commonwebview.canGoBack()) {
            Logger.info(logTag, binding.commonwebview.url)
            binding.commonwebview.reload()
        } else {
            val loadUrl = url + if (url?.contains("?") == true) {
                "&timestamp=" + System.currentTimeMillis()
            } else {
                "?timestamp=" + System.currentTimeMillis()
            }
            binding.commonwebview.loadUrl(loadUrl)
            Logger.info(logTag, loadUrl)
        }
    }

    private fun setupTitle() {
        binding.title.visibility = if (isShowTitle) View.VISIBLE else View.GONE
        if (isChangeIcon) {
            binding.title.setBackIcon(R.drawable.ic_web_close)
        }
        // The nav flag decides the final visibility of the title bar
        binding.title.visibility = if (isShowNav) View.VISIBLE else View.GONE
        // A blank or missing title extra leaves the title bar's current text unchanged.
        if (isShowNav) {
            if (!argTitle.isNullOrBlank()) {
                binding.title.setTitle(argTitle)
            }
        }
    }

    private fun refreshContent() {
        loadContent()
        setupTitle()
    }

    override fun needRequestUserInfo(): Boolean {
        // User info is skipped only when the URL's scheme and host match one of the four base URLs
        // and its path also matches pathRegex; with no URL, the base class decides.
        val targetUri = url?.toUri() ?: return super.needRequestUserInfo()
        val isIgnored = listOf(
            ApiUrls.h5BaseUrl,
            ApiUrls.getContentUrl(),
            ApiUrls.getDownloadCenterUrl(),
            ApiUrls.getAiServiceUrl()
        ).any {
            val uri = it.toUri()
            targetUri.scheme == uri.scheme && targetUri.authority == uri.authority
        } && AppConfig.ValidationRules.pathRegex.matches(targetUri.path ?: "")
        return !isIgnored && super.needRequestUserInfo()
    }

    override fun needShowAiServiceButton(): Boolean = !isAiServicePage && super.needShowAiServiceButton()

    override fun needShowFeedbackButton(): Boolean = isNeedShowFeedbackButton

    private val isAiServicePage by lazy {
        val targetUri = url?.toUri()
        listOf(ApiUrls.getAiServiceUrl(), "${ApiUrls.h5BaseUrl.trimEnd('/')}/ai-service").any {
            val uri = it.toUri()
            targetUri?.scheme == uri.scheme &&
                targetUri?.authority == uri.authority &&
                targetUri?.path?.trimEnd('/') == uri.path
        }
    }

    override fun onBackPressed() {
        // This check runs before the script intercept, so on the download center list root, back
        // closes the activity even if the page wants the gesture.
        if (closeDownloadCenterList(binding.commonwebview)) return
        if (binding.commonwebview.jsInterceptBack) binding.commonwebview.notifyReturnGesture()
        else {
            if (closeMineH5List(binding.commonwebview)) return
            if (binding.commonwebview.canGoBack()) binding.commonwebview.goBack()
            else { super.onBackPressed() }
        }
    }

    /**
     * Returns true and finishes only when the activity was opened on a download-center path (for
     * example "/download-center/detail/1") and the web view is now on "/download-center" on the
     * same scheme and host.
     */
    fun closeDownloadCenterList(webView: CommonWebView): Boolean {
        if (webView != binding.commonwebview) return false
        val sourceUri = url?.toUri() ?: return false
        val currentUri = webView.url?.toUri() ?: return false
        val sourcePath = sourceUri.path?.trimEnd('/')
        val isDownloadCenterH5 = sourcePath == "/download-center" ||
            sourcePath?.startsWith("/download-center/") == true
        if (!isDownloadCenterH5) return false
        if (currentUri.scheme != sourceUri.scheme || currentUri.authority != sourceUri.authority) return false
        if (currentUri.path?.trimEnd('/') != "/download-center") return false
        finish()
        return true
    }

    /**
     * "/content-favorites" must match the start path exactly, while the help paths also match
     * deeper start paths; for example, a start at "/help/faq/12" closes the activity once the page
     * is back on "/help/faq".
     */
    fun closeMineH5List(webView: CommonWebView): Boolean {
        if (webView != binding.commonwebview) return false
        val sourceUri = url?.toUri() ?: return false
        val currentUri = webView.url?.toUri() ?: return false
        val sourcePath = (sourceUri.path ?: "").trimEnd('/')
        val listPath = listOf(
            "/content-favorites",
            "/help/guide",
            "/help/faq"
        ).firstOrNull { listPath ->
            sourcePath == listPath || (
                listPath.startsWith("/help/") && sourcePath.startsWith("$listPath/")
            )
        } ?: return false
        if (currentUri.scheme != sourceUri.scheme || currentUri.authority != sourceUri.authority) return false
        if (currentUri.path?.trimEnd('/') != listPath) return false
        finish()
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            super.onActivityResult(requestCode, resultCode, data)
            // Only request code 500 with result code 1000 is handled; its "ARGS_JS_CALL" string
            // runs as script in the page and its result is ignored.
            when (requestCode) {
                500 -> {
                    when (resultCode) {
                        1000 -> {
                            val jsCallData = data?.getStringExtra("ARGS_JS_CALL")
                            if (!jsCallData.isNullOrBlank()) {
                                binding.commonwebview.evaluateJavascript(
                                    jsCallData
                                ) { }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        // Teardown runs only for the AI service page or while a login is pending: callbacks, the
        // two named JavaScript interfaces and the chrome client are detached, and the view leaves
        // its parent before destroy.
        if (isAiServicePage || loginRequested) {
            val aiWebView = binding.commonwebview
            aiWebView.onFinishCallback = null
            aiWebView.onErrorCallback = null
            aiWebView.stopLoading()
            aiWebView.removeJavascriptInterface("Android-trinax")
            aiWebView.removeJavascriptInterface("TrinaxAiScroll")
            aiWebView.webChromeClient = null
            (aiWebView.parent as? ViewGroup)?.removeView(aiWebView)
            aiWebView.destroy()
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Returning from the login screen lands here, so clearing the flag allows a later login
        // request; the page's onResumePage() is then called on every resume.
        loginRequested = false
        try {
            binding.commonwebview.evaluateJavascript("onResumePage()") { }
        } catch (e: Exception) {
            Logger.info(logTag, "onRsumePage Exception")
        }
    }

    private class CameraPermissionCallback(
        private val activity: WebViewActivity
    ) : OnPermissionCallback {

        override fun onGranted(
            permissions: MutableList<String?>,
            allGranted: Boolean
        ) {
            // On a partial grant, neither grantPermission nor denyPermission is called on the
            // chrome client.
            if (!allGranted) {
                /** 不完全成功处理 */
                return
            }

            // The result reaches the chrome client only when the page was opened with the camera
            // permission flag.
            if(activity.isNeedCameraPermission){
                activity.webChromeHandler?.grantPermission()
            }
        }

        override fun onDenied(
            permissions: MutableList<String?>,
            doNotAskAgain: Boolean
        ) {
            if (activity.isNeedCameraPermission) {
                ToastHelper.showMessage("请手动打开相机和麦克风权限，否则将无法使用人脸识别认证功能")
                activity.webChromeHandler?.denyPermission()
                return
            }
        }
    }

    fun requestCameraPermission() {
        // The system request is built only after the user accepts the tips dialog; declining
        // denies the web permission without asking the system.
        val runnable = Runnable {
            XXPermissions.with(ActivityProvider.current())
                .permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .request(CameraPermissionCallback(this))
        }
        PermissionTipsDialog(this, getString(R.string.camera_permission_dialog_tips)) {
            if (it) {
                runnable.run()
            } else {
                webChromeHandler?.denyPermission()
            }
        }.show()
    }

    fun requestContentLogin(webView: CommonWebView, target: ContentLocator) {
        // Ignored for another web view, a finishing or destroyed activity, a login already
        // pending, or when this activity is not the current one.
        if (webView != binding.commonwebview || isFinishing || isDestroyed || loginRequested) return
        if (ActivityProvider.current() !== this) return

        val currentUri = webView.url?.toUri() ?: return
        // Only pages on the h5 base host or the content host may trigger login, and nothing
        // happens when target.resolve returns null for the path.
        val isContentPage = listOf(
            ApiUrls.h5BaseUrl,
            ApiUrls.getContentUrl()
        ).any {
            val uri = it.toUri()
            currentUri.scheme == uri.scheme && currentUri.authority == uri.authority
        }
        if (!isContentPage) return

        val contentTarget = target.resolve(currentUri.path ?: "") ?: return

        // The flag is set before startActivity so that repeat calls during the transition return
        // early.
        loginRequested = true
        val intent = Intent(this, LoginActivity::class.java)
        intent.putExtra("CONTENT_LOGIN_SOURCE", contentTarget.source)
        intent.putExtra("CONTENT_LOGIN_ID", contentTarget.id)
        startActivity(intent)
    }

    fun requestStorePermission(callback: (Boolean) -> Unit) {
        val requestCamera: () -> Unit = {
            XXPermissions.with(ActivityProvider.current())
                .permission(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
                .request(StorePermissionCallback(callback))
        }

        /** 检查存储权限是否开启 */
        if (!binding.commonwebview.hasShowPreCheckStoragePermissionDialog &&
            !XXPermissions.isGranted(this, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        ) {
            // Pages whose URL contains the requisition form URL get the upload-specific tip text.
            val tips = if (url?.contains(ApiUrls.getRequisitionFormUrl()) == true) {
                getString(R.string.requirement_upload_image_dialog_tips)
            } else {
                getString(R.string.common_image_dialog_tips)
            }
            PermissionTipsDialog(this, tips) {
                if (it) {
                    requestCamera.invoke()
                } else {
                    /** 取消权限 */
                    callback.invoke(false)
                }
            }.show()
        } else {
            requestCamera.invoke()
        }
    }

    /** 权限处理 */
    private class StorePermissionCallback(
        private val callback: (Boolean) -> Unit
    ) : OnPermissionCallback {

        override fun onGranted(
            permissions: MutableList<String?>,
            allGranted: Boolean
        ) {
            // On a partial grant, the callback is never invoked, so the caller receives neither
            // true nor false.
            if (!allGranted) {
                /** 不完全成功处理 */
                return
            }

            callback.invoke(true)
        }

        override fun onDenied(permissions: MutableList<String?>, doNotAskAgain: Boolean) {
            callback.invoke(false)
            ToastHelper.showMessage("请手动打开相机和相册权限去上传照片")
        }
    }

    /**
     * Delegates to the web view's photoMaxCount.
     */
    fun getPhotoMaxCount() = binding.commonwebview.photoMaxCount
}
