package app.ui

import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import com.ts.trinax.base.BaseApplication
import app.compat.ColorHelper

fun Fragment.getFragmentDrawable(int: Int): Drawable {
    return ColorHelper.getDrawable(context!!, int)
}

fun Int.toPixels(): Int {
    return dpToPx(this)
}

fun dpToPx(dpValue: Int): Int {
    val scale = BaseApplication.instance.applicationContext.resources.displayMetrics.density
    // Adding 0.5 before truncation rounds to nearest: 3 dp at density 2.75 gives 8.75, so 8.
    return (dpValue * scale + 0.5).toInt()
}
