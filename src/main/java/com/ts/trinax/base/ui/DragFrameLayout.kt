/*
 * A frame layout the user can drag inside its parent and that snaps to the nearer left or right
 * edge on release. onInterceptTouchEvent records the down point and time, reads the parent's
 * measured size on the first down, and takes over the gesture once movement passes the touch slop.
 * onTouchEvent then moves x and y on each move, clamped to the parent width and to mMaxY or the
 * parent height. On up it raises y to at least mMinY and snaps x. dragEnable only changes
 * onTouchEvent, not the intercept.
 */
package com.ts.trinax.base.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.DensityUtils

/**
 * 处理移动问题,抬手后吸附到左右两侧
 *
 */
class DragFrameLayout : FrameLayout {
    private var parentWidth = 0
    private var parentHeight = 0

    /**
     * When positive, the view's bottom edge may not go below this y; at 0 or below, the parent
     * height is used instead.
     */
    var mMaxY = 0
    /**
     * Smallest y the view keeps after release, 30 dp in pixels.
     */
    var mMinY = DensityUtils.toPixels(30).toFloat()
    //是否允许拖动
    private var dragEnabled = true

    var actionCallback: ActionCallback? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    interface ActionCallback {
    }

    var dragEnable: Boolean
        get() = dragEnabled
        set(enabled) {
            dragEnabled = enabled
        }


    private var downX = 0f
    private var downY = 0f

    //用来判断有效拖拽区域的尺寸
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downTime = System.currentTimeMillis()
                downX = ev.x
                downY = ev.y
                // The parent size is read only once, on the first down that has a parent, so later
                // changes in the parent's size are not seen.
                if (!parentMeasured) {
                    (parent as ViewGroup?)?.let {
                        parentHeight = it.measuredHeight
                        parentWidth = it.measuredWidth
                        parentMeasured = true
                    }
                }
                false
            }

            MotionEvent.ACTION_MOVE -> {
                //如果移动距离大于touchSlop 拦截事件交给自己的onTouch处理
                Math.abs(ev.x - downX) > touchSlop || Math.abs(ev.y - downY) > touchSlop
            }

            MotionEvent.ACTION_UP -> {
                false
            }

            else -> false
        }
    }

    private var parentMeasured = false
    private var downTime = 0L
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!dragEnabled) return super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_MOVE -> if (downX < 0 ||
                downY < 0 ||
                downX > parentWidth ||
                downY > parentHeight
            ) {
                //按下位置超出父布局范围, 不更新位置
            } else if (dragEnabled) {
                //拖动时更新位置,左右方向不能超过父布局的范围 上下方向不能超过maxY
                val dx = event.x - downX
                // event.x is local to this view, so after the view moves by dx the finger sits at
                // downX again, and each move keeps the down point under the finger. With
                // parentWidth 1080 and width 200, ltxMax is 880, so x 850 plus dx 60 clamps to
                // 880.
                var ltx = x + dx
                val ltxMax = (parentWidth - width).toFloat()
                if (ltx < 0) {
                    ltx = 0f
                } else if (ltx > ltxMax) {
                    ltx = ltxMax
                }
                x = ltx
                val dy = event.y - downY
                var lty = y + dy
                val maxY = if (this.mMaxY > 0) {
                    this.mMaxY
                } else {
                    parentHeight
                }
                val ltyMax = (maxY - height).toFloat()
                if (lty < 0) {
                    lty = 0f
                } else if (lty > ltyMax) {
                    lty = ltyMax
                }
                y = lty
            }

            MotionEvent.ACTION_UP -> {
                //抬手时不低于最小Y,并吸附到左右两侧其中一侧
                if (y < mMinY) {
                    y = mMinY
                }
                // The midpoint uses integer division: with 1080 and 200 it is 440, so x 300 snaps
                // to 0 and x 500 snaps to 880.
                x = if (x < (parentWidth - width) / 2) {
                    //吸附到左侧
                    0f
                } else {
                    //吸附到右侧
                    (parentWidth - width).toFloat()
                }
                //判断是否为点击事件
                val click = System.currentTimeMillis() - downTime < 200
            }
        }
        // While dragging is enabled, every event is consumed, so neither the children nor the
        // FrameLayout handling see it here.
        return true
    }
}
