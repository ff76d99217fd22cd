/*
 * Calls each WebJsInterface method directly, as the complete-info page's script would, after
 * reaching that page with openCompleteInfoPage. The call helper runs the posted main-thread work
 * and returns the next intent the page or the application started; lastJs reads the script the
 * page last evaluated, which is how callbacks to the page are checked. The forced-logout checks
 * install a SecurityManager that turns the process exit into a SecurityException, then check that
 * login data was cleared and a relaunch was started.
 */
package com.ts.trinax.web

import android.content.Intent
import android.content.pm.PackageInfo
import android.view.MotionEvent
import android.view.View
import android.webkit.WebResourceResponse
import com.google.gson.JsonParser
import com.ts.trinax.AppDriver
import com.ts.trinax.LaunchActivity
import com.ts.trinax.R
import com.ts.trinax.TestBackend
import com.ts.trinax.base.ApiUrls
import com.ts.trinax.enterprise.EnterpriseAddAddressActivity
import com.ts.trinax.enterprise.EnterpriseSelectAndAddActivity
import com.ts.trinax.home.MainActivity
import com.ts.trinax.login.LoginActivity
import com.ts.trinax.login.LoginManager
import com.ts.trinax.preview.PreviewGetUrlReq
import com.ts.trinax.production.ProductionDetailActivity
import com.ts.trinax.register.RegisterBindEnterpriseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.security.Permission

/** Each bridge method, with the forced logout it can start, called as the complete-info page would call it. */
@RunWith(RobolectricTestRunner::class)
class WebJsInterfaceTest {
    private val d = AppDriver()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set by open, which each test must call first.
     */
    private lateinit var page: WebViewActivity

    private fun open() = d.openCompleteInfoPage().also { page = it }

    /** The page calls [call]; the posted work runs; then the screen the app starts, if any. */
    private fun call(call: WebJsInterface.() -> Unit): Intent? {
        page.bridge.call()
        ShadowLooper.idleMainLooper()
        // The page's own started intents are checked first, then the application's.
        return shadowOf(page).nextStartedActivity ?: shadowOf(app).nextStartedActivity
    }

    /**
     * A getter, so every read sees the latest script.
     */
    private val lastJs get() = shadowOf(page.webView).lastEvaluatedJavascript

    @Test
    fun backClosesThePageWithoutHistory() {
        open()
        // The page has no history, so back finishes it.
        call { back() }
        assertTrue(page.isFinishing)
    }

    @Test
    fun valuesThePageReads() {
        open()
        // The token the bridge gives the page is valid on the server.
        assertTrue(d.server.isTokenValid(page.bridge.getAccessToken()))
        val info = JsonParser.parseString(page.bridge.getAppUserInfo()).asJsonObject
        assertEquals("FORMAL", info["authState"].asString)
        assertEquals(d.server.userIdByMobile(info["mobile"].asString), info["userId"].asString)
        assertEquals(24, page.bridge.queryStatusBarHeight()) // dp: the framework's status bar at mdpi
    }

    @Test
    fun weChatShareAsksBeforeSharing() {
        open()
        // Installing a package under WeChat's name lets the share reach its confirmation dialog.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        call { weChatShare("https://portalh5.company.example/activity/summer", "Summer") }
        val confirm = ShadowDialog.getLatestDialog() as PermissionTipsDialog
        assertTrue(confirm.isShowing)
        assertEquals(page.getString(R.string.wechat_share_confirm_tips), confirm.binding.tvContent.text.toString())
    }

