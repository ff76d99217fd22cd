/*
 * Converts dp to pixels using the application's display density and loads fragment drawables; the
 * Int extensions dp and toPx both call toPixels.
 */
package app.ui

import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import com.ts.trinax.base.BaseApplication
import app.compat.ColorHelper

object DensityUtils {
    @JvmStatic
    fun getFragmentDrawable(fragment: Fragment, int: Int): Drawable? {
        return ColorHelper.getDrawable(fragment.context!!, int)
    }

    @JvmStatic
    fun toPixels(dpValue: Int): Int {
        val scale = BaseApplication.instance.applicationContext.resources.displayMetrics.density
        // Rounds half up, e.g. 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (dpValue * scale + 0.5).toInt()
    }
}

val Int.dp: Int get() = DensityUtils.toPixels(this)

val Int.toPx: Int get() = DensityUtils.toPixels(this)
