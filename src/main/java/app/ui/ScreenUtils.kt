/*
 * Reads the display's pixel size and converts pixels to dp from the application's display metrics.
 * Every method turns any exception into 0.
 */
package app.ui

import android.content.Context
import android.icu.math.BigDecimal
import com.ts.trinax.base.BaseApplication

/**
 *<p>描述：屏幕工具</p>
 *
 */
object ScreenUtils {
    /**
     * 手机屏幕高度（px）
     *
     * @return 屏幕高度
     */
    fun screenHeight(): Int {
        return try {
            val context: Context = BaseApplication.instance.applicationContext
            val metrics = context.resources.displayMetrics
            // displayMetrics follows the current configuration, so height and width swap after
            // rotation.
            metrics.heightPixels
        } catch (exception: Exception) {
            0
        }
    }

    /**
     * 手机屏幕宽度（px）
     *
     * @return 屏幕宽度
     */
    fun screenWidth(): Int {
        return try {
            val context: Context = BaseApplication.instance.applicationContext
            val metrics = context.resources.displayMetrics
            metrics.widthPixels
        } catch (exception: Exception) {
            0
        }
    }

    /**
     * 单位转换，px转dip
     *
     * @param pxValue 像素值
     * @return dip值，出错时为0
     */
    fun pxToDp(pxValue: Int): Int {
        return try {
            val context: Context = BaseApplication.instance.applicationContext
            val metrics = context.resources.displayMetrics
            val scale = metrics.density
            // Divides by density, then adds 0.5 and truncates to round half up; 301 px at density
            // 2.0 gives 150.5 + 0.5 = 151 dp.
            BigDecimal.valueOf(pxValue.toLong()).divide(BigDecimal.valueOf(scale.toDouble()))
                .add(BigDecimal.valueOf(0.5)).toInt()
        } catch (exception: Exception) {
            0
        }
    }
}
