/*
 * Hosts a web view that loads the URL from the fragment arguments and swaps in an error view when
 * loading fails; tapping that view retries. Loading starts in onViewCreated, before the listeners
 * are bound. Each resume calls the page's onResumePage script function and hands its result to
 * onJsResult, which ignores it. Back handling returns false when the web view consumed the press.
 */
package com.ts.trinax.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ts.trinax.base.BaseFragment
import app.ui.binding.WebViewFragmentBinding
import app.ui.Logger

/**
 * 【功能描述】 通用WebView界面
 * 【函数列表】
 *   - bindListeners(): 绑定监听(Error, Others etc..)
 *   - reloadPage(): 刷新
 */
class WebFragment : BaseFragment() {
    // -------------------- property --------------------
    private val tag = "WebFragment"
    private val binding by lazy { WebViewFragmentBinding.inflate(layoutInflater) }
    /**
     * Empty when the argument is missing, in which case only the timestamp query is loaded.
     */
    private val url by lazy { arguments?.getString(ARGS_URL) ?: "" }

    override fun onResume() {
        super.onResume()
        // Any exception thrown while evaluating is logged and swallowed, so resume continues.
        try {
            binding.webView.evaluateJavascript("onResumePage()") {
                onJsResult(it)
            }
        } catch (e: Exception) {
            Logger.error(tag, "onResumePage Exception")
        }
    }

    // -------------------- function --------------------
    private fun onJsResult(result: String) {

    }

    // -------------------- override --------------------
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        reloadPage()
        bindListeners()
    }

    /**
     * Web-side interception wins over history; only when neither applies does the base class
     * decide.
     */
    override fun isBackPressEnabled(): Boolean {
        return if (binding.webView.jsInterceptBack) { // 交给 web 处理
            binding.webView.notifyReturnGesture()
            false
        } else if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            false
        } else super.isBackPressEnabled()
    }

    // -------------------- additional --------------------
    /**
     * 绑定监听
     */
    private fun bindListeners() {
        // On a load error the page is hidden and the error view shown; reloadPage reverses both.
        binding.webView.onErrorCallback = {
            binding.webView.visibility = View.GONE
            binding.errorView.root.visibility = View.VISIBLE
        }

        binding.errorView.root.setOnClickListener {
            reloadPage()
        }
    }

    private fun reloadPage() {
        // Visibility is reset first, so a retry from the error view brings the page back.
        binding.webView.visibility = View.VISIBLE
        binding.errorView.root.visibility = View.GONE
        // With history, reload the current page; otherwise load the URL with a fresh timestamp
        // parameter, e.g. "a.html" becomes "a.html?timestamp=<ms>" and "a.html?x=1" becomes
        // "a.html?x=1&timestamp=<ms>".
        if (binding.webView.canGoBack()) binding.webView.reload() else binding.webView.loadUrl(
            url+ (if (url.contains("?"))
                "&timestamp=" + System.currentTimeMillis()
            else "?timestamp=" + System.currentTimeMillis())
        )
    }

    companion object {
        const val ARGS_URL = "ARGS_URL"
    }
}
