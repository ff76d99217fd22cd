/*
 * Delegates, so it returns null whenever ActivityProvider has no live, unfinished activity.
 */
package app.ui

import android.app.Activity

/**
 *<p>描述：当前 Activity，同 ActivityProvider.current()</p>
 *
 */
object ActivityStack {
    fun currentActivity(): Activity? = ActivityProvider.current()
}
