/*
 * Checks the splash cache across two app starts: the first start downloads the server's splash
 * image through SplashRepository, and the second shows it from the cache with a countdown, then
 * moves to login. Downloads are counted in the request log against a baseline taken first, since
 * the log outlives each test.
 */
package com.ts.trinax.splash

import android.widget.ImageView
import android.widget.TextView
import com.ts.trinax.AppDriver
import com.ts.trinax.R
import com.ts.trinax.TestBackend
import com.ts.trinax.login.LoginActivity
import com.ts.trinax.login.LoginManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashJobTest {

    /** The first start caches the server's splash; the next start shows it with the skip countdown, then goes to login. */
    @Test
    fun cachedSplashShowsWithCountdownThenRoutesToLogin() {
        LoginManager.clearLoginData()
        // A lambda, so each call counts the log again.
        val downloads = { TestBackend.server.requestLog().count { it == "GET /filebff/file/download/pub/splash/launch.png -> 200" } }
        val before = downloads()
        val driver = AppDriver().start()
        assertTrue(driver.front is LoginActivity)
        // awaitRefresh blocks until the background refresh ends; UPDATED means a new image was
        // cached.
        assertEquals(SplashRepository.RefreshResult.UPDATED, runBlocking { SplashRepository.awaitRefresh() })
        assertEquals(before + 1, downloads())

        // rounds = 0 leaves queued work unrun, so the splash is still showing when it is checked.
        val again = AppDriver().start(rounds = 0)
        val skip = again.view<TextView>(R.id.tv_skip)
        TestBackend.idleUntil { skip.isShown }
        // The countdown starts at 3.
        assertEquals("Skip 3", skip.text.toString())
        assertNotNull(again.view<ImageView>(R.id.iv_splash).drawable)
        assertEquals(before + 1, downloads()) // shown from the cache
        // Settling runs the countdown out.
        again.settle()
        assertTrue(again.front is LoginActivity)
    }
}
