/*
 * Shared helpers for the web screen tests: reaching the complete-info page through a fresh SMS
 * login, finding the page's web view and its JavaScript bridge, and granting requested
 * permissions.
 */
package com.ts.trinax.web

import android.app.Activity
import android.widget.CheckBox
import com.ts.trinax.AppDriver
import com.ts.trinax.R
import com.ts.trinax.login.LoginManager
import com.ts.trinax.login.guest.GuestSessionStore
import com.ts.trinax.mine.UserInfoCache
import com.ts.trinax.web.view.CommonWebView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.atomic.AtomicInteger

/**
 * A counter shared across the test run, so each login uses a phone the server has not seen.
 */
private val phones = AtomicInteger()

/**
 * From the start, logs a phone the server doesn't know in through the login screen: the server
 * registers it with no name, so the app opens the complete-info H5 page (WebViewActivity).
 */
fun AppDriver.openCompleteInfoPage(): WebViewActivity {
    // The login, user and guest caches are cleared so the start shows the login screen.
    LoginManager.clearLoginData()
    UserInfoCache.clearUserInfo()
    GuestSessionStore.clear()
    // %04d pads the count to four digits, so the third call's phone ends in 0003.
    val phone = "1371212%04d".format(phones.incrementAndGet())
    start().type(R.id.etPhoneNum, phone).click(R.id.tvGetCode)
    // The code the server last sent to this phone.
    type(R.id.etVerificationCode, server.lastSmsCode(phone))
    view<CheckBox>(R.id.cbPolicy).isChecked = true
    click(R.id.tvLogin)
    // The cast fails the test if login went anywhere else.
    return front as WebViewActivity
}

val Activity.webView: CommonWebView get() = findViewById(R.id.commonwebview)

/** The bridge object the page sees as window["Android-trinax"]. */
val Activity.bridge: WebJsInterface get() = shadowOf(webView).getJavascriptInterface("Android-trinax") as WebJsInterface

/** Lets the system prompt answer the last permission request of [activity]: all granted. */
fun grantRequestedPermissions(activity: Activity) {
    // Holds the permissions and request code of the activity's last permission request.
    val request = shadowOf(activity).lastRequestedPermission
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
    // A zero-filled IntArray marks every permission PERMISSION_GRANTED.
    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
    // Runs the work the result posted, such as the page callback.
    ShadowLooper.idleMainLooper()
}
