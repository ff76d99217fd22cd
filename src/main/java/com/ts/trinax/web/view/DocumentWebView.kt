/*
 * Builds a WebView for documents with the same JavaScript, storage, user agent and layer setup as
 * CommonWebView. It differs in three ways: pinch zoom and on-screen zoom controls are on, cross
 * access from file URLs is off, and page events go to a DocumentWebViewClient with no finish or
 * error callbacks. A WebViewHolder serves as the page bridge. Keyboard changes on the current
 * Activity are stored and sent to the page as JSON.
 */
package com.ts.trinax.web.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import com.google.gson.Gson
import com.ts.trinax.ai_service.AiServiceWebScrollObserver
import com.ts.trinax.order.entity.WebInfoBean
import com.ts.trinax.web.WebViewHolder
import app.ui.ActivityProvider
import app.ui.MmkvStore
import app.ui.ScreenUtils

class DocumentWebView : WebView {
    constructor(context: Context) : super(context) {
        initWebView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initWebView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initWebView(context)
    }

    // 拦截返回键
    var jsInterceptBack: Boolean = false

    /**
     * The same key string that CommonWebView writes, so both views share one stored keyboard
     * height.
     */
    private val KEY_KEYBOARD_HEIGHT = "MMKV_KEY_KEYBOARD_HEIGHT"

    private fun initWebView(context: Context) {
        setLayerType(LAYER_TYPE_NONE, null)
        // 启用 JavaScript
    this.settings.javaScriptEnabled = true
        setBackgroundColor(Color.TRANSPARENT)
        // 拼接属性
        var ua = this.settings.userAgentString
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
    // Scripts in file: pages may not read other file: URLs or any other origin, even though
    // allowFileAccess is on.
    this.settings.allowFileAccessFromFileURLs = false
    this.settings.allowUniversalAccessFromFileURLs = false
        // 允许 WebView 支持缩放
    this.settings.setSupportZoom(true)
        // 显示缩放控件
    this.settings.setDisplayZoomControls(true)
        // 启用内置缩放控件
    this.settings.setBuiltInZoomControls(true)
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
        ua = this.settings.userAgentString
        // 设置交互模式为硬件加速
        setLayerType(LAYER_TYPE_HARDWARE, null)

    this.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // Page start, finish and errors are handled entirely in DocumentWebViewClient; this view
        // exposes no callbacks for them.
        val client = DocumentWebViewClient()
        webViewClient = client
        // Uses the same interface name as CommonWebView, so page scripts reach either bridge the
        // same way.
        addJavascriptInterface(WebViewHolder(this), "Android-trinax")
        AiServiceWebScrollObserver.attachBridge(this)

        // 记录键盘高度并通知网页键盘显示状态变化
        (ActivityProvider.currentContext() as? Activity)?.let { 
            // Attached only if the current context is an Activity. Each transition saves the pixel
            // height and calls the page's onKeyboardVisibilityChanged with the visibility, the dp
            // height and the ratio of the height to the screen height.
            addKeyboardListener(it, object : DocumentKeyboardListener {
                override fun onKeyboardVisibilityChanged3(isVisible: Boolean, keyboardHeight: Int) {
                    MmkvStore.putInt(KEY_KEYBOARD_HEIGHT, keyboardHeight)
                    val json = WebInfoBean()
                    json.visible = isVisible
                    json.keyboardHeight = ScreenUtils.pxToDp(keyboardHeight)
                    json.keyboardHeightRatio = keyboardHeight.toFloat() / ScreenUtils.screenHeight()
                    val js = Gson().toJson(json)
                    val toJs = "onKeyboardVisibilityChanged($js)"
                    evaluateJavascript(toJs) { }
                }
            })
        }
    }

    /**
     * Asks the page to handle a return gesture through its global onReturnGestureListener; no
     * value comes back.
     */
    fun notifyReturnGesture() {
        val toJs = "onReturnGestureListener()"
        evaluateJavascript(toJs) { }
    }

    fun addKeyboardListener(
        activity: Activity,
        listener: DocumentKeyboardListener
    ) {
        // Listens on the Activity's content view, so the keyboard height is measured against the
        // whole window content, not this view.
        activity.findViewById<View>(android.R.id.content)?.let {
                view ->
            view.viewTreeObserver?.addOnGlobalLayoutListener(DocumentKeyboardLayoutListener(view, listener))
        }
    }

    interface DocumentKeyboardListener {
        fun onKeyboardVisibilityChanged3(isVisible: Boolean, keyboardHeight: Int)
    }

    override fun loadUrl(url: String) {        super.loadUrl(url)
    }
}
