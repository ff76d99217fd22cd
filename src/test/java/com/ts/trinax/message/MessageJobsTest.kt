/*
 * Runs the Messages tab jobs from a fresh launch: every test instance clears the saved login and
 * starts the app on the login screen. Each test then logs in by password or SMS and checks the
 * list, the red dots and the tab badge against the message records of the backend replacement.
 * Those records are space-separated strings with the status as the third word, so unread counts
 * and read marks are checked on them. Push openings are driven both by a broadcast and by starting
 * the click activity directly.
 */
package com.ts.trinax.message

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ts.trinax.AppDriver
import com.ts.trinax.R
import com.ts.trinax.home.MainActivity
import com.ts.trinax.jiguang.OpenClickActivity
import com.ts.trinax.login.LoginManager
import com.ts.trinax.web.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The Messages jobs from the app's start: login screen → MainActivity → messages tab. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp") // a page of ten rows on screen
class MessageJobsTest {
    /**
     * JUnit builds a new instance for each test, so this initializer clears the login and starts
     * the app before every test.
     */
    private val d = AppDriver().also { LoginManager.clearLoginData() }.start() // the app keeps the last test's login in memory

    private fun loginBySms(phone: String) = d.apply {
        type(R.id.etPhoneNum, phone).click(R.id.tvGetCode).type(R.id.etVerificationCode, server.lastSmsCode(phone))
        view<CheckBox>(R.id.cbPolicy).isChecked = true
        click(R.id.tvLogin)
    }

    private fun loginByPassword(account: String) = d.apply {
        click(R.id.llSsoLogin).type(R.id.etAccount, account).type(R.id.etPassword, "Passw0rd!")
        view<CheckBox>(R.id.cbPolicy).isChecked = true
        click(R.id.tvLogin)
    }

    /** The message row showing [title]. */
    private fun row(title: String): View = d.view<RecyclerView>(R.id.rv_message).let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_title).text == title }
    }

    private fun dot(title: String) = row(title).findViewById<View>(R.id.iv_red_dot).visibility

    /**
     * The status is the third word of each record, e.g. "RQ_APPROVE RQ-0002 UNREAD …" counts as
     * unread.
     */
    private fun unread(userId: String) = d.server.messages(userId).count { it.split(" ")[2] == "UNREAD" }

    /**
     * A hidden badge reads as "", so a user with no unread messages is compared against an empty
     * string.
     */
    private fun badge() = d.view<TextView>(R.id.tv_unread).let { if (it.visibility == View.VISIBLE) it.text.toString() else "" }

    @Test
    fun messageTabListsTheUsersMessagesWithUnreadDotsAndTheTabBadge() {
        loginByPassword("li.wei").click(R.id.llMessage)
        assertEquals(View.VISIBLE, dot("备货申请待审批"))
        assertEquals(View.GONE, dot("发票已开具"))
        assertTrue(d.server.messages("U1001").contains("RQ_APPROVE RQ-0002 UNREAD 备货申请待审批"))
        // The badge shows the same number the backend counts as unread for this user.
        assertEquals(unread("U1001").toString(), badge())
    }

    @Test
    fun readAllClearsTheDotsAndTheTabBadge() {
        loginByPassword("zhang.min").click(R.id.llMessage)
        assertEquals(View.VISIBLE, dot("新分配经销商"))
        assertEquals(View.VISIBLE, d.view<View>(R.id.btnReadAll).visibility)
        d.click(R.id.btnReadAll)
        assertEquals(View.GONE, dot("新分配经销商"))
        assertEquals("", badge())
        // Read-all marks each of the user's messages read in the backend, not only the dots on
        // screen.
        assertEquals(0, unread("U1002"))
    }

    @Test
    fun questionnaireNoticeIsMarkedReadAndOpensItsSurvey() {
        loginBySms("13900000001").click(R.id.llMessage)
        // The row is clicked directly, so settle is needed before the survey screen comes to the
        // front.
        row("满意度问卷调查").performClick()
        d.settle()
        assertTrue(d.front is WebViewActivity)
        assertEquals("https://survey.company.example/q/2024-satisfaction", d.front.intent.getStringExtra("ARGS_URL"))
        assertTrue(d.texts().contains("问卷调查"))
        // The record's status in the backend has turned to READ.
        assertTrue(d.server.messages("P2001").contains("QUESTIONNAIRE_NOTICE https://survey.company.example/q/2024-satisfaction READ 满意度问卷调查"))
    }

    @Test
    fun tappedPushNotificationLandsOnItsTab() {
        loginBySms("13900000001")
        // A broadcast with the push-opened action and a page extra; settle lets the receiver bring
        // the main screen up on that tab index.
        RuntimeEnvironment.getApplication().sendBroadcast(Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").putExtra("page", 3))
        d.settle()
        assertTrue(d.front is MainActivity)
        assertEquals(3, d.view<ViewPager2>(R.id.vpMain).currentItem)
        assertEquals(View.VISIBLE, row("合同待确认").visibility)
        assertTrue(d.server.messages("P2001").any { it.startsWith("CONTRACT_SIGN_NOTICE CT-0005") })
    }

    @Test
    fun vendorNotificationClickRoutesItsMessageOrOpensTheMessageTab() {
        loginBySms("13900000001")
        val msg = """{"messageId":"MSG1003","bizCode":"CONTRACT_SIGN_NOTICE","bizNo":"CT-0005","status":"UNREAD"}"""
        // The message JSON is nested as a string under data inside n_extras, the payload the click
        // activity receives.
        val extra = org.json.JSONObject().put("n_extras", org.json.JSONObject().put("data", msg)).toString()
        // An open without a payload leaves the screen up; the next open reaches it as a new intent.
        d.front.startActivity(Intent(d.front, OpenClickActivity::class.java))
        d.settle()
        d.front.startActivity(Intent(d.front, OpenClickActivity::class.java).putExtra("JMessageExtra", extra)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP))
        d.settle()
        // The routed screen gets the contract detail path built from the message's bizNo, status
        // and messageId.
        assertTrue(d.front.intent.getStringExtra("ARGS_URL")!!.endsWith("/contract/contractDetail?contractId=CT-0005&messageStatus=UNREAD&messageId=MSG1003"))
        d.front.startActivity(Intent(d.front, OpenClickActivity::class.java).putExtra("JMessageExtra", "{\"n_extras\":{}}"))
        d.settle()
        // A payload with empty n_extras falls back to the messages tab, index 3.
        assertEquals(3, d.view<ViewPager2>(R.id.vpMain).currentItem)
        assertTrue(d.server.messages("P2001").any { it.startsWith("CONTRACT_SIGN_NOTICE CT-0005") })
    }
}
