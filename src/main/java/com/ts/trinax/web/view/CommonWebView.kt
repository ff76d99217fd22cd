/*
 * Sets up a WebView for in-app pages with JavaScript, DOM storage, fixed text size, a JavaScript
 * bridge, a scroll observer and a client. The client reports page completion and main-frame HTTP
 * errors through optional callbacks. While it is being built, it also puts a layout listener on
 * the current Activity's content view, so each keyboard show or hide is saved and passed to the
 * page as a JSON call. Downloads go to an external URL opener. Owners set onFinishCallback,
 * onErrorCallback and enableErrorPage, and call notifyReturnGesture to tell the page about a back
 * gesture.
 */
package com.ts.trinax.web.view

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.http.SslError
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import callback.ActionCallback
import com.google.gson.Gson
import com.ts.trinax.ai_service.AiServiceWebScrollObserver
import com.ts.trinax.order.entity.WebInfoBean
import com.ts.trinax.web.WebJsInterface
import app.ui.ActivityProvider
import app.ui.IntentRouter
import app.ui.Logger
import app.ui.MmkvStore
import app.ui.ScreenUtils

class CommonWebView : WebView {
    /**
     * Each constructor runs initWebView after super. Kotlin runs the property initializers before
     * constructor bodies, so enableErrorPage is already true when the client below reads it.
     */
    constructor(context: Context) : super(context) {
        initWebView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initWebView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initWebView()
    }

    // 完成回调
    var onFinishCallback: ActionCallback? = null

    // 错误回调
    var onErrorCallback: ActionCallback? = null

    // 拦截返回键
    var jsInterceptBack: Boolean = false

    /**
     * Settings apply in order and later writes win, so the layer type set first is replaced by the
     * hardware layer set further down.
     */
    private fun initWebView() {
        setLayerType(LAYER_TYPE_NONE, null)
        // 启用 JavaScript
        this.settings.javaScriptEnabled = true
        setBackgroundColor(Color.TRANSPARENT)
        // 拼接属性
        var ua = this.settings.userAgentString
        // Every request from this view carries the default user agent followed directly by this
        // marker, with no space added.
        ua += "CP6.TgzO"
        this.settings.userAgentString = ua
        // 启用 DOM 存储 API
        this.settings.domStorageEnabled = true
        // 设置默认文字缩放比例为 100%
        this.settings.textZoom = 100
        // 设置默认字符编码
        this.settings.defaultTextEncodingName = "UTF-8"
        // 隐藏水平滚动条
        this.isHorizontalScrollBarEnabled = false
        // 隐藏垂直滚动条
        this.isVerticalScrollBarEnabled = false
        // 允许 WebView 在调用 JavaScript 的 window.open() 函数时打开新窗口
        this.settings.javaScriptCanOpenWindowsAutomatically = true
        // 允许 WebView 访问文件系统
        this.settings.allowFileAccess = true
        // 禁止 WebView 缩放
        this.settings.setSupportZoom(false)
        // 不显示缩放控件
        this.settings.setDisplayZoomControls(false)
        // 禁用内置缩放控件
        this.settings.setBuiltInZoomControls(false)
        // 启用 dom 缓存
        this.settings.domStorageEnabled = true
        // 启用数据存储数据库
        this.settings.databaseEnabled = true
        // 设置 WebView 是否应该自动加载图片
        this.settings.loadsImagesAutomatically = true
        this.settings.textZoom = 100
        // graphical aspects
        this.settings.useWideViewPort = true
        this.settings.loadWithOverviewMode = true
        // 设置交互模式为硬件加速
        setLayerType(LAYER_TYPE_HARDWARE, null)

        // Compatibility mode lets a secure page load some insecure subresources rather than
        // blocking all of them.
        this.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        val client = object : WebViewClient() {

            // Legacy string overload. A blank URL returns false, so the WebView loads it itself.
            // Otherwise the default decision is used, and if that throws, the result stays true,
            // which stops the load.
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                Logger.debug("webtrace", "shouldOverrideUrlLoading: ")
                if (url.isNullOrBlank()) {
                    return false
                }
                var result = true
                try {
                    result = super.shouldOverrideUrlLoading(view, url)
                } catch (_: Exception) {
                }
                return result
            }

            // The request overload follows the same rule without the blank check: the default
            // decision, or true if it throws.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                Logger.debug("webtrace", "shouldOverrideUrlLoading: ")
                var result = true
                try {
                    result = super.shouldOverrideUrlLoading(view, request)
                } catch (_: Exception) {
                }
                return result
            }

