/*
 * Detects the soft keyboard by checking, on every layout pass of one view, how far the bottom of
 * the window's visible area sits above that view's height. It keeps the last visibility state, so
 * the CommonWebView.CommonKeyboardListener is told only when the state changes.
 */
package com.ts.trinax.web.view

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

class CommonKeyboardLayoutListener(
    private val view: View,
    private val listener: CommonWebView.CommonKeyboardListener
) : ViewTreeObserver.OnGlobalLayoutListener {
    
    private var keyboardVisible = false
    private var lastKeyboardHeight = 0
    
    override fun onGlobalLayout() {
        val rect = Rect()
        view.getWindowVisibleDisplayFrame(rect)
        val screenHeight = view.height
        val keyboardHeight = screenHeight - rect.bottom
        
        // 键盘高度阈值：如果键盘高度超过屏幕高度的15%，认为键盘是显示的
        val keyboardThreshold = screenHeight * 0.15
        
        // Example: with a view height of 2000 px the cut-off is 300 px. A visible frame ending at
        // 1200 px gives 800 px and counts as shown. One ending at 1950 px gives 50 px and counts
        // as hidden.
        if (keyboardHeight > keyboardThreshold) {
            // 键盘显示
            if (!keyboardVisible) {
                keyboardVisible = true
                // Kept so the hide event can report the open height. By the time of that event the
                // measured difference has dropped below the cut-off.
                lastKeyboardHeight = keyboardHeight
                listener.onKeyboardVisibilityChanged2(true, keyboardHeight)
            }
        } else {
            // 键盘隐藏
            if (keyboardVisible) {
                keyboardVisible = false
                listener.onKeyboardVisibilityChanged2(false, lastKeyboardHeight)
            }
        }
    }
}
