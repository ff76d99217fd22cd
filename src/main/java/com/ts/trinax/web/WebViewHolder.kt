package com.ts.trinax.web

import com.ts.trinax.web.view.DocumentWebView

/**
 * WebView 持有类
 */
class WebViewHolder(
    val webView: DocumentWebView
) {

}
