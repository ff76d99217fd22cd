/*
 * Forwards a click to onThrottledClick only if at least 600 ms have passed since the last
 * forwarded click; each instance keeps its own time.
 */
package com.ts.trinax.base.ui

import android.view.View

abstract class ThrottledClickListener : View.OnClickListener {
    private var lastClickTime: Long = 0L

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // 距离上次点击不少于 600 毫秒才处理点击
        if (currentTime - lastClickTime >= 600) {
            lastClickTime = currentTime
            onThrottledClick(v)
        }
    }

    // 由子类实现的点击处理
    abstract fun onThrottledClick(v: View)

    companion object
}
