/*
 * Tests the settings screen: the user logs in, opens settings from the mine tab, then taps rows
 * and compares either the URL the opened web screen received or the opened screen's class name.
 * The version test raises the server's latest version and restores it in finally, because the
 * server state is shared.
 */
package com.ts.trinax.setting

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ts.trinax.AppDriver
import com.ts.trinax.R
import com.ts.trinax.TestBackend
import com.ts.trinax.mine.logIn
import com.ts.trinax.mine.mineTab
import com.ts.trinax.version_update.VersionUpdateActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingJobsTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own driver.
     */
    private val d = AppDriver()
    private val server = d.server

    private fun text(id: Int) = d.view<TextView>(id).text.toString()

    /** Taps a row of the settings screen and returns what it opened: its screen or the page it loads. */
    private fun open(settings: android.app.Activity, id: Int): String {
        settings.findViewById<View>(id).performClick()
        d.settle()
        // Web screens receive their page in ARGS_URL; other screens fall back to the class name,
        // so one string checks either kind.
        return d.front.intent.getStringExtra("ARGS_URL") ?: d.front.javaClass.simpleName
    }

    @Test
    fun settingsRowsOpenTheirPagesAndLists() {
        d.logIn("13900000001")
        d.mineTab()
        val settings = d.click(R.id.item_mine_setting).front
        // The expected label follows the server's authRealName flag for this user.
        assertEquals(if (server.user("P2001").authRealName) "已认证" else "未认证", text(R.id.tv_idauth_status))
        assertEquals("Version 1.1.11", text(R.id.tv_version_code))
        val h5 = "https://portalh5.company.example"
        assertEquals("$h5/identity-auth-info", open(settings, R.id.clIdAuth))
        assertEquals("$h5/private?type=POLICY", open(settings, R.id.clPrivacyPolicy))
        assertEquals("$h5/private?type=AGREEMENT", open(settings, R.id.clUserAgreement))
        assertEquals("PersonalInfoCollectionListActivity", open(settings, R.id.clPersonalInfoCollectionList))
        // The first two entries on the collection list that start with 【.
        assertEquals(listOf("【注册】", "【登录】"), d.texts().filter { it.startsWith("【") }.take(2))
        assertEquals("SdkShareListActivity", open(settings, R.id.clSdkShareList))
        val firstRow = d.view<RecyclerView>(R.id.rv_list).getChildAt(0)
        // The second child of the first row's link group holds the privacy link.
        val link = (firstRow.findViewById<android.view.ViewGroup>(R.id.ll_links).getChildAt(1) as TextView)
        assertEquals("隐私政策：https://www.qiyuesuo.com/appagreement", link.text)
        link.performClick()
        d.settle()
        // Tapping the link opens a web screen with that URL.
        assertEquals("https://www.qiyuesuo.com/appagreement", d.front.intent.getStringExtra("ARGS_URL"))
    }

    @Test
    fun versionCheckShowsLatestOrCurrentVersionAndOpensTheDownload() {
        d.logIn("li.wei", "Passw0rd!")
        d.mineTab()
        val settings = d.click(R.id.item_mine_setting).front
        open(settings, R.id.clVersion)
        assertEquals("Latest version 1.1.11", text(R.id.tv_version_name))
        // When the latest version equals the installed one, the update button is hidden.
        assertEquals(View.GONE, d.view<View>(R.id.tv_version_update).visibility)
        server.setLatestAppVersion("1.1.12", "1.0.9")
        try {
            // With a newer version on the server, the version row now opens VersionUpdateActivity.
            assertEquals("VersionUpdateActivity", open(settings, R.id.clVersion))
            assertEquals("Current version 1.1.11", text(R.id.tv_version_name))
            d.view<View>(R.id.tv_version_update).performClick()
            val app = shadowOf(RuntimeEnvironment.getApplication())
            // The download intent can appear only after background work, so the test waits until
            // it is queued.
            TestBackend.idleUntil { app.peekNextStartedActivity() != null }
            val download = app.nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, download.action)
            assertEquals(server.state().appVersion.downloadURL, download.dataString)
        } finally {
            server.setLatestAppVersion("1.1.11", "1.0.9")
        }
    }
}
