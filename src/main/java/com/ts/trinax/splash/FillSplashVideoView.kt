/*
 * Video view that fills whatever space its parent offers instead of keeping the video's aspect
 * ratio.
 */
package com.ts.trinax.splash

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView

class FillSplashVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : VideoView(context, attrs, defStyleAttr) {
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // getDefaultSize returns the spec size for EXACTLY and AT_MOST, and falls back to the
        // suggested minimum only when the spec is UNSPECIFIED.
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val height = getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }
}