            // The scroll script is injected first, so it is already in the page when
            // onFinishCallback runs.
            override fun onPageFinished(view: WebView, url: String) {
                Log.i("webtrace", "onPageFinished: ")
                AiServiceWebScrollObserver.injectScrollScript(view)
                if (onFinishCallback != null) {
                    onFinishCallback!!.invoke()
                }
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                Log.i("webtrace", "onPageStarted: ")
            }

            // Network-level failures only log and take default handling; they never reach
            // onErrorCallback.
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                Logger.debug("webtrace", "onReceivedError: ")
                super.onReceivedError(view, request, error)
            }

            override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
                Logger.debug("webtrace", "onReceivedHttpError: ")
                // Only an HTTP error on the main document, with enableErrorPage still true, calls
                // onErrorCallback. Failed images, scripts and other subresources are ignored.
                if (request.isForMainFrame && enableErrorPage) {
                    if (onErrorCallback != null) {
                        onErrorCallback!!.invoke()
                    }
                }
                super.onReceivedHttpError(view, request, errorResponse)
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                Log.i("webtrace", "onReceivedSslError: $error")
                // Cancelling aborts the load on any certificate error. No callback is made, so the
                // owner is not told.
                handler.cancel()
            }
        }

        webViewClient = client
        // Page script reaches WebJsInterface under this name. AiServiceWebScrollObserver then adds
        // its own bridge to the same view.
        addJavascriptInterface(WebJsInterface(this), "Android-trinax")
        AiServiceWebScrollObserver.attachBridge(this)

        // 记录键盘高度并通知网页键盘显示状态变化
        (ActivityProvider.currentContext() as? Activity)?.let { 
            // Runs only when the current context is an Activity; otherwise this view never gets
            // keyboard events. Each view built adds one more layout listener to that Activity's
            // content view.
            addKeyboardListener(it, object : CommonKeyboardListener {
                override fun onKeyboardVisibilityChanged2(isVisible: Boolean, keyboardHeight: Int) {
                    // The raw pixel height is stored, while the page gets dp. Example: 800 px on a
                    // 2400 px screen is stored as 800 and sent with keyboardHeightRatio 800/2400 ≈
                    // 0.333.
                    MmkvStore.putInt("MMKV_KEY_KEYBOARD_HEIGHT", keyboardHeight)
                    val json = WebInfoBean()
                    json.visible = isVisible
                    json.keyboardHeight = ScreenUtils.pxToDp(keyboardHeight)
                    json.keyboardHeightRatio = keyboardHeight.toFloat() / ScreenUtils.screenHeight()
                    val js = Gson().toJson(json)
                    // Calls a global function that the page must define. The empty callback
                    // discards its result.
                    val toJs = "onKeyboardVisibilityChanged($js)"
                    evaluateJavascript(toJs) { }
                }
            })
        }

        // Only the URL matters downstream; the other download details are passed along but not
        // used by onDownloadStart.
        setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength)
        }
    }

    companion object {
        /**
         * Hands the URL to IntentRouter.openExternalUrl. Any exception is caught and dropped, so a
         * failed open shows nothing.
         */
        fun onDownloadStart(
            url: String,
            userAgent: String?,
            contentDisposition: String?,
            mimetype: String?,
            contentLength: Long
        ) {
            try {
                IntentRouter.openExternalUrl(url)
            } catch (e: Exception) {
            }
        }
    }

    var hasShowPreCheckStoragePermissionDialog = false

    /**
     * When false, main-frame HTTP errors no longer reach onErrorCallback.
     */
    var enableErrorPage = true

    var photoMaxCount = 6

    /**
     * Tells the page that a return gesture happened by calling its global onReturnGestureListener;
     * the reply is discarded.
     */
    fun notifyReturnGesture() {
        val toJs = "onReturnGestureListener()"
        evaluateJavascript(toJs) { }
    }

    fun addKeyboardListener(
        activity: Activity,
        listener: CommonKeyboardListener
    ) {
        // Registers on android.R.id.content rather than on this view, so the height is measured
        // against the whole Activity content.
        activity.findViewById<View>(android.R.id.content)?.let {
                view ->
            view.viewTreeObserver?.addOnGlobalLayoutListener(CommonKeyboardLayoutListener(view, listener))
        }
    }

    /**
     * Receives only transitions: shown with the measured height, and hidden with the height
     * recorded when it was shown.
     */
    interface CommonKeyboardListener {
        fun onKeyboardVisibilityChanged2(isVisible: Boolean, keyboardHeight: Int)
    }
}
