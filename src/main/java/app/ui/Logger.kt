/*
 * Thin front over android.util.Log. log and info write at info level, d and debug at debug level,
 * error at error level, and a null message is logged as the text "null".
 */
package app.ui

import android.util.Log

/**
 *<p>描述：日志工具</p>
 *
 */
object Logger {
    @JvmStatic
    fun log(tag: String, msg: String?) {
        Log.i(tag, msg ?: "null")
    }

    @JvmStatic
    fun d(tag: String, msg: String?) {
        Log.d(tag, msg ?: "null")
    }

    @JvmStatic
    fun debug(tag: String, msg: String?) = d(tag, msg)

    @JvmStatic
    fun info(tag: String, msg: String?) = log(tag, msg)

    @JvmStatic
    fun error(tag: String, msg: String?) {
        Log.e(tag, msg ?: "null")
    }
}
