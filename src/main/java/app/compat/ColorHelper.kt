/*
 * Returns the drawable for a resource id through ContextCompat, callable from Java as a static
 * method.
 */
package app.compat

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

object ColorHelper {
    @JvmStatic
    fun getDrawable(context: Context, resId: Int): Drawable? {
        return ContextCompat.getDrawable(context, resId)
    }
}
