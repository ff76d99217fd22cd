/*
 * Robolectric tests of session upkeep after login: refreshing tokens on a late return, applying
 * permission codes from the user info on every resume, a forced logout when the server refuses the
 * tokens, and signing out from settings. Each test logs in with passwordLogin after loggedOut has
 * cleared the app's stores. The forced-logout test installs a SecurityManager that turns
 * System.exit into a SecurityException, because the app ends its process there and would otherwise
 * stop the test JVM.
 */
package com.ts.trinax.login

import android.view.View
import app.ui.MmkvStore
import com.ts.trinax.AppDriver
import com.ts.trinax.LaunchActivity
import com.ts.trinax.R
import com.ts.trinax.mine.UserInfoCache
import com.ts.trinax.mine.settleRefusingExit
import com.ts.trinax.register.RegisterBindEnterpriseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.security.Permission
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SessionJobsTest {
    @Before
    fun setUp() = loggedOut()

    /** Started again more than a day after the last refresh: the tokens are renewed, and a start with a token goes to enterprise binding. */
    @Test
    fun tokensRefreshedOnReturnAfterADay() {
        val driver = AppDriver().start().passwordLogin("li.wei", "Passw0rd!")
        val old = LoginManager.getAccessToken()
        // Sets the last refresh 25 hours back (now minus 90,000,000 ms), so the next start sees
        // more than a day has passed and refreshes.
        MmkvStore.putLong("KEY_LAST_UPDATE_TOKEN", System.currentTimeMillis() - Duration.ofHours(25).toMillis())

        driver.background()
        assertTrue(AppDriver().start().front is RegisterBindEnterpriseActivity) // back from the launcher
        assertNotEquals(old, LoginManager.getAccessToken())
        // The server must stop accepting the old token once the new pair is issued.
        assertFalse(driver.server.isTokenValid(old))
        assertTrue(driver.server.isTokenValid(LoginManager.getAccessToken()))
    }

    /** Each resume fetches the user info and applies its permission codes: a role the server grants shows its menu entry. */
    @Test
    fun userInfoOnResumeAppliesPermissions() {
        // This account starts without the invoice role, so its menu entry begins hidden.
        val driver = AppDriver().start().passwordLogin("zhang.min", "Passw0rd!").click(R.id.llMine)
        val invoices = driver.view<View>(R.id.item_mine_invoice)
        assertEquals(View.GONE, invoices.visibility)
        val roles = driver.server.state().userById("U1002").roleIds
        // The role list lives in the server state shared with request handling, so it is changed
        // under that object's lock.
        synchronized(driver.server.state()) { roles.add("R001200") }
        try {
            driver.backgroundAndReturn()
            // The same view object turns visible, so the resume updated the page in place.
            assertEquals(View.VISIBLE, invoices.visibility)
            assertTrue(UserInfoCache.hasPermission("APP_INVOICE_QUERY"))
        } finally {
            synchronized(driver.server.state()) { roles.remove("R001200") }
        }
    }

    /** Tokens the server refuses end the session: data cleared, the app restarts at the launch screen and the process ends. */
    @Test
    fun kickedOutWhenTheServerRefusesTheTokens() {
        val driver = AppDriver().start().passwordLogin("li.wei", "Passw0rd!")
        val old = LoginManager.getAccessToken()
        driver.server.advanceClock(Duration.ofDays(4)) // past the access token's lifetime
        val previous = System.getSecurityManager()
        // Allows every permission check except exit, which throws so the exit unwinds as an
        // exception instead of ending the JVM.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkExit(status: Int) = throw SecurityException("exitProcess($status)")
            override fun checkPermission(perm: Permission) {}
        })
        try {
            // The resume hits the refused tokens, clears the session and calls exit, which the
            // guard turns into this exception.
            assertThrows(SecurityException::class.java) { driver.backgroundAndReturn() }
            assertFalse(LoginManager.hasAccessToken())
            // Before exiting, the app queued a start of the launch activity.
            assertEquals(LaunchActivity::class.java.name, shadowOf(driver.front).peekNextStartedActivity().component?.className)
            // The other calls refused meanwhile end the process again: let them land under the guard
            // while the restarted app (splash, then login) runs its course.
            val deadline = System.nanoTime() + Duration.ofSeconds(60).toNanos()
            // Runs at least once, then repeats until the login screen is in front or 60 seconds
            // have passed.
            do driver.settleRefusingExit() while (driver.front !is LoginActivity && System.nanoTime() < deadline)
        } finally {
            // The earlier SecurityManager is restored whatever happens, so later tests can exit
            // normally.
            System.setSecurityManager(previous)
        }
        assertTrue(driver.front is LoginActivity) // the restarted app
        assertFalse(driver.server.isTokenValid(old))
    }

    /** Sign out from Settings (mine tab): the server ends the token and the login screen opens. */
    @Test
    fun signOutFromSettings() {
        val driver = AppDriver().start().passwordLogin("li.wei", "Passw0rd!")
        val token = LoginManager.getAccessToken()
        driver.click(R.id.llMine).click(R.id.item_mine_setting).click(R.id.tvSignOut)
        // Sign out asks for confirmation in a dialog before anything happens.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm).performClick()
        driver.settle()

        assertTrue(driver.front is LoginActivity)
        assertFalse(LoginManager.hasAccessToken())
        assertFalse(driver.server.isTokenValid(token))
    }
}
