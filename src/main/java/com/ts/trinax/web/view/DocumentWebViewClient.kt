/*
 * Handles page events for DocumentWebView. It injects the scroll script once a page finishes and
 * logs starts and errors while keeping the default handling. It cancels any load that has a
 * certificate error and leaves URL routing to the default.
 */
package com.ts.trinax.web.view

import android.graphics.Bitmap
import android.net.http.SslError
import android.util.Log
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ts.trinax.ai_service.AiServiceWebScrollObserver

class DocumentWebViewClient : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        Log.i("webtrace", "onPageFinished: ")
        AiServiceWebScrollObserver.injectScrollScript(view)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        Log.i("webtrace", "onPageStarted: ")
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        Log.i("webtrace", "onReceivedError: ")
        super.onReceivedError(view, request, error)
    }

    /**
     * Subresource and main-frame HTTP errors are treated the same: default handling plus a log,
     * with nothing passed on.
     */
    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
        super.onReceivedHttpError(view, request, errorResponse)
        Log.i("webtrace", "onReceivedHttpError: ")
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        Log.i("webtrace", "onReceivedSslError: $error")
        // Cancelling stops the load, so a page with a certificate error is not shown and nothing
        // is reported to the view's owner.
        handler.cancel()
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        Log.i("webtrace", "shouldOverrideUrlLoading: ")
        // Logs, then returns the default decision, which lets the WebView load the URL itself.
        return super.shouldOverrideUrlLoading(view, url)
    }
}
