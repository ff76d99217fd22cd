/*
 * Manages one floating ImageView that is created lazily and added to the activity's content
 * FrameLayout. refreshVisibility decides visibility from activity state and shouldShow, creating
 * the view the first time it is needed. Every other call does nothing until that view exists. The
 * image switches between two drawables: expandIfResumed shows the greeting, while reset and a
 * touch-down outside the view return it to collapsed.
 */
package com.ts.trinax.ai_service

import android.graphics.Rect
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import app.ui.DensityUtils
import app.ui.IntentRouter
import com.ts.trinax.R
import com.ts.trinax.base.BaseActivity

/**
 * AI 客服悬浮按钮：加在页面内容区右下角，收起时显示 ai_service_collapsed，展开时显示 ai_service_idle_greeting，
 * 点击打开 AI 客服页。shouldShow 在每次刷新时重新判断。
 */
class AiServiceFloatingController(
    private val activity: BaseActivity,
    private val shouldShow: () -> Boolean
) {
    private var button: ImageView? = null

    /**
     * 按 shouldShow 显示或隐藏按钮，首次显示时创建
     */
    fun refreshVisibility() {
        if (activity.isFinishing || !shouldShow()) {
            hide()
            return
        }
        // If the content view is missing, createButton returns null and nothing is shown. Because
        // button then stays null, later refreshes try to create the view again.
        val view = button ?: createButton() ?: return
        view.visibility = View.VISIBLE
    }

    fun hide() {
        button?.visibility = View.GONE
    }

    /**
     * 恢复为收起状态
     */
    fun reset() {
        collapse()
    }

    /**
     * 按下位置在按钮之外时收起
     */
    fun onOuterTouch(ev: MotionEvent) {
        val view = button ?: return
        if (ev.actionMasked != MotionEvent.ACTION_DOWN || view.visibility != View.VISIBLE) return
        val bounds = Rect()
        view.getGlobalVisibleRect(bounds)
        // Only a down outside the button's visible rect collapses it, such as a tap elsewhere on
        // the page. Moves, ups and taps on the button itself leave it as it is.
        if (!bounds.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
            collapse()
        }
    }

    /**
     * 页面处于前台且按钮可见时展开
     */
    fun expandIfResumed() {
        val view = button ?: return
        // Both checks must pass, so a paused page or a hidden button keeps the collapsed image.
        if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) || view.visibility != View.VISIBLE) return
        view.setImageResource(R.drawable.ai_service_idle_greeting)
    }

    private fun collapse() {
        button?.setImageResource(R.drawable.ai_service_collapsed)
    }

    private fun createButton(): ImageView? {
        val content = activity.findViewById<FrameLayout>(android.R.id.content) ?: return null
        val size = DensityUtils.toPixels(56)
        val margin = DensityUtils.toPixels(16)
        val view = ImageView(activity).apply {
            id = R.id.iv_ai_service
            setImageResource(R.drawable.ai_service_collapsed)
            contentDescription = activity.getString(R.string.ai_service_entry_description)
            setOnClickListener { IntentRouter.openSupportPage(activity) }
        }
        val params = FrameLayout.LayoutParams(size, size, Gravity.END or Gravity.BOTTOM)
        // The bottom margin is six times the value used on the other sides, which lifts the button
        // well above the bottom edge.
        params.setMargins(margin, margin, margin, margin * 6)
        content.addView(view, params)
        // The view is stored only after it has been added, so hide and the collapse paths act on
        // this same instance from now on.
        button = view
        return view
    }
}
