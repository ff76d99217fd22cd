/*
 * Checks the enterprise screens reached from the Mine tab and from H5 pages: searching a client
 * list and acting on a row, binding a company for a user, and showing and editing addresses on the
 * enterprise detail. Tests log in through helpers shared with RegisterJobsTest, then read the test
 * server's state directly to see what the app sent. Any test that changes that state puts it back
 * in a finally block, because later tests read the same records. H5 actions are started by calling
 * the page's JavaScript bridge object in the same way the page script would.
 */
package com.ts.trinax.enterprise

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import com.google.android.material.tabs.TabLayout
import com.ts.trinax.AppDriver
import com.ts.trinax.R
import com.ts.trinax.home.ui.MainTabView
import com.ts.trinax.register.RegisterJobsTest.Companion.dialogClick
import com.ts.trinax.register.RegisterJobsTest.Companion.loginByPassword
import com.ts.trinax.register.RegisterJobsTest.Companion.loginBySms
import com.ts.trinax.register.RegisterJobsTest.Companion.pick
import com.ts.trinax.register.RegisterJobsTest.Companion.row
import com.ts.trinax.web.WebJsInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EnterpriseJobsTest {

    /**
     * Selects tab index 4 of the main tab view, then clicks [item] on the page it shows.
     */
    private fun AppDriver.openFromMine(item: Int): AppDriver {
        view<MainTabView>(R.id.tabMain).clickTab(4)
        return click(item)
    }

    private fun AppDriver.search(text: String): AppDriver {
        // Types the text, then fires IME_ACTION_SEARCH on the field as the keyboard's search key
        // would, and settles so the new list is on screen.
        type(R.id.et_search, text).view<EditText>(R.id.et_search).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        return settle()
    }

    /** The H5 page's bridge, as its script calls it. */
    private fun AppDriver.bridge() = shadowOf(view<WebView>(R.id.commonwebview)).getJavascriptInterface("Android-trinax") as WebJsInterface

    /** An internal user's client list, searched from the keyboard, with a row's sync action. */
    @Test
    fun enterpriseListSearchAndRowAction() {
        // An internal account; its client list opens from the Mine item.
        val d = loginByPassword("li.wei", "Passw0rd!").openFromMine(R.id.item_mine_enterprise)
        assertTrue(d.front is EnterpriseListActivity)
        assertTrue(d.texts().containsAll(listOf("My Clients", "杭州晴光能源有限公司", "合作伙伴", "审批通过")))

        // Searching narrows the list to matching names, and the query goes to
        // listInternalEnterprise.
        d.search("苏州")
        assertFalse("杭州晴光能源有限公司" in d.texts())
        assertTrue(d.texts().containsAll(listOf("苏州远航光伏科技有限公司", "待同步ERP", "Sync", "Apply for access")))
        assertTrue("POST /staffbff/dealer-sales-relation/listInternalEnterprise -> 200" in d.server.requestLog())

        // The sync view inside that row opens a WebView whose ARGS_URL carries the enterprise id
        // and operate=syncBusinessBuild.
        d.row(R.id.rv_enterprise, "苏州远航光伏科技有限公司").findViewById<View>(R.id.tv_sync).performClick()
        d.settle()
        assertEquals("https://portalh5.company.example/company/companyDetail?enterpriseId=E3002&operate=syncBusinessBuild",
            d.front.intent.getStringExtra("ARGS_URL"))
    }

    /** A user's H5 detail page asks to bind a company for that user; the script comes back with result 1000. */
    @Test
    fun addEnterpriseFromWebPage() {
        // Opens the user list from Mine, then a user's H5 detail page.
        val d = loginByPassword("zhang.min", "Passw0rd!").openFromMine(R.id.item_my_users)
        d.row(R.id.rv_enterprise, "王芳").performClick()
        d.settle()
        // Kept so that the bind screen's result can later be delivered to this web activity.
        val web = d.front
        // The server state is held so that the new company and binding can be checked, and removed
        // in finally.
        val state = d.server.state()
        try {
            // Calls the bridge as the page script would; the user id, the callback script, the
            // title and the button text all arrive in one JSON string.
            d.bridge().gotoEnterpriseBindPage("""{"userId":"P2001","jsCallback":"window.onBound()","pageTitle":"为用户绑定企业","btnStr":"绑定"}""")
            d.settle()
            assertTrue(d.front is EnterpriseSelectAndAddActivity)
            // pageTitle and btnStr from the JSON appear on the select screen.
            assertTrue(d.texts().containsAll(listOf("为用户绑定企业", "绑定")))

            d.search("宁波")
            assertTrue(d.texts().containsAll(listOf("1 companies found", "宁波海曙新能源科技有限公司")))
            // Ticking the row's check icon and then pressing the bottom button binds the selected
            // company.
            d.row(R.id.rv_enterprise, "宁波海曙新能源科技有限公司").findViewById<View>(R.id.iv_select_enterprise).performClick()
            d.click(R.id.tv_select_enterprise)
            assertEquals("绑定成功", ShadowToast.getTextOfLatestToast())
            val e = state.enterprises.first { it.creditCode == "91330203MA2J0004QD" }
            // The binding for P2001 is stored with authStatus 1, and U1002 is added to the
            // company's sales users.
            assertEquals(1, state.binding(e.enterpriseId, "P2001").authStatus)
            assertTrue("U1002" in e.salesUserIds)

            val select = shadowOf(d.front)
            // The select screen finishes with result code 1000.
            assertEquals(1000, select.resultCode)
            // receiveResult delivers the select screen's result to the web activity, which answers
            // by evaluating the jsCallback script from the JSON.
            shadowOf(web).receiveResult(d.front.intent, select.resultCode, select.resultIntent)
            assertEquals("window.onBound()", shadowOf(web.findViewById<WebView>(R.id.commonwebview)).lastEvaluatedJavascript)
        } finally {
            // Removes the company this test created, then every binding whose enterprise no longer
            // exists, so later tests see the same records as before.
            state.enterprises.removeIf { it.creditCode == "91330203MA2J0004QD" }
            state.bindings.removeIf { state.enterprise(it.enterpriseId) == null }
        }
    }

    /** Nothing in the app opens the enterprise detail; an internal user starts it with ARGS_ENTERPRISE_ID. */
    @Test
    fun enterpriseDetailTabs() {
        val d = loginByPassword("li.wei", "Passw0rd!")
        val state = d.server.state()
        // The address is held so that finally can put it back after the delete removes it.
        val address = state.addresses.first { it.addressId == "A5003" }
        try {
            d.front.startActivity(Intent(d.front, EnterpriseDetailActivity::class.java).putExtra("ARGS_ENTERPRISE_ID", "E3002"))
            d.settle()
            assertTrue(d.texts().containsAll(listOf("Company Info", "Shipping Addresses", "Related Users", "苏州远航光伏科技有限公司", "江苏省苏州市吴中区")))

            // Tab 1 lists addresses; the right view of a row deletes it once the confirm dialog is
            // accepted.
            d.view<TabLayout>(R.id.tab).getTabAt(1)!!.select()
            d.settle().row(R.id.rv, "赵磊").findViewById<View>(R.id.right).performClick()
            d.dialogClick(R.id.tvConfirm)
            assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
            assertFalse("江苏省苏州市吴中区东吴北路200号" in d.texts())
            // The server's list no longer holds that object, which shows the delete reached the
            // server.
            assertFalse(address in state.addresses)

            // Tab 2 lists the related users with their verification state, role and phone.
            d.view<TabLayout>(R.id.tab).getTabAt(2)!!.select()
            assertTrue(d.settle().texts().containsAll(listOf("王芳", "Not verified", "经销商管理员", "13900000001")))
        } finally {
            // Adds the address back only if it is missing, so a failure before the delete does not
            // duplicate it.
            if (address !in state.addresses) state.addresses.add(address)
        }
    }

    /** A billing address tapped on the enterprise detail is edited as one and stays one on the server. */
    @Test
    fun editBillingAddressFromTheDetail() {
        val d = loginByPassword("li.wei", "Passw0rd!")
        val state = d.server.state()
        // The save changes this object in place, so finally restores its type, text and default
        // flag one field at a time.
        val billing = state.addresses.first { it.addressId == "A5002" }
        try {
            d.front.startActivity(Intent(d.front, EnterpriseDetailActivity::class.java).putExtra("ARGS_ENTERPRISE_ID", "E3001"))
            d.settle().view<TabLayout>(R.id.tab).getTabAt(1)!!.select()
            // Tapping a row's content view opens the editor for the address shown in that row.
            d.settle().row(R.id.rv, "浙江省杭州市上城区解放路8号财务部").findViewById<View>(R.id.content).performClick()
            assertTrue("Edit Invoice Address" in d.settle().texts())
            d.type(R.id.et_address, "解放路9号财务部").click(R.id.tv_save)
            assertEquals(listOf("BILLING", "解放路9号财务部", 1), listOf(billing.addressType, billing.detailAddress, billing.isDefault))
            // Saving the billing address as default leaves A5001's default flag at 1, whereas the
            // shipping test below expects it to become 0.
            assertEquals(1, state.addresses.first { it.addressId == "A5001" }.isDefault)
        } finally {
            billing.addressType = "BILLING"
            billing.detailAddress = "解放路8号财务部"
            billing.isDefault = 1
            state.addresses.first { it.addressId == "A5001" }.isDefault = 1
        }
    }

    /** From a bound company's H5 page, add a default shipping address; empty fields turn red first. */
    @Test
    fun addShippingAddress() {
        // SMS login for the dealer phone; its Mine item lists bound companies with Unbind and Add
        // company.
        val d = loginBySms("13900000001").openFromMine(R.id.item_mine_enterprise)
        assertTrue(d.texts().containsAll(listOf("Bound Companies", "杭州晴光能源有限公司", "Unbind", "Add company")))
        d.row(R.id.rv_enterprise, "杭州晴光能源有限公司").findViewById<View>(R.id.content).performClick()
        // The bridge asks for the address editor for E3001 with type SHIPPING.
        d.settle().bridge().gotoAddressEditPage("""{"enterpriseId":"E3001","addressType":"SHIPPING"}""")
        d.settle()
        assertTrue("Add Shipping Address" in d.texts())
        val state = d.server.state()
        try {
            d.click(R.id.tv_save)
            // Saving with empty fields turns the name field's hint red (#ED4013).
            assertEquals(Color.parseColor("#ED4013"), d.view<EditText>(R.id.et_name).currentHintTextColor)

            d.type(R.id.et_name, "刘洋").type(R.id.et_phone_num, "13911112222").type(R.id.et_address, "滨江路1号")
            // Ticks the default box, then picks province, city and district in the region picker;
            // the screen shows the three names joined together.
            d.click(R.id.cb_address).click(R.id.rl_location).pick("浙江省", "杭州市", "西湖区")
            assertTrue("浙江省杭州市西湖区" in d.texts())
            d.click(R.id.tv_save)
            // A complete save finishes the editor.
            assertTrue(d.front.isFinishing)
            val a = state.addresses.firstOrNull { it.recipientName == "刘洋" }
            assertNotNull(a)
            // areaCode is the code of the district picked; isDefault is turned into text with "" +
            // so that all five values compare in one list.
            assertEquals(listOf("E3001", "SHIPPING", "330106", "滨江路1号", "1"), listOf(a!!.enterpriseId, a.addressType, a.areaCode, a.detailAddress, "" + a.isDefault))
            // Making the new address the default cleared A5001's default flag on the server.
            assertEquals(0, state.addresses.first { it.addressId == "A5001" }.isDefault)
        } finally {
            // Removes the new address by its recipient and sets A5001 back to default.
            state.addresses.removeIf { it.recipientName == "刘洋" }
            state.addresses.first { it.addressId == "A5001" }.isDefault = 1
        }
    }
}
