/*
 * Runs work on the Android main thread: one Handler bound to the main Looper queues tasks, and
 * isMainThread compares loopers.
 */
package app.thread

import android.os.Handler
import android.os.Looper

/**
 *<p>描述：主线程</p>
 *
 */
object MainThread {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun isMainThread(): Boolean {
        return Looper.getMainLooper() == Looper.myLooper()
    }

    fun post(task: Runnable) {
        mainHandler.post(task)
    }

    fun postDelayed(task: Runnable, delayMillis: Long) {
        mainHandler.postDelayed(task, delayMillis)
    }
}
