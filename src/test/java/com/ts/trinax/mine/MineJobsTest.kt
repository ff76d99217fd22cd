/*
 * Robolectric tests of the mine tab and the screens behind it: the user's counts, where each menu
 * entry leads, share, phone masking, changing name and phone, writing off an account, and
 * searching the user's own customers. Each test logs in with logIn, opens the tab with mineTab,
 * and compares the screen against server state instead of fixed numbers, so the checks follow the
 * test data. Tests whose flows end in a forced logout use settleRefusingExit so the exit is
 * caught.
 */
package com.ts.trinax.mine

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.ts.trinax.AppDriver
import com.ts.trinax.R
import com.ts.trinax.login.LoginActivity
import com.ts.trinax.login.LoginManager
import com.ts.trinax.web.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MineJobsTest {
    private val d = AppDriver()
    private val server = d.server

    /**
     * Reads from the whole front window by default, or from a given root such as the mine page or
     * a dialog.
     */
    private fun text(id: Int, root: View = d.front.window.decorView) = root.findViewById<TextView>(id).text.toString()

    private fun dialogClick(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()

    /** The button of ChangePhoneActivity that carries no id (data binding sets its text). */
    private fun stepButton(v: View = d.front.window.decorView): View? = when {
        // A depth-first search that returns the first TextView showing either of the two labels
        // the step button takes.
        v is TextView && (v.text == "下一步" || v.text == "确定") -> v
        v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { stepButton(v.getChildAt(it)) }
        else -> null
    }

    @Test
    fun mineTabShowsTheUserAndTheToDoAndFollowUpCounts() {
        d.logIn("li.wei", "Passw0rd!")
        // the follow-up query needs the user the first start cached: the app opened again, enterprise binding, home
        d.start().click(R.id.tv_ok)
        val mine = d.mineTab()
        val todo = server.state().todos.count { it.userId == "U1001" && it.status != "DONE" }
        val unassigned = server.state().dealUsers.count { it.saleUserId == null } // role R001200 follows these
        assertEquals("李伟", text(R.id.tvName, mine))
        assertEquals("$todo", text(R.id.tv_mine_todo_red_dot, mine))
        assertEquals("$todo", text(R.id.tv_mine_red_dot))
        assertEquals("$unassigned", text(R.id.tv_my_followup_red_dot, mine))
        // The request log shows the follow-up query reached the server and succeeded.
        assertTrue(server.requestLog().contains("POST /sharedapi/dealUser/dealUser -> 200"))
    }

    @Test
    fun eachMenuEntryOpensItsScreenOrPage() {
        d.logIn("li.wei", "Passw0rd!")
        val mine = d.mineTab()
        val h5 = "https://portalh5.company.example"
        val expected = mapOf(
            R.id.item_mine_enterprise to "EnterpriseListActivity", R.id.item_my_users to "EnterpriseSearchUsersActivity",
            R.id.item_my_followup_users to "$h5/followUser", R.id.item_mine_to_do to "$h5/toDoList",
            R.id.item_mine_order to "$h5/orderList", R.id.item_mine_channel_order to "$h5/quickOrderList?appRouteSource=mine",
            R.id.item_mine_requisition to "$h5/requisition/requisitionList", R.id.item_mine_shipments to "$h5/dispatch/dispatchList",
            R.id.item_mine_invoice to "$h5/invoice/invoiceList", R.id.item_mine_contract to "$h5/contract/contractList",
            R.id.item_mine_financial to "$h5/financial", R.id.item_mine_favorite to "ProductFavoriteActivity",
            R.id.item_mine_content_favorite to "$h5/content-favorites", R.id.item_mine_faq to "$h5/help/faq",
            R.id.item_mine_operation_guide to "$h5/help/guide", R.id.item_mine_setting to "SettingActivity",
        )
        val entries = listOf(R.id.item_mine_dashboard, R.id.item_mine_demand, R.id.item_mine_share) + expected.keys
        // Dashboard and demand must be hidden for this user; share is shown but left out of
        // expected because here it only shows a toast.
        assertEquals(expected.keys + R.id.item_mine_share, entries.filter { mine.findViewById<View>(it).isShown }.toSet())
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val opened = expected.mapValues { (id, _) ->
            mine.findViewById<View>(id).performClick()
            // Taking the started intent removes it, so each click sees only the activity it
            // started itself.
            val intent = app.nextStartedActivity
            // Web entries are compared by their URL extra, others by class name, so
            // ".mine.SettingActivity" becomes "SettingActivity".
            intent.getStringExtra("ARGS_URL") ?: intent.component!!.shortClassName.substringAfterLast('.')
        }
        assertEquals(expected, opened)
    }

    @Test
    fun shareWithoutWeChatShowsItsMessage() {
        d.logIn("li.wei", "Passw0rd!")
        d.mineTab().findViewById<View>(R.id.item_mine_share).performClick()
        assertEquals(d.front.getString(R.string.base_wechat_tips), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun userInfoShowsThePhoneMaskedOrInFull() {
        d.logIn("li.wei", "Passw0rd!")
        d.mineTab()
        d.click(R.id.item_mine_setting).click(R.id.clPersonalInformation)
        val mobile = server.user("U1001").mobile
        // The masked form keeps three leading and four trailing digits: 13900000001 shows as "139
        // **** 0001".
        assertEquals(mobile.replace(Regex("(\\d{3})\\d{4}(\\d{4})"), "$1 **** $2"), text(R.id.tv_phone))
        d.click(R.id.icon_visible)
        // After the eye icon is tapped, the full number is shown in groups: "139 0000 0001".
        assertEquals(mobile.replace(Regex("(\\d{3})(\\d{4})(\\d{4})"), "$1 $2 $3"), text(R.id.tv_phone))
        assertEquals(server.user("U1001").userName, text(R.id.tvUserName))
    }

    @Test
    fun changeNameRefusesAnEmptyNameThenSavesTheNewOne() {
        // With no password, logIn takes the SMS route for this phone.
        d.logIn("13900000101")
        d.mineTab()
        d.click(R.id.item_mine_setting).click(R.id.clPersonalInformation).click(R.id.item_name)
        // A name of a single space is refused with a toast and nothing is saved.
        d.type(R.id.etName, " ").click(R.id.btnConfirm)
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast())
        d.type(R.id.etName, "周宁宁").click(R.id.btnConfirm)
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())
        // Saving closes the edit screen.
        assertTrue(d.front.isFinishing)
        assertEquals("周宁宁", server.user("P2101").userName)
    }

    @Test
    fun changePhoneInFourStepsRefusesAWrongCodeThenLogsOut() {
        d.logIn("13900000102")
        d.mineTab()
        d.click(R.id.item_mine_setting).click(R.id.clPersonalInformation).click(R.id.item_mobile)
        // A wrong code is typed on purpose to check the refusal.
        d.click(R.id.btn_old_code).type(R.id.et_old_code, "000000")
        stepButton()!!.performClick(); d.settle()
        assertEquals("wrong verification code", ShadowToast.getTextOfLatestToast())
        d.type(R.id.et_old_code, server.lastSmsCode("13900000102"))
        stepButton()!!.performClick(); d.settle()
        // Once the old phone's step passes, the button shows the final step's label.
        assertEquals("确定", (stepButton() as TextView).text)
        d.type(R.id.et_new_number, "13900000112").click(R.id.btn_new_code)
        d.type(R.id.et_new_code, server.lastSmsCode("13900000112"))
        val token = LoginManager.getAccessToken()
        stepButton()!!.performClick()
        // The phone change ends in a forced logout, so an exit must have been caught.
        assertTrue(d.settleRefusingExit())
        assertEquals("13900000112", server.user("P2102").mobile)
        assertFalse(server.isTokenValid(token))
        assertFalse(LoginManager.hasAccessToken())
        assertEquals(LoginActivity::class.java, d.front.javaClass)
    }

    @Test
    fun writeOffAfterTwoConfirmationsLogsOut() {
        d.logIn("qian.hao", "Passw0rd!")
        d.mineTab()
        d.click(R.id.item_mine_setting).click(R.id.clPersonalInformation).click(R.id.tvWriteOff)
        dialogClick(R.id.tvConfirm)
        // The first confirm opens a second dialog with the stronger warning text.
        assertEquals(d.front.getString(R.string.write_off_secondary_confirm), text(R.id.tvContent, ShadowDialog.getLatestDialog().window!!.decorView))
        val token = LoginManager.getAccessToken()
        dialogClick(R.id.tvConfirm)
        // Writing off also ends in a forced logout with an exit.
        assertTrue(d.settleRefusingExit())
        assertEquals("WITHDRAWN", server.user("U1101").status)
        assertFalse(server.isTokenValid(token))
        assertFalse(LoginManager.hasAccessToken())
    }

    @Test
    fun myUsersSearchAndOpenOne() {
        d.logIn("zhang.min", "Passw0rd!")
        d.mineTab()
        d.click(R.id.item_my_users)
        val mine = server.state().dealUsers.filter { it.saleUserId == "U1002" }
        // The list shows exactly the customers the server assigns to this sales user.
        assertEquals(mine.size, d.view<androidx.recyclerview.widget.RecyclerView>(R.id.rv_enterprise).adapter!!.itemCount)
        val input = d.view<EditText>(R.id.et_search)
        input.setText("王芳")
        // Sending the search action acts as pressing the keyboard's search key.
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        d.settle()
        val list = d.view<androidx.recyclerview.widget.RecyclerView>(R.id.rv_enterprise)
        assertEquals(listOf("王芳"), d.texts(list))
        list.getChildAt(0).performClick()
        d.settle()
        assertEquals(WebViewActivity::class.java, d.front.javaClass)
        // Opening a result loads that user's detail page with its id.
        assertEquals("https://portalh5.company.example/company/userDetail?userId=P2001", d.front.intent.getStringExtra("ARGS_URL"))
    }
}
