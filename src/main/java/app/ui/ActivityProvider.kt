/*
 * Tracks open activities through Application lifecycle callbacks that init registers; init must
 * run before current returns anything. Creating or resuming an activity moves it to the end of a
 * list of weak references, and destroying it removes it. Dead references are pruned on every
 * change. Reads and writes are synchronized, so other threads can ask for the current activity.
 */
package app.ui

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.ts.trinax.base.BaseApplication
import java.lang.ref.WeakReference

/**
 *<p>描述：Activity 栈，按创建顺序弱引用保存存活的 Activity，最近创建或恢复的在栈顶</p>
 *
 */
object ActivityProvider {
    /**
     * Weak references let an activity be collected even if its destroy callback never arrives; the
     * end of the list is the top.
     */
    private val activities = mutableListOf<WeakReference<Activity>>()

    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            // Creation and resume both move the activity to the top, so returning to an older
            // activity makes it current again.
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = moveToTop(activity)

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityResumed(activity: Activity) = moveToTop(activity)

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) = remove(activity)
        })
    }

    @Synchronized
    private fun moveToTop(activity: Activity) {
        // Removing any existing entry first keeps each activity listed once, and also drops
        // references already cleared.
        activities.removeAll { it.get() == null || it.get() === activity }
        activities.add(WeakReference(activity))
    }

    @Synchronized
    private fun remove(activity: Activity) {
        activities.removeAll { it.get() == null || it.get() === activity }
    }

    /**
     * 栈顶未结束的 Activity，没有时为 null
     */
    @Synchronized
    fun current(): Activity? {
        // Scans from the top down and skips cleared and finishing activities, so after finish()
        // the activity below is returned.
        return activities.asReversed().firstNotNullOfOrNull { ref -> ref.get()?.takeIf { !it.isFinishing } }
    }

    fun currentContext(): Context? = current()

    /**
     * 栈顶 Activity，没有时返回 Application
     */
    fun getTopActivityOrApp(): Context = current() ?: BaseApplication.instance

    @Synchronized
    fun isActivityOpened(className: String): Boolean {
        // Compares by fully qualified class name and counts finishing activities too, as long as
        // they are still referenced.
        return activities.any { it.get()?.javaClass?.name == className }
    }
}
