/*
 * Robolectric tests that drive the whole app from its login screen through AppDriver against the
 * test server. They cover SMS and password login, the policy dialog, guest sessions, returning to
 * a content page after logging in, and routing a new user to the complete-info page. The top-level
 * passwordLogin and loggedOut helpers are also used by the other login tests in this package. Each
 * test starts a new AppDriver, acts through view ids, settles pending work, then checks the front
 * activity, toasts, stored tokens and whether the server still accepts them.
 */
package com.ts.trinax.login

import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ts.trinax.AppDriver
import com.ts.trinax.R
import com.ts.trinax.base.ApiUrls
import com.ts.trinax.home.MainActivity
import com.ts.trinax.login.guest.GuestMainActivity
import com.ts.trinax.login.guest.GuestSessionStore
import com.ts.trinax.mine.UserInfoCache
import com.ts.trinax.register.RegisterBindEnterpriseActivity
import com.ts.trinax.web.WebJsInterface
import com.ts.trinax.web.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Logs in through the login screen's account tab (the policy box ticked). */
internal fun AppDriver.passwordLogin(account: String, password: String): AppDriver =
    click(R.id.llSsoLogin).type(R.id.etAccount, account).type(R.id.etPassword, password).click(R.id.cbPolicy).click(R.id.tvLogin)

/** App objects keep their fields across tests: start each one logged out. */
internal fun loggedOut() {
    // Tokens, the cached user and the guest session are kept separately, so all three are reset to
    // make every start land on the login screen.
    LoginManager.clearLoginData()
    UserInfoCache.clearUserInfo()
    GuestSessionStore.clear()
}

