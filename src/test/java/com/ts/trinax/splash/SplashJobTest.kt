package com.ts.trinax.splash

import android.widget.TextView
import com.ts.trinax.AppDriver
import com.ts.trinax.R
import com.ts.trinax.TestBackend
import com.ts.trinax.login.LoginActivity
import com.ts.trinax.login.LoginManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashJobTest {

    /** [A1] The first start caches the server's splash; the next start shows it with the skip countdown, then goes to login. */
    @Test
    fun cachedSplashShowsWithCountdownThenRoutesToLogin() {
        LoginManager.clearLoginData()
        val driver = AppDriver().start()
        assertTrue(driver.front is LoginActivity)
        assertEquals(SplashRepository.RefreshResult.UPDATED, kotlinx.coroutines.runBlocking { SplashRepository.awaitRefresh() })
        assertTrue(driver.server.requestLog().any { it.startsWith("GET /filebff/file/download/pub/splash/launch.png -> 200") })

        val again = AppDriver().start(rounds = 0)
        val skip = again.view<TextView>(R.id.tv_skip)
        TestBackend.idleUntil { skip.isShown }
        assertEquals("Skip 3", skip.text.toString())
        again.settle()
        assertTrue(again.front is LoginActivity)
    }
}
