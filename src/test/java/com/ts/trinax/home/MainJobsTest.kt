/*
 * Checks the main screen after login: tab switching and back, tab badges, the update and
 * notification prompts, push registration and badge clearing. The top-level logIn and restart
 * helpers are shared with other test files: logIn clears the saved session, starts the app and
 * logs in on the login screen, and restart starts again with the session that was left. Tests
 * change versions or messages on the shared test server, and read from it what the app stored.
 */
package com.ts.trinax.home

import android.Manifest
import android.app.NotificationManager
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.ts.trinax.AppDriver
import com.ts.trinax.R
import com.ts.trinax.TestBackend
import com.ts.trinax.base.AppConfig
import com.ts.trinax.jiguang.JPushManager
import com.ts.trinax.login.LoginManager
import com.ts.trinax.login.guest.GuestSessionStore
import com.ts.trinax.mine.UserInfoCache
import com.ts.trinax.notification.NotificationDialog
import com.ts.trinax.version_update.VersionUpdateDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Starts the app and logs in through the login screen: an account by password, a phone by SMS code. */
internal fun logIn(account: String): AppDriver {
    // Makes the main screen start on the home tab; a test here switches AppConfig.home to
    // "product", and that value would otherwise carry over.
    AppConfig.home = "home"
    // No saved login, user or guest session, so the app opens on the login screen.
    LoginManager.clearLoginData()
    UserInfoCache.clearUserInfo()
    GuestSessionStore.clear()
    val d = AppDriver().start()
    // An account made only of digits is treated as a phone number and logs in by SMS code; any
    // other account logs in by password.
    if (account.all { it.isDigit() }) {
        d.server.advanceClock(Duration.ofMinutes(1)) // past the resend interval of an earlier test's code
        // The typed code is read from the server's last SMS to that number.
        d.click(R.id.llPhoneLogin).type(R.id.etPhoneNum, account).click(R.id.tvGetCode).type(R.id.etVerificationCode, d.server.lastSmsCode(account))
    } else {
        d.click(R.id.llSsoLogin).type(R.id.etAccount, account).type(R.id.etPassword, "Passw0rd!")
    }
    d.view<CheckBox>(R.id.cbPolicy).isChecked = true
    // Returns the driver after the login click, on whatever screen comes next.
    return d.click(R.id.tvLogin)
}

/** A later start with the saved login: past the enterprise-binding screen to the main screen. */
internal fun restart(): AppDriver = AppDriver().start().click(R.id.tv_skip)

@RunWith(RobolectricTestRunner::class)
class MainJobsTest {
    @Test
    fun tabsFollowShowPageIndexAndBackLeaves() {
        val d = logIn("li.wei")
        assertTrue(d.front is MainActivity)
        val pager = d.view<ViewPager2>(R.id.vpMain)
        assertEquals(0, pager.currentItem)
        d.click(R.id.tv_new_product_show_more) // IntentRouter.openHome(ctx, "product") → onNewIntent
        assertEquals(1, pager.currentItem)
        // The chosen tab is stored in AppConfig.home, which logIn resets.
        assertEquals("product", AppConfig.home)
        d.click(R.id.llMessage)
        // llMessage selects pager index 3.
        assertEquals(3, pager.currentItem)
        // Back on the main screen finishes it instead of going back to an earlier tab.
        d.front.onBackPressed()
        assertTrue(d.front.isFinishing)
    }

    @Test
    fun tabBadgesShowCartToDoAndUnreadCounts() {
        val d = logIn("13900000001")
        val state = d.server.state()
        // The expected unread count comes from the server's message lines for P2001 that contain "
        // UNREAD ".
        fun unread() = d.server.messages("P2001").count { " UNREAD " in it }.toString()
        fun badge(id: Int) = d.view<TextView>(id).text.toString()
        assertEquals(state.carts.count { it.userId == "P2001" }.toString(), badge(R.id.tv_shopping_red_dot))
        assertEquals(state.todos.count { it.userId == "P2001" && it.status == "TODO" }.toString(), badge(R.id.tv_mine_red_dot))
        assertEquals(unread(), badge(R.id.tv_unread))
        // Adds an unread message on the server without the app knowing about it.
        synchronized(state) { state.addMessage("P2001", "IO_APPROVED", "IO-0009", "意向订单已审批", "意向订单 IO-0009 已审批通过") }
        d.click(R.id.llProduction) // every tab click fetches the unread count again
        assertEquals(unread(), badge(R.id.tv_unread))
    }

    @Test
    fun updateDialogOnResumeOncePerDayUnlessForced() {
        val server = TestBackend.server
        fun shown() = ShadowDialog.getShownDialogs().filterIsInstance<VersionUpdateDialog>()
        server.setLatestAppVersion("1.2.0", null)
        try {
            logIn("li.wei") // a newer build is offered …
            assertEquals("V1.2.0", shown().single().findViewById<TextView>(R.id.tv_version)!!.text.toString())
            restart() // … once a day
            assertEquals(1, shown().size)
            server.setLatestAppVersion("1.2.0", "1.1.11") // this build must update now
            val d = restart()
            // Update hands the download URL to an outside app; d.outside is expected to hold that
            // single intent.
            shown().last().findViewById<View>(R.id.btn_update)!!.performClick()
            d.settle(1)
            assertEquals(server.state().appVersion.downloadURL, d.outside.single().dataString)
        } finally {
            // Puts back the version values that other tests expect.
            server.setLatestAppVersion("1.1.11", "1.0.9")
        }
    }

    @Test
    fun pushRegistrationIdIsStoredForTheUser() {
        val d = logIn("li.wei")
        val id = JPushManager.registrationId
        assertTrue(id.isNotEmpty())
        // The push id set up during login is stored on the server under U1001.
        assertEquals(id, d.server.state().registrationIds["U1001"])
    }

    @Test
    fun notificationPromptAsksForThePermissionOnceADay() {
        val app = RuntimeEnvironment.getApplication()
        // Notifications are turned off, so the prompt appears after login.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val d = logIn("li.wei")
        fun shown() = ShadowDialog.getShownDialogs().filterIsInstance<NotificationDialog>()
        shown().single().findViewById<View>(R.id.btn_turn_on)!!.performClick()
        d.settle(1)
        // The button requests POST_NOTIFICATIONS from the front activity.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(d.front).lastRequestedPermission.requestedPermissions.toList())
        restart() // within 24 h: no prompt
        assertEquals(1, shown().size)
    }

    @Test
    fun pushBadgeIsClearedOnResume() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("jpush", 0)
        prefs.edit().putInt("badgeNumber", 3).commit() // a push raised the launcher badge
        logIn("li.wei")
        // The -1 default makes the check fail if the key is removed instead of being set to 0.
        assertEquals(0, prefs.getInt("badgeNumber", -1))
    }
}