@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    /**
     * Runs loggedOut before every test, since the app objects outlive each test in the same
     * process.
     */
    @Before
    fun setUp() = loggedOut()

    /** Get an SMS code (the countdown runs), then log in with it as P2001 and land on home. */
    @Test
    fun smsCodeLogin() {
        val driver = AppDriver().start()
        // Tapping for a code with the phone field empty must stop at the validation toast before
        // any request is sent.
        driver.click(R.id.tvGetCode)
        assertEquals("Please enter your phone number.", ShadowToast.getTextOfLatestToast())

        driver.server.advanceClock(Duration.ofMinutes(1)) // one code a minute per phone; another test may have sent one
        driver.type(R.id.etPhoneNum, "13900000001").click(R.id.tvGetCode)
        // After a code is sent, the button shows a countdown; the regex accepts any number of
        // seconds left.
        assertTrue(driver.view<TextView>(R.id.tvGetCode).text.matches(Regex("Resend in \\d+s")))
        // The test server records the code it sent for each phone, so the test reads it back
        // instead of receiving an SMS.
        val code = driver.server.lastSmsCode("13900000001")
        driver.type(R.id.etVerificationCode, code).click(R.id.cbPolicy).click(R.id.tvLogin)

        assertTrue(driver.front is MainActivity)
        // The stored token must be one the server still accepts, not merely present.
        assertTrue(driver.server.isTokenValid(LoginManager.getAccessToken()))
        // A phone login is remembered under the "EXTERNAL" key as the last account used.
        assertEquals("13900000001", LoginManager.getLastLoginAccount("EXTERNAL"))
    }

    /** Log in with account and password (internal user li.wei) and land on home. */
    @Test
    fun passwordLogin() {
        val driver = AppDriver().start()
        // Tapping login on the account tab with both fields empty must give the validation toast.
        driver.click(R.id.llSsoLogin).click(R.id.tvLogin)
        assertEquals("Please enter your account and password.", ShadowToast.getTextOfLatestToast())

        driver.passwordLogin("li.wei", "Passw0rd!")
        assertTrue(driver.front is MainActivity)
        assertTrue(driver.server.isTokenValid(LoginManager.getAccessToken()))
        // texts() gathers the screen's texts; the user's display name must appear on home.
        assertTrue("李伟" in driver.texts())
        assertEquals("U1001", UserInfoCache.getUserInfo()?.userId)
    }

    /** The environment is fixed to prd, so the login screen offers no fast login. */
    @Test
    fun noFastLoginOnPrd() {
        val driver = AppDriver().start()
        assertEquals(View.GONE, driver.view<View>(R.id.tvFastLogin).visibility)
    }

    /** With the box unticked the policy dialog asks first; declining stays, agreeing ticks the box and goes on. */
    @Test
    fun policyDialog() {
        val driver = AppDriver().start()
        driver.click(R.id.tvGuestLogin)
        // The policy dialog opened because the box was unticked; declining must leave the login
        // screen in front.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvDisagree).performClick()
        // settle runs the pending main-thread work so the decline's effects are in place before
        // the checks.
        driver.settle()
        assertTrue(driver.front is LoginActivity)
        // Declining leaves the box unticked, so the next tap asks again.
        assertFalse(driver.view<CheckBox>(R.id.cbPolicy).isChecked)

        driver.click(R.id.tvGuestLogin)
        // Agreeing both ticks the box and carries on with the guest login that was held up.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvAgree).performClick()
        driver.settle()
        assertTrue(driver.front is GuestMainActivity)
        assertTrue(driver.server.isTokenValid(GuestSessionStore.getGuestToken()))
    }

    /** Continue as a guest: the guest home; a guest token the server refuses is renewed on the next visit. */
    @Test
    fun guestSessionKeptAlive() {
        val driver = AppDriver().start()
        // Ticking the box first means no dialog appears and the guest login goes straight through.
        driver.click(R.id.cbPolicy).click(R.id.tvGuestLogin)
        assertTrue(driver.front is GuestMainActivity)
        assertTrue("Aurora N 双面双玻组件" in driver.texts())
        val first = GuestSessionStore.getGuestToken()
        assertTrue(driver.server.isTokenValid(first))

        // Three hours on the server clock are enough for it to refuse the first guest token, as
        // the next line checks.
        driver.server.advanceClock(Duration.ofHours(3))
        assertFalse(driver.server.isTokenValid(first))
        // Coming back from the background makes the app check its guest session and fetch a new
        // token.
        driver.backgroundAndReturn()
        val renewed = GuestSessionStore.getGuestToken()
        assertNotEquals(first, renewed)
        assertTrue(driver.server.isTokenValid(renewed))
    }

    /** A guest opens a content page, the page asks for a login, and after it the same content page comes back. */
    @Test
    fun loginFromContentPageReturnsToIt() {
        val driver = AppDriver().start()
        driver.click(R.id.cbPolicy).click(R.id.tvGuestLogin)
        // Tapping the first recommendation opens its content in a WebView.
        driver.view<RecyclerView>(R.id.rv_recommendations).getChildAt(0).performClick()
        driver.settle()
        val page = driver.view<WebView>(R.id.commonwebview)
        // Only the part before "?" is compared, so "/content/42?x=1" becomes "/content/42" and
        // changing query values don't matter.
        val contentUrl = shadowOf(page).lastLoadedUrl.substringBefore("?")
        assertTrue(contentUrl, contentUrl.contains("/content/"))

        // The test calls the JavaScript bridge object directly, as the page's script would.
        val bridge = shadowOf(page).getJavascriptInterface("Android-trinax") as WebJsInterface
        // The request names the content by the last path segment of its URL; a true result means
        // the login screen was asked for.
        assertTrue(bridge.requestLogin("""{"source":"content","id":"${contentUrl.substringAfterLast('/')}"}"""))
        driver.settle()

        assertTrue(driver.front is LoginActivity)
        driver.passwordLogin("li.wei", "Passw0rd!")
        assertTrue(driver.front is WebViewActivity)
        // After login, a WebView is opened again on the same content path.
        assertEquals(contentUrl, shadowOf(driver.view<WebView>(R.id.commonwebview)).lastLoadedUrl.substringBefore("?"))
        assertEquals("U1001", UserInfoCache.getUserInfo()?.userId)
        assertTrue(driver.server.isTokenValid(LoginManager.getAccessToken()))
    }

    /** A first SMS login of a new phone opens the complete-info page (again on the next start); its bridge call opens enterprise binding. */
    @Test
    fun completeInfoOpensEnterpriseBinding() {
        // A number unused by the other tests, so this is the phone's first login and the server
        // creates a new user.
        val phone = "13700000501"
        val driver = AppDriver().start()
        driver.type(R.id.etPhoneNum, phone).click(R.id.tvGetCode)
        driver.type(R.id.etVerificationCode, driver.server.lastSmsCode(phone)).click(R.id.cbPolicy).click(R.id.tvLogin)
        // A new user lands on a WebView page instead of home.
        assertTrue(driver.front is WebViewActivity)
        // The server-side user still has no name, which is what sends it to the complete-info
        // page.
        assertNull(driver.server.user(driver.server.userIdByMobile(phone)).userName)

        // A second AppDriver start acts as opening the app again; with the name still unset it
        // shows the complete-info page once more.
        val again = AppDriver().start()
        val page = again.view<WebView>(R.id.commonwebview)
        assertTrue(shadowOf(page).lastLoadedUrl.startsWith(ApiUrls.getCompleteInfoUrl()))
        (shadowOf(page).getJavascriptInterface("Android-trinax") as WebJsInterface).finishedUserInfoFillInRegistration("{}")
        again.settle()
        // The bridge call made by the finished form leads to enterprise binding.
        assertTrue(again.front is RegisterBindEnterpriseActivity)
    }
}