    @Test
    fun appToLogonPageForcesTheLogout() {
        open()
        assertForcedLogout {
            // While a logout is pending, the page consumes touches, so dispatchTouchEvent returns
            // true.
            AppToLogonPage()
            assertTrue(LoginManager.isLogoutPending())
            assertTrue(page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0)))
        }
    }

    @Test
    fun postErrorMessageWithAnAuthFailureCodeForcesTheLogout() {
        open()
        // Code 500 is not an auth failure, so no logout starts.
        call { postErrorMessage("""{"code":"500","success":false}""") }
        assertFalse(LoginManager.isLogoutPending())
        // Code 498 forces the logout and shows the str_network_498 toast.
        assertForcedLogout { postErrorMessage("""{"code":"498","success":false}""") }
        assertEquals(page.getString(R.string.str_network_498), ShadowToast.getTextOfLatestToast())
    }

    /**
     * The page calls [call], then the logout runs: login data cleared, the app restarted at its
     * launcher and the process ended (refused here for the test JVM's sake).
     */
    private fun assertForcedLogout(call: WebJsInterface.() -> Unit) {
        // The token is kept to show below that the logout doesn't revoke it on the server.
        val token = LoginManager.getAccessToken()
        val previous = System.getSecurityManager()
        // The empty checkPermission lets every other check pass; only the exit throws.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        try {
            page.bridge.call()
            // The logout runs on the main looper, so its exit surfaces as the exception thrown
            // from idling.
            assertThrows(SecurityException::class.java) { ShadowLooper.idleMainLooper() }
        } finally {
            // Restored in finally, so a failed assertion doesn't leave the test JVM with this
            // manager.
            System.setSecurityManager(previous)
        }
        assertFalse(LoginManager.hasAccessToken())
        // The relaunch intent to the launcher is recorded on the page.
        assertEquals(LaunchActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        // The server still accepts the old token, so the logout is local to the app.
        assertTrue(d.server.isTokenValid(token))
    }

    @Test
    fun gotoNewWebPageOpensIt() {
        open()
        val next = call { gotoNewWebPage("https://portalh5.company.example/news/1") }!!
        assertEquals("https://portalh5.company.example/news/1", next.getStringExtra(WebViewActivity.ARGS_URL))
    }

    @Test
    fun callPhoneDials() {
        open()
        // The phone from the JSON becomes a tel: URI in an ACTION_DIAL intent.
        val dial = call { callPhone("""{"phone":"13900000001"}""") }!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:13900000001", dial.dataString)
    }

    @Test
    fun exitClearsTheTaskToHomeThenAsksHomeForTheTab() {
        open()
        // Called without call(), so both started intents stay queued for the two reads below.
        page.bridge.exit("""{"index":"mine"}""")
        val tab = shadowOf(app).nextStartedActivity // the latest: to the singleTask home, onNewIntent
        val home = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        // Only the home intent clears the task; the tab intent carries SHOW_PAGE_INDEX instead.
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals(MainActivity::class.java.name, tab.component!!.className)
        assertEquals("mine", tab.getStringExtra("SHOW_PAGE_INDEX"))
        assertEquals(0, tab.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }

    @Test
    fun openFilePreviewOpensTheDocument() {
        open()
        val doc = call { openFilePreview("""{"url":"notices/price.pdf","fileName":"price.pdf","supportDownload":false}""") }!!
        // The JSON fields map in order onto PreviewGetUrlReq, and a default of true proves the
        // false download flag was really set.
        assertEquals(PreviewGetUrlReq("notices/price.pdf", "price.pdf", false), doc.getParcelableExtra<PreviewGetUrlReq>(DocumentWebActivity.ARGS_GET_URL_REQ))
        assertFalse(doc.getBooleanExtra(DocumentWebActivity.ARGS_SUPPORT_TO_DOWNLOAD, true))
    }

    @Test
    fun pushProductDetailPageOpensTheProduct() {
        open()
        val product = call { pushProductDetailPage("""{"productId":"M1001","productCategory":"Module"}""") }!!
        assertEquals(ProductionDetailActivity::class.java.name, product.component!!.className)
        assertEquals("M1001", product.getStringExtra("ARGS_PRODUCTION_ID"))
        assertEquals("Module", product.getStringExtra("ARGS_PRODUCTION_CATEGORY"))
    }

    @Test
    fun gotoEnterpriseBindPageHandsItsAnswerToThePageCallback() {
        open()
        // The page's jsCallback name is passed on as ARGS_JS_CALL.
        val select = call { gotoEnterpriseBindPage("""{"userId":"P2001","scene":"bind","jsCallback":"onEnterpriseBound"}""") }!!
        assertEquals(EnterpriseSelectAndAddActivity::class.java.name, select.component!!.className)
        assertEquals("onEnterpriseBound", select.getStringExtra("ARGS_JS_CALL"))
        // A result with code 1000 carries a script, which the page evaluates exactly as given.
        shadowOf(page).receiveResult(select, 1000, Intent().putExtra("ARGS_JS_CALL", "onEnterpriseBound('E3001')"))
        assertEquals("onEnterpriseBound('E3001')", lastJs)
    }

    @Test
    fun gotoAddressEditPageOpensTheAddressForm() {
        open()
        val form = call { gotoAddressEditPage("""{"enterpriseId":"E3001","addressType":"BILLING","isDefault":0}""") }!!
        assertEquals(EnterpriseAddAddressActivity::class.java.name, form.component!!.className)
        assertEquals("E3001", form.getStringExtra("ARGS_ENTERPRISE_ID"))
        assertEquals("BILLING", form.getStringExtra("ARGS_ADDRESS_TYPE"))
    }

    @Test
    fun handleMessageJumpOpensTheMessagesPage() {
        open()
        // bizNo becomes deliverNo, and the status and message id are passed through in a dispatch
        // detail URL.
        val next = call { handleMessageJump("""{"messageId":"MSG9","bizCode":"DR_SHIPPED","bizNo":"DN-1","status":"UNREAD"}""") }!!
        assertEquals(ApiUrls.h5BaseUrl + "/dispatch/dispatchDetail?deliverNo=DN-1&messageStatus=UNREAD&messageId=MSG9&appRouteSource=message",
            next.getStringExtra(WebViewActivity.ARGS_URL))
    }

    @Test
    fun finishedUserInfoFillInRegistrationGoesOnToTheEnterpriseBinding() {
        open()
        // The page finishes and, once settled, the binding screen is in front.
        page.bridge.finishedUserInfoFillInRegistration("{}")
        assertTrue(page.isFinishing)
        assertTrue(d.settle().front is RegisterBindEnterpriseActivity)
    }

    @Test
    fun preCheckStoragePermissionAsksThenAnswersTheCallback() {
        open()
        // The bridge shows a tips dialog with the given text; cancelling answers the callback with
        // false.
        call { preCheckStoragePermission("Photos are needed for the licence", "onStorageChecked") }
        val tips = ShadowDialog.getLatestDialog() as PermissionTipsDialog
        assertEquals("Photos are needed for the licence", tips.binding.tvContent.text.toString())
        tips.binding.tvCancel.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("onStorageChecked(false)", lastJs)
    }

    @Test
    fun requestCameraPermissionAnswersTheCallback() {
        open()
        call { requestCameraPermission("onCamera") }
        // Granting through the helper answers the callback with true.
        grantRequestedPermissions(page)
        assertEquals("onCamera(true)", lastJs)
    }

    @Test
    fun informGestureListenerHandsBackToThePage() {
        open()
        call { informGestureListener() }
        // After informGestureListener, back calls the page's callback and doesn't finish the page.
        page.onBackPressed()
        assertEquals("onReturnGestureListener()", lastJs)
        assertFalse(page.isFinishing)
    }

    @Test
    fun enableErrorPageFalseKeepsThePageOnErrors() {
        open()
        call { enableErrorPage(false) }
        // A 502 on the main frame with the error page turned off leaves the web view visible.
        shadowOf(page.webView).webViewClient.onReceivedHttpError(page.webView, WebViewActivityTest.mainFrame(), WebResourceResponse("text/html", "utf-8", 502, "Bad Gateway", null, null))
        assertEquals(View.VISIBLE, page.webView.visibility)
    }

    @Test
    fun requestLoginFromAContentPageOpensTheLogin() {
        open()
        // A content URL is loaded first so the content-only bridge methods accept calls.
        page.webView.loadUrl(ApiUrls.getContentUrl() + "/CNT-101")
        // An id of "../x" is refused and returns false; CNT-101 returns true and opens login with
        // CONTENT_LOGIN_ID.
        assertFalse(page.bridge.requestLogin("""{"source":"content","id":"../x"}"""))
        val login = call { assertTrue(requestLogin("""{"source":"content","id":"CNT-101"}""")) }!!
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertEquals("CNT-101", login.getStringExtra("CONTENT_LOGIN_ID"))
    }

    @Test
    fun requestSessionRecoveryRenewsTheTokenForTheContentPage() {
        open()
        page.webView.loadUrl(ApiUrls.getContentUrl() + "/CNT-101")
        val old = LoginManager.getAccessToken()
        // The failed token is passed with its Bearer prefix; the renewal runs asynchronously and
        // ends in onAppSessionRecovered, which carries the request id and the new token.
        assertTrue(page.bridge.requestSessionRecovery("""{"requestId":"r1","authState":"FORMAL","failedToken":"Bearer $old"}"""))
        TestBackend.idleUntil { lastJs.contains("onAppSessionRecovered(") }
        val renewed = LoginManager.getAccessToken()
        assertNotEquals(old, renewed)
        assertTrue(lastJs.contains(""""requestId":"r1","success":true,"code":"SUCCESS""""))
        assertTrue(lastJs.contains(renewed))
        assertTrue(d.server.isTokenValid(renewed))
        // The renewal makes the server revoke the old token.
        assertFalse(d.server.isTokenValid(old))
    }

    @Test
    fun shareMiniProgramWithoutWeChatSaysSo() {
        open()
        page.webView.loadUrl(ApiUrls.getContentUrl() + "/CNT-101")
        // Returns true once accepted; the WeChat tip then arrives as a toast.
        assertTrue(page.bridge.shareMiniProgram("""{"contentId":"CNT-101","title":"Price notice"}"""))
        TestBackend.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(page.getString(R.string.base_wechat_tips), ShadowToast.getTextOfLatestToast())
    }
}
