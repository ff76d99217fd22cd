/*
 * Intercepts every touch event while disabled, so its children receive none; when enabled it
 * intercepts as a normal FrameLayout does.
 */
package com.ts.trinax.base.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class InterceptionLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (!isEnabled) true else super.onInterceptTouchEvent(ev)
    }
}
