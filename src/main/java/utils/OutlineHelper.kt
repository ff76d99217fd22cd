/*
 * Rounds a view's corners: the outline is recomputed from the view's current size whenever it is
 * asked for, so it follows resizes, and clipping to it cuts the drawn content.
 */
package utils

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

object OutlineHelper {
    /**
     * 按圆角半径（px）裁剪 View 的轮廓
     */
    fun clipToOutline(view: View, radius: Int) {
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
            }
        }
        view.clipToOutline = true
    }
}
