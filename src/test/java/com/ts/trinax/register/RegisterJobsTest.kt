/*
 * Tests the registration screens that follow an SMS login: company binding, company information,
 * and the name and region form. The companion helpers start a fresh app with caches cleared, log
 * in by typing the phone and the code the stub server last sent to it, and find list rows by any
 * text they contain. Tests that change shared server state, such as bindings or user fields, put
 * it back in finally, because that state outlives a single test.
 */
package com.ts.trinax.register

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.ts.trinax.AppDriver
import com.ts.trinax.R
import com.ts.trinax.enterprise.EnterpriseTianYanChaDetailActivity
import com.ts.trinax.home.MainActivity
import com.ts.trinax.login.LoginManager
import com.ts.trinax.mine.UserInfoCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RegisterJobsTest {

    /** A logged-in start opens the binding screen: contract, rebind, unbind to the empty state, skip home. */
    @Test
    fun bindEnterpriseAfterLogin() {
        // start() relaunches the app with the login kept, and it is that start that routes a
        // logged-in user to the binding screen.
        val d = loginBySms("13900000001").start()
        val state = d.server.state()
        // The original binding objects are kept so finally can add them back after unbinding
        // removes them.
        val seeded = listOf("E3001", "E3002").map { state.binding(it, "P2001") }
        try {
            assertTrue(d.front is RegisterBindEnterpriseActivity)
            assertTrue(d.texts().containsAll(listOf("杭州晴光能源有限公司", "苏州远航光伏科技有限公司")))

            d.row(R.id.rv_enterprise, "苏州远航光伏科技有限公司").findViewById<View>(R.id.tv_rebind).performClick()
            d.settle()
            // A rebind sets the binding's authStatus to 2, and the row then no longer offers
            // Rebind.
            assertEquals(2, state.binding("E3002", "P2001").authStatus)
            assertFalse("Rebind" in d.texts(d.row(R.id.rv_enterprise, "苏州远航光伏科技有限公司")))

            // Each unbind asks for confirmation, which dialogClick gives in the latest dialog.
            for (name in listOf("苏州远航光伏科技有限公司", "杭州晴光能源有限公司")) {
                d.row(R.id.rv_enterprise, name).findViewById<View>(R.id.tv_unbind).performClick()
                d.dialogClick(R.id.tvConfirm)
            }
            // binding returns null once a binding is removed.
            assertNull(state.binding("E3001", "P2001"))
            assertNull(state.binding("E3002", "P2001"))
            // autoRefresh reloads the list so the empty state appears.
            d.view<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
            d.settle()
            assertTrue("No company bound yet" in d.texts())

            d.click(R.id.tv_skip)
            assertTrue(d.front is MainActivity)
        } finally {
            // This removes whatever bindings P2001 has now, resets the rebound one's status to 0
            // and adds the originals back.
            state.bindings.removeIf { it.userId == "P2001" }
            seeded[1].authStatus = 0
            state.bindings.addAll(seeded)
        }
    }

    /** A bound company's row opens its company information. */
    @Test
    fun companyInfoDetail() {
        val d = loginBySms("13900000001").start()
        // Only the row's content area opens the detail; its buttons do other things.
        d.row(R.id.rv_enterprise, "杭州晴光能源有限公司").findViewById<View>(R.id.content).performClick()
        d.settle()
        assertTrue(d.front is EnterpriseTianYanChaDetailActivity)
        assertTrue(d.texts().containsAll(listOf("杭州晴光能源有限公司", "王建国", "5000万人民币", "2016-05-12", "浙江省杭州市西湖区文三路100号")))
        // The detail is loaded by one GET to qryCompanyInfo.
        assertTrue("GET /sharedapi/company/qryCompanyInfo -> 200" in d.server.requestLog())
    }

    /** Nothing in the app opens the native name form; after an SMS login with no name it is started directly. */
    @Test
    fun fillInNameAndProvince() {
        // The login alone, with no second start, leaves the user on whatever screen login opened.
        val d = loginBySms("13900000002")
        // The server's own user record, read after the form to check what was saved and reset in
        // finally.
        val user = d.server.state().userById("P2002")
        try {
            d.front.startActivity(Intent(d.front, RegisterFillInUserNameActivity::class.java))
            d.settle()
            assertTrue("Complete Your Profile(1/2)" in d.texts())
            d.type(R.id.et_user_name, "刘洋").click(R.id.tv_province_name).pick("浙江省")
            // The city dialog is the last showing dialog that has an index list.
            val cities = ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(R.id.rv_index) != null }
            cities.findViewById<View>(R.id.fl1).performClick() // back to the provinces, then the city tab again
            // fl2 switches back to the city tab.
            cities.findViewById<View>(R.id.fl2).performClick()
            d.settle().pick("杭州市")
            assertTrue("浙江省杭州市" in d.texts())

            d.click(R.id.tv_next_step)
            // The province and city are saved both as codes and as names.
            assertEquals(listOf("刘洋", "330000", "浙江省", "330100", "杭州市"),
                listOf(user.userName, user.userProvinceCode, user.userProvinceName, user.userCityCode, user.userCityName))
            assertTrue(d.front is RegisterBindEnterpriseActivity)
        } finally {
            user.userName = null; user.userProvinceCode = null; user.userProvinceName = null; user.userCityCode = null; user.userCityName = null
        }
    }

    companion object {
        fun loginBySms(phone: String): AppDriver {
            val d = fresh()
            // The policy box must be ticked before login is allowed.
            d.view<CheckBox>(R.id.cbPolicy).isChecked = true
            // tvGetCode makes the server issue a code, which lastSmsCode then reads back.
            d.type(R.id.etPhoneNum, phone).click(R.id.tvGetCode)
            return d.type(R.id.etVerificationCode, d.server.lastSmsCode(phone)).click(R.id.tvLogin)
        }

        fun loginByPassword(account: String, password: String): AppDriver {
            val d = fresh()
            d.view<CheckBox>(R.id.cbPolicy).isChecked = true
            // llSsoLogin switches the form to account and password.
            d.click(R.id.llSsoLogin).type(R.id.etAccount, account).type(R.id.etPassword, password)
            return d.click(R.id.tvLogin)
        }

        /** The app from its start with no one logged in (app objects outlive a test). */
        private fun fresh(): AppDriver {
            LoginManager.clearLoginData()
            UserInfoCache.clearUserInfo()
            return AppDriver().start()
        }

        /** The row of the list [listId] that shows [text]. */
        fun AppDriver.row(listId: Int, text: String, root: View = front.window.decorView): View {
            // The root defaults to the front window; passing a dialog's decor view searches that
            // dialog instead.
            val list = root.findViewById<RecyclerView>(listId)
            // Matches any text inside the row, not only a name field; first throws when no bound
            // row shows it.
            return (0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) }
        }

        /**
         * Clicks in whichever dialog was shown last, then settles.
         */
        fun AppDriver.dialogClick(id: Int): AppDriver = apply { ShadowDialog.getLatestDialog().findViewById<View>(id).performClick() }.settle()

        /** Picks region names in turn in the open city selection dialog. */
        fun AppDriver.pick(vararg names: String): AppDriver = apply {
            for (name in names) {
                // The dialog is found again for each name, and settle runs between picks so the
                // next level's list has loaded.
                val dialog = ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(R.id.rv_index) != null }
                row(R.id.rv, name, dialog.window!!.decorView).performClick()
                settle()
            }
        }
    }
}
