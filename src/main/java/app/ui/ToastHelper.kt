/*
 * Shows short toasts from text, string resources or ApiError, all ending in show(text). That call
 * drops blank text and re-posts itself to the main thread when called elsewhere. The toast always
 * uses the application context, so it needs no activity. The many other names only forward to
 * these three overloads.
 */
package app.ui

import android.widget.Toast
import androidx.annotation.StringRes
import app.model.ApiError
import app.thread.MainThread
import com.ts.trinax.R
import com.ts.trinax.base.BaseApplication

/**
 *<p>描述：Toast 工具，文本与字符串资源走同一个 Toast，接口错误显示其 message</p>
 *
 */
object ToastHelper {

    /**
     * Returns the object itself, for Java callers that expect an instance accessor.
     */
    val instance: ToastHelper get() = this

    /**
     * 显示文本，空文本不显示；可在任意线程调用
     */
    fun show(text: String?) {
        if (text.isNullOrBlank()) return
        if (!MainThread.isMainThread()) {
            // The posted call re-enters show on the main thread, where the check passes and the
            // toast is made.
            MainThread.post { show(text) }
            return
        }
        Toast.makeText(BaseApplication.instance, text, Toast.LENGTH_SHORT).show()
    }

    fun show(@StringRes resId: Int) = show(BaseApplication.instance.getString(resId))

    /**
     * 接口错误：有 message 时显示 message，否则显示通用网络错误提示
     */
    fun show(error: ApiError?) {
        val message = error?.message
        // A null error and a blank message both fall back to str_network_error.
        if (message.isNullOrBlank()) show(R.string.str_network_error) else show(message)
    }

    fun showText(text: String?) = show(text)

    fun showResId(@StringRes resId: Int) = show(resId)

    fun showToastText(text: String?) = show(text)

    fun showToast(text: String?) = show(text)

    fun showToast(@StringRes resId: Int) = show(resId)

    fun showMessage(text: String?) = show(text)

    fun showMessage(@StringRes resId: Int) = show(resId)

    fun showError(error: ApiError?) = show(error)

    fun showApiError(error: ApiError?) = show(error)
}
