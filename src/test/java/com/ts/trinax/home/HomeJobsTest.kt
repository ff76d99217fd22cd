/*
 * Checks the logged-in home page against the test server's state: banners, the notice bar, pop-up
 * notices, the menu built from permission codes, the channel-order rules, content links and the
 * guest home. Each test logs in through logIn or restart from MainJobsTest's file, then drives the
 * page with helpers that show a banner page and tap it, tap a menu icon by its title, or read the
 * texts of the latest dialog. Expected values are computed from the same server state the app
 * loaded. Tests that change that state put it back in finally.
 */
package com.ts.trinax.home

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.ts.trinax.AppDriver
import com.ts.trinax.R
import com.ts.trinax.login.LoginActivity
import com.ts.trinax.login.LoginManager
import com.ts.trinax.login.guest.GuestMainActivity
import com.ts.trinax.login.guest.GuestSessionStore
import com.ts.trinax.mine.UserInfoCache
import com.ts.trinax.preview.PreviewGetUrlReq
import com.ts.trinax.production.ProductionDetailActivity
import com.ts.trinax.web.DocumentWebActivity
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    /**
     * Base of the H5 page URLs that the tests expect.
     */
    private val h5 = "https://portalh5.company.example"
    /**
     * The URL the front activity was started with, read from its ARGS_URL extra; null if the extra
     * is absent.
     */
    private val AppDriver.url get() = front.intent.getStringExtra("ARGS_URL")

    /** Shows page [index] of a banner and taps it; a finger on a banner holds it still, as its touch handling does. */
    private fun AppDriver.tapPage(banner: Banner<*, *>, index: Int) = apply {
        // stop() halts auto-turning so the chosen page stays put; index + 1 maps the real page
        // index to the pager position, and false skips the animation.
        banner.stop().setCurrentItem(index + 1, false)
        settle(1)
        (banner.viewPager2.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(banner.currentItem)!!.itemView.performClick()
    }.settle()

    /**
     * Clicks the first icon in rv_icons whose texts include [title]; [on] lets a test tap a screen
     * that is no longer in front.
     */
    private fun AppDriver.tapMenu(title: String, on: Activity = front) = apply {
        on.findViewById<RecyclerView>(R.id.rv_icons).children.first { title in texts(it) }.performClick()
    }.settle()

    /**
     * Collects the texts of the most recent dialog; a fresh driver is used here only for its texts
     * helper.
     */
    private fun dialogTexts() = AppDriver().texts(ShadowDialog.getLatestDialog().window!!.decorView)

    @Test
    fun homeShowsBannersNewProductsHelpAndRecommendations() {
        val d = logIn("li.wei")
        val state = d.server.state()
        // The banner count equals the number of server banners not marked deleted.
        assertEquals(state.banners.count { it.str("isDeleted") != "1" }, d.view<Banner<*, *>>(R.id.banner).realCount)
        // Only products flagged new, main version and valid are expected in the new-products list.
        val newProducts = state.products.filter { it.isNew && it.mainVersion && it.valid }.map { it.productName }
        assertEquals(3, newProducts.size) // a banner row of the first, a double row of the other two
        assertTrue(d.texts(d.view(R.id.rv_product_new)).containsAll(newProducts))
        val help = d.view<ViewGroup>(R.id.ll_help_categories).children.toList()
        // The first three help categories by sortNo are shown in that order, each with its name as
        // its first text.
        assertEquals(state.helpCategories.sortedBy { (it["sortNo"] as Number).toInt() }.take(3).map { it.str("name") }, help.map { d.texts(it).first() })
        help.forEach { assertEquals(-1, shadowOf(it.findViewById<ImageView>(R.id.iv_help_category_icon).drawable).createdFromResId) } // the served SVG or bitmap, not the placeholder
        val recommendations = d.view<RecyclerView>(R.id.rv_recommendations)
        // Six recommendations are shown, with the latest by publishAt first.
        assertEquals(6, recommendations.adapter!!.itemCount)
        assertEquals(state.recommendations.maxBy { it.str("publishAt")!! }.str("title"), d.texts(recommendations).first())
    }

    @Test
    fun bannersOpenByTheirLinkType() {
        val d = logIn("li.wei")
        val banner = d.view<Banner<*, *>>(R.id.banner)
        assertEquals(d.server.state().banners.first { it.str("bizType") == "HTTP_URL" }.str("url"), d.tapPage(banner, 0).url) // HTTP_URL → WebView
        d.tapPage(banner, 1) // WX_MINI_APP: no WeChat app here
        assertEquals(d.front.getString(R.string.base_wechat_tips), ShadowToast.getTextOfLatestToast())
        d.tapPage(banner, 2) // LINK_TYPE_IN + Module → product detail
        assertTrue(d.front is ProductionDetailActivity)
        // The product id comes from the banner's link.
        assertEquals("M1001", d.front.intent.getStringExtra("ARGS_PRODUCTION_ID"))
        assertTrue("GET /sharedapi/product/M1001/Module -> 200" in d.server.requestLog())
    }

    @Test
    fun noticeBarOpensTheFileOrTheBulletinPage() {
        val d = logIn("li.wei")
        val bar = d.view<Banner<*, *>>(R.id.notice_msg)
        assertEquals(3, bar.realCount) // 101, 102 and the staff-only 104; 103 has expired
        d.tapPage(bar, 0) // 101 has a file: preview with download
        assertTrue(d.front is DocumentWebActivity)
        val file = d.front.intent.getParcelableExtra<PreviewGetUrlReq>("ARGS_GET_URL_REQ")!!
        // The download URL points at the test server's file endpoint.
        assertEquals(d.server.url() + "/filebff/file/download/pub/notices/price-adjustment.pdf", file.downloadUrl)
        assertNotNull(d.server.state().file("files/notices/price-adjustment.pdf")) // served by the file host
        // Page 1 has no file, so it opens the bulletin page by its id.
        assertEquals("$h5/bulletinDetail?id=102", d.tapPage(bar, 1).url)
    }

    @Test
    fun popNoticesAreShownAndMarkedRead() {
        val state = com.ts.trinax.TestBackend.server.state()
        // Clearing P2001's read set, under the state's lock, makes its pop-up notices unread
        // again.
        synchronized(state) { state.noticesRead.remove("P2001") }
        val d = logIn("13900000001")
        // Exactly one pop-up notice dialog is shown after login.
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<PopNoticeDialog>().single()
        assertTrue(dialog.findViewById<View>(R.id.btn_next)!!.isShown) // two notices for a dealer: arrows
        assertTrue(d.texts(dialog.window!!.decorView).any { it == "平台服务升级提醒" || it == "经销商授权书更新" })
        assertTrue(d.texts(dialog.window!!.decorView).any { it == "平台已升级，新增储能产品下单（测试数据）" || it == "请下载并签署新版授权书（测试数据）" }) // plain text, no tags
        assertEquals(setOf(201, 202), state.noticesRead["P2001"]) // the banner turns on its own: each page shown is read
        restart()
        // After restart the notices are already read, so no second dialog joins the one from the
        // first start.
        assertEquals(1, ShadowDialog.getShownDialogs().filterIsInstance<PopNoticeDialog>().size)
    }

    @Test
    fun menuFollowsPermissionCodes() {
        val d = logIn("li.wei")
        assertEquals(12, d.server.state().permissionsOf(d.server.user("U1001")).size)
        // Of the 12 permission codes of that account, the menu shows these six entries, in this
        // order.
        assertEquals(listOf("意向填报", "渠道订单", "发货申请", "开票申请", "库位查询", "财务数据"), d.texts(d.view(R.id.rv_icons)))
        assertEquals("$h5/createOrder?appRouteSource=home", d.tapMenu("意向填报").url)
    }

    @Test
    fun channelOrderTakesEachBranch() {
        val server = com.ts.trinax.TestBackend.server
        val state = server.state()
        val dealer = state.userById("P2001")
        val binding = state.bindings.first { it.userId == "P2001" && it.enterpriseId == "E3001" }
        // Removing the dealer's read agreements makes the disclaimer count as unread; the old
        // entry is kept to be put back at the end.
        val read = state.agreementsRead.remove("P2001")
        // Presses tvCancel on the latest dialog.
        fun tapNotice() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvCancel)!!.performClick()
        try {
            assertEquals("$h5/createQuickOrder?appRouteSource=home", logIn("li.wei").tapMenu("渠道订单").url) // internal user
            dealer.authRealName = false
            // Without real-name verification the dealer gets a dialog, and its confirm button
            // opens identity-auth.
            val d = logIn("13900000001").tapMenu("渠道订单")
            assertEquals("请完善实名信息后，再尝试提交哦~", dialogTexts()[0])
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm)!!.performClick()
            assertEquals("$h5/identity-auth", d.settle().url)
            dealer.authRealName = true
            binding.authStatus = 0 // no verified partner enterprise: the server says no
            // restart starts a new driver with the saved login, so the home page reloads with the
            // changed binding; main is kept so its menu can be tapped later.
            val home = restart()
            val main = home.front
            home.tapMenu("渠道订单")
            assertEquals(home.front.getString(R.string.channel_order_no_permission), dialogTexts()[0])
            tapNotice()
            binding.authStatus = 1 // allowed, disclaimer unread
            home.tapMenu("渠道订单")
            assertEquals(home.front.getString(R.string.agreement_permission), dialogTexts()[0])
            tapNotice()
            // On the unread-disclaimer dialog, tvCancel leads to the agreement page.
            assertEquals("$h5/power-of-attorney/agreement?appRouteSource=home", home.settle().url)
            server.markAgreementRead("P2001", "DISCLAIMER")
            // Once the server marks DISCLAIMER as read, the menu on the kept main screen opens the
            // order page.
            assertEquals("$h5/createQuickOrder?appRouteSource=home", home.tapMenu("渠道订单", main).url)
        } finally {
            // Resets verification and binding, and puts back the old read entry only if there was
            // one.
            dealer.authRealName = true
            binding.authStatus = 1
            state.agreementsRead.remove("P2001")
            if (read != null) state.agreementsRead["P2001"] = read
        }
    }

    @Test
    fun contentPagesOpenFromTheHomePage() {
        val d = logIn("li.wei")
        val home = d.front
        // Clicks a view, settles, and returns the URL given to the new front screen.
        fun open(v: View) = d.apply { v.performClick() }.settle().url
        // Every click is made on a view of the kept home screen, not of the current front one.
        assertEquals("$h5/content/RC007", open(home.findViewById<RecyclerView>(R.id.rv_recommendations).getChildAt(0)))
        assertEquals("$h5/content", open(home.findViewById(R.id.tv_recommend_show_more)))
        assertEquals("$h5/download-center?categoryId=1", open(home.findViewById<ViewGroup>(R.id.ll_help_categories).getChildAt(0)))
        assertEquals("$h5/ai-service", open(home.findViewById(R.id.tv_help_center_more)))
    }

    @Test
    fun guestHomeHasTheLimitedMenuAndAsksToLogIn() {
        // Clears login, profile and guest session so the app starts on the login screen.
        LoginManager.clearLoginData()
        UserInfoCache.clearUserInfo()
        GuestSessionStore.clear()
        val d = AppDriver().start()
        d.view<CheckBox>(R.id.cbPolicy).isChecked = true
        d.click(R.id.tvGuestLogin)
        assertTrue(d.front is GuestMainActivity)
        // Guest login yields a token the server accepts.
        assertTrue(d.server.isTokenValid(GuestSessionStore.getGuestToken()))
        assertEquals(listOf("公司绑定", "需求发布"), d.texts(d.view(R.id.rv_icons)))
        d.tapMenu("公司绑定")
        // An entry that needs a login asks for one; confirming leads to LoginActivity.
        assertEquals(d.front.getString(R.string.guest_login_required_message), dialogTexts().first())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm)!!.performClick()
        assertTrue(d.settle().front is LoginActivity)
    }
}
