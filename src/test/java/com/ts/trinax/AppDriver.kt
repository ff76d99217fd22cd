package com.ts.trinax

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Drives the app as a device would: starts it from the launcher activity the manifest declares and
 * follows every screen the app opens by itself, against the backend replacement.
 */
class AppDriver {
    private val app = RuntimeEnvironment.getApplication()
    val server = TestBackend.server

    /** The screen in front. */
    lateinit var front: Activity
        private set

    fun start(rounds: Int = 40): AppDriver {
        front = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        return settle(rounds)
    }

    /** Opens [intent] (e.g. a link) as the first screen, as the system would. */
    fun open(intent: Intent): AppDriver {
        front = launch(intent)
        return settle()
    }

    /** Lets timers, background calls and the screens they open run their course. */
    fun settle(rounds: Int = 40): AppDriver {
        repeat(rounds) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
            // Robolectric hands back the last started first; screens open in the order started (startActivities).
            generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed().forEach { front = launch(it) }
        }
        return this
    }

    /** Intents for other apps (no component of this one): the browser, a store; the app stays in front. */
    val outside = mutableListOf<Intent>()

    private val controllers = mutableListOf<ActivityController<Activity>>()

    /** A singleTask/singleTop screen (or one started with FLAG_ACTIVITY_SINGLE_TOP) already in front gets the intent through onNewIntent, as on a device. */
    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent): Activity {
        val component = intent.component ?: return front.also { outside += intent }
        if (::front.isInitialized && front.javaClass.name == component.className &&
            (app.packageManager.getActivityInfo(component, 0).launchMode != ActivityInfo.LAUNCH_MULTIPLE ||
                (intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0)
        ) return front.also { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, intent) }
        return Robolectric.buildActivity(Class.forName(component.className) as Class<Activity>, intent).setup().also { controllers += it }.get()
    }

    /** Sends the app to the background: every screen stopped. */
    fun background(): AppDriver = apply { controllers.forEach { it.pause().stop() } }

    /** Sends the app to the background, then brings the front screen back. */
    fun backgroundAndReturn(): AppDriver {
        background()
        controllers.retainAll { it.get() === front }
        controllers.forEach { it.restart().resume() }
        return settle()
    }

    fun <T : View> view(id: Int): T = front.findViewById(id)

    fun type(id: Int, text: String): AppDriver = apply { view<EditText>(id).setText(text) }

    fun click(id: Int): AppDriver = apply { view<View>(id).performClick() }.settle()

    /** The texts the front screen shows, in layout order. */
    fun texts(view: View = front.window.decorView): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString().ifEmpty { view.hint?.toString().orEmpty() }).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
