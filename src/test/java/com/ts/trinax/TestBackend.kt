/*
 * Holds the shared backend replacement and a helper that waits on the main looper.
 */
package com.ts.trinax

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendServer

/**
 * One backend replacement for the whole test run: the app reads the host setting once, when its
 * service classes are first used, so every test talks to the same server.
 */
object TestBackend {
    val server: BackendServer by lazy {
        // Port 0 picks a free port; the host property takes effect only if server is touched
        // before the app's services are first used.
        BackendServer().start(0).also { System.setProperty("trinax.api.host", it.url()) }
    }

    /** Runs the main looper until [done] holds; work posted from background threads lands late. */
    fun idleUntil(done: () -> Boolean) {
        // At most 500 rounds with a 10 ms sleep each, about 5 seconds, then the helper fails with
        // IllegalStateException.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        error("timed out")
    }
}
