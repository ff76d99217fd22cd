/*
 * Forwards vertical scrolling inside a WebView page to the activity that hosts it. attachBridge
 * exposes a ScrollBridge to the page as window.TrinaxAiScroll, and injectScrollScript runs
 * SCROLL_SCRIPT, which watches scroll events in the document and in reachable iframes. When the
 * script sees a vertical offset change, it calls onVerticalScroll at most once per animation
 * frame. The bridge then moves to the UI thread, finds the BaseActivity behind the WebView's
 * context and calls onAiServiceWebVerticalScroll on it.
 */
package com.ts.trinax.ai_service

import android.content.Context
import android.content.ContextWrapper
import android.webkit.JavascriptInterface
import android.webkit.WebView

import androidx.annotation.Keep

import com.ts.trinax.base.BaseActivity

/**
 * AI 服务 WebView 的滚动观察器。
 */
object AiServiceWebScrollObserver {
    fun attachBridge(webView: WebView) {
        // The name must match the window.TrinaxAiScroll lookup in SCROLL_SCRIPT, or the script
        // silently skips the call.
        webView.addJavascriptInterface(ScrollBridge(webView), "TrinaxAiScroll")
    }

    fun injectScrollScript(webView: WebView) {
        webView.evaluateJavascript(SCROLL_SCRIPT, null)
    }

    @Keep
    class ScrollBridge(
        private val webView: WebView
    ) {
        @JavascriptInterface
        fun onVerticalScroll() {
            // JavascriptInterface methods are not called on the UI thread, so view checks and
            // activity calls are posted to it.
            webView.post {
                if (!webView.isShown) {
                    return@post
                }
                // 沿 ContextWrapper 链查找宿主 BaseActivity
                var context: Context? = webView.context
                // Unwraps ContextWrapper layers until a BaseActivity or a non-wrapper context is
                // reached.
                while (context is ContextWrapper && context !is BaseActivity) {
                    val nextContext = context.baseContext
                    // A wrapper whose base context is itself would loop forever, so the walk stops
                    // there.
                    if (nextContext == context) {
                        return@post
                    }
                    context = nextContext
                }
                (context as? BaseActivity)?.onAiServiceWebVerticalScroll()
            }
        }
    }

    /**
     * The touchstart handler stores the scrollTop of each ancestor, so the next scroll compares
     * against the offset before the touch. A scroll that leaves top unchanged, such as a
     * horizontal one, is ignored. The pending flag merges bursts into one bridge call per frame.
     * The __trinaxAiScrollBound marker makes repeated injection harmless, and frames that throw on
     * contentDocument access are skipped.
     */
    @JvmField
    val SCROLL_SCRIPT = """
(function () {
    function bind(doc) {
        if (!doc || doc.__trinaxAiScrollBound) return;
        doc.__trinaxAiScrollBound = true;
        var offsets = new WeakMap();
        var pending = false;
        function targetOf(target) {
            return target === doc ? doc.scrollingElement : target;
        }
        doc.addEventListener('touchstart', function (event) {
            var target = event.target;
            while (target && target !== doc) {
                offsets.set(target, target.scrollTop || 0);
                target = target.parentNode;
            }
            if (doc.scrollingElement) offsets.set(doc.scrollingElement, doc.scrollingElement.scrollTop || 0);
        }, {capture: true, passive: true});
        doc.addEventListener('scroll', function (event) {
            var target = targetOf(event.target);
            if (!target) return;
            var top = target.scrollTop || 0;
            var previous = offsets.has(target) ? offsets.get(target) : 0;
            offsets.set(target, top);
            if (top === previous || pending) return;
            pending = true;
            doc.defaultView.requestAnimationFrame(function () {
                pending = false;
                var bridge = window.TrinaxAiScroll;
                if (bridge) bridge.onVerticalScroll();
            });
        }, {capture: true, passive: true});
        function bindFrame(frame) {
            try { bind(frame.contentDocument); } catch (ignored) {}
        }
        doc.addEventListener('load', function (event) {
            if (event.target && event.target.tagName === 'IFRAME') bindFrame(event.target);
        }, true);
        Array.prototype.forEach.call(doc.querySelectorAll('iframe'), bindFrame);
    }
    bind(document);
})();
""".trimIndent()
}
