/*
 * Runs the product jobs from the app's launch: each test logs in through the login screen and
 * opens the product tab of the main screen. From there the tests work the list pages held by that
 * tab's child fragments, the detail screen, the order dialog, the document screens and the
 * favourites screen. Results are checked on screen, in the backend replacement's request log,
 * whose entries read as "METHOD path -> status", and in its state, which is read and changed only
 * while holding the state's lock. Holding that lock also delays the backend's answers, and one
 * test uses this to fix the order of two requests.
 */
package com.ts.trinax.production

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.ts.trinax.AppDriver
import com.ts.trinax.R
import com.ts.trinax.home.ui.MainTabView
import com.ts.trinax.login.LoginManager
import com.ts.trinax.mine.UserInfoCache
import com.ts.trinax.web.DocumentWebActivity
import com.ts.trinax.web.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stub.backend.State
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import android.webkit.WebView

/** The product jobs, each from the app's start through the login screen. */
@RunWith(RobolectricTestRunner::class)
class ProductJobsTest {
    /**
     * Set by openProductTab, which every test calls first.
     */
    private lateinit var d: AppDriver
    private lateinit var main: FragmentActivity

    /** Logs in through the login screen as internal seed user li.wei (U1001) and taps the product tab. */
    private fun openProductTab() {
        d = AppDriver().start()
        d.click(R.id.llSsoLogin).type(R.id.etAccount, "li.wei").type(R.id.etPassword, "Passw0rd!")
            .click(R.id.cbPolicy).click(R.id.tvLogin)
        // A successful login leaves the main screen in front; it is kept to reach its fragments
        // and strings.
        main = d.front as FragmentActivity
        d.view<MainTabView>(R.id.tabMain).clickTab(1)
        d.settle()
    }

    /**
     * Looked up on each access, so it is always the fragment instance currently attached.
     */
    private val products: Fragment get() = main.supportFragmentManager.fragments.first { it is ProductionFragment }

    /** The list page 0 all, 1 modules, 2 storage. */
    private fun page(i: Int): View = products.childFragmentManager.findFragmentByTag("f$i")!!.requireView()

    private fun selectTab(i: Int) {
        products.requireView().findViewById<TabLayout>(R.id.tab).getTabAt(i)!!.view.performClick()
        d.settle()
    }

    /**
     * Children without a tvName view are left out, so only product rows count.
     */
    private fun rows(root: View): List<View> = root.findViewById<RecyclerView>(R.id.rvProduction).let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it) }.filter { it.findViewById<View>(R.id.tvName) != null }
    }

    private fun names(root: View) = rows(root).map { it.findViewById<TextView>(R.id.tvName).text.toString() }

    private fun row(root: View, name: String) = rows(root).first { it.findViewById<TextView>(R.id.tvName).text == name }

    /**
     * performClick itself doesn't wait for what the click starts, so settle runs right after it.
     */
    private fun tap(view: View) = view.performClick().also { d.settle() }

    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun toast() = ShadowToast.getTextOfLatestToast()

    private fun log() = d.server.requestLog()

    private fun favourites(userId: String) = synchronized(d.server.state()) {
        // Each favourite reads as its type plus the product id, or the product family when the id
        // is null.
        d.server.state().favourites.filter { it.userId == userId }.map { "${it.favouriteType} ${it.productId ?: it.productFamily}" }
    }

    /** The row of the dialog's list [listId] whose [nameId] shows [text]. */
    private fun Dialog.row(listId: Int, nameId: Int, text: String): View = findViewById<RecyclerView>(listId).let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it) }.first { it.findViewById<TextView>(nameId).text == text }
    }

    /** Opens the detail of a product listed on the "all" page. */
    private fun openDetail(name: String) = tap(row(page(0), name)).also { assertTrue(d.front is ProductionDetailActivity) }

    /** App objects keep the last test's login in memory; each test starts logged out. */
    @Before
    fun loggedOut() {
        // Runs before each test, ahead of openProductTab's start, so the app opens on the login
        // screen.
        LoginManager.clearLoginData()
        UserInfoCache.clearUserInfo()
    }

    /** Scrolls the detail down to its documents. */
    private fun scrollToDocs() = d.apply { view<RecyclerView>(R.id.rvProduction).scrollToPosition(2) }.settle()

    @Test
    fun threeListsByTypeWithKeywordSearchAndPaging() {
        openProductTab()
        // Main versions on sale only: the EU version M1002 and the offline M1004 are left out.
        assertEquals(listOf(AURORA_N, AURORA_S, HELIO_215, HELIO_5), names(page(0)))
        selectTab(2)
        assertEquals(listOf(HELIO_215, HELIO_5), names(page(2)))

        // Baseline count of successful page requests, taken before the refresh.
        val calls = log().count { it == "POST /sharedapi/product/products-page -> 200" }
        // The search is sent while a pull-to-refresh is loading. Holding the backend's state holds
        // its answers: the refresh's page 1 shows first, then the search's.
        val refresh = page(0).findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        synchronized(d.server.state()) {
            refresh.autoRefresh()
            // Idles the main looper in 16 ms steps, at most 100 times, until the refresh has
            // actually started, while the lock holds its answer back.
            repeat(100) { if (refresh.state != RefreshState.Refreshing) ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS) }
        }
        // Outside the lock the backend thread can answer the refresh, and the pause gives it time
        // before the lock is taken again.
        Thread.sleep(300)
        synchronized(d.server.state()) {
            // The keyword is padded with spaces, and the result below still lists only that
            // product.
            products.requireView().findViewById<EditText>(R.id.etSearch).apply { setText(" Aurora S ") }
                .onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            // Idling sends the search request while its answer is still held by the lock.
            ShadowLooper.idleMainLooper()
        }
        d.settle()
        assertEquals(listOf(AURORA_S), names(page(0)))
        // The keyword also applies to the storage page, which has no match.
        assertEquals(emptyList<String>(), names(page(2)))
        page(0).findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoLoadMore()
        d.settle()
        assertEquals(listOf(AURORA_S), names(page(0)))
        // The log holds at least four more successful page calls than the baseline, counting the
        // refresh, the search and the load-more.
        assertTrue(log().count { it == "POST /sharedapi/product/products-page -> 200" } >= calls + 4)
    }

    @Test
    fun powerAndSizeFiltersOnTheModuleList() {
        openProductTab()
        selectTab(1)
        val p = page(1)
        assertEquals(listOf(AURORA_N, AURORA_S), names(p))
        // A min above the max is swapped.
        tap(p.findViewById(R.id.llPowerOption))
        p.type(R.id.etWattMin, "720")
        p.type(R.id.etWattMax, "700")
        tap(p.findViewById(R.id.tvConfirm))
        // After the swap the label reads 700~720W, and of the two modules only AURORA_N lies in
        // that range.
        assertEquals("700~720W", p.findViewById<TextView>(R.id.tvPowerOption).text.toString())
        assertEquals(listOf(AURORA_N), names(p))
        // Closed by a tap on the options area, reopened and confirmed: the filter stays.
        tap(p.findViewById(R.id.llPowerOption))
        tap(p.findViewById(R.id.llOptionsDisplay))
        tap(p.findViewById(R.id.llPowerOption))
        tap(p.findViewById(R.id.tvConfirm))
        // Closing by a tap on the options area and confirming again leaves the power filter
        // unchanged.
        assertEquals("700~720W", p.findViewById<TextView>(R.id.tvPowerOption).text.toString())
        // Only a max: the min becomes 0.
        tap(p.findViewById(R.id.llSizeOption))
        p.type(R.id.et_length_max, "2000")
        tap(p.findViewById(R.id.tvConfirm))
        // The size filter (0 to 2000 mm) applies on top of the power filter, and no module matches
        // both.
        assertEquals("0~2000mm", p.findViewById<TextView>(R.id.tvSizeOption).text.toString())
        assertEquals(emptyList<String>(), names(p))
        tap(p.findViewById(R.id.llSizeOption))
        tap(p.findViewById(R.id.tvRest))
        // Resetting the size filter alone brings back the list the remaining power filter allows.
        assertEquals(listOf(AURORA_N), names(p))
        // The last page request, sent after the reset, succeeded.
        assertTrue(log().last { "products-page" in it }.endsWith("200"))
    }

    @Test
    fun favouriteAndUnfavouriteFromTheList() {
        openProductTab()
        tap(row(page(0), AURORA_N).findViewById(R.id.iv_favorite))
        // The toast text and the icon's selected state both change on the first tap.
        assertEquals("已收藏", toast())
        assertTrue(row(page(0), AURORA_N).findViewById<View>(R.id.iv_favorite).isSelected)
        // An internal user favourites the version.
        assertEquals(listOf("PRODUCT_VERSION M1002", "PRODUCT_VERSION M1001"), favourites("U1001"))

        tap(row(page(0), AURORA_N).findViewById(R.id.iv_favorite))
        assertEquals("取消收藏", toast())
        assertTrue(!row(page(0), AURORA_N).findViewById<View>(R.id.iv_favorite).isSelected)
        // Unfavouriting removes only the new entry and leaves the earlier M1002 favourite in
        // place.
        assertEquals(listOf("PRODUCT_VERSION M1002"), favourites("U1001"))
    }

    @Test
    fun moduleAndStorageDetail() {
        openProductTab()
        openDetail(AURORA_N)
        // Texts are gathered before and after scrolling, because the document rows are only laid
        // out once they are scrolled into view.
        val module = d.texts() + scrollToDocs().texts()
        listOf(AURORA_N, "700-720W", "Aurora N 产品规格书", "Aurora 安装手册").forEach { assertTrue(it, it in module) }
        assertEquals(View.VISIBLE, d.view<View>(R.id.tvBuyNow).visibility)
        assertEquals(View.VISIBLE, d.view<View>(R.id.tv_add_in_cart).visibility)

        openDetail(HELIO_215)
        val storage = d.texts() + scrollToDocs().texts()
        listOf(HELIO_215, "215kWh", "Helio 储能规格书").forEach { assertTrue(it, it in storage) }
        assertEquals(View.VISIBLE, d.view<View>(R.id.tvPurchaseRequest).visibility)
        // For storage the detail offers a purchase request, and both buy now and add to cart are
        // hidden.
        assertEquals(View.GONE, d.view<View>(R.id.tvBuyNow).visibility)
        assertEquals(View.GONE, d.view<View>(R.id.tv_add_in_cart).visibility)
        // The log shows each detail and its document list were fetched, plus the detail image
        // download.
        assertTrue(log().containsAll(listOf("GET /sharedapi/product/M1001/Module -> 200", "GET /sharedapi/product/docs -> 200",
            "GET /sharedapi/products/app-product/storage/S2001 -> 200", "GET /sharedapi/product/storage/docs -> 200",
            "GET /filebff/file/download/pub/products/detail.png -> 200")))
    }

    @Test
    fun switchVersionInTheOrderDialog() {
        openProductTab()
        openDetail(AURORA_N)
        tap(d.view(R.id.tv_add_in_cart))
        val dialog = ShadowDialog.getLatestDialog()
        tap(dialog.row(R.id.rv_version, R.id.item_version_name, "M1002"))
        assertEquals("Aurora N 双面双玻组件（海外版）", dialog.findViewById<TextView>(R.id.dialog_creare_order_tv_product_name).text.toString())
        // Switching the version fetches M1002's own detail and shows its name.
        assertTrue("GET /sharedapi/product/M1002/Module -> 200" in log())

        // a power of M1002 is enabled (a disabled row ignores the tap), and the cart stores that version
        val before = synchronized(d.server.state()) { d.server.state().carts.map { it.cartId } }
        tap(dialog.row(R.id.dialog_creare_order_rv_power, R.id.item_power_name, "705W"))
        tap(dialog.row(R.id.dialog_creare_order_rv_way, R.id.item_power_name, "瓦"))
        dialog.findViewById<TextView>(R.id.dialog_create_order_et_need).text = "1000000"
        dialog.findViewById<TextView>(R.id.dialog_create_order_et_net_price).text = "0.8"
        dialog.findViewById<TextView>(R.id.dialog_create_order_et_other_cost).text = "0.02"
        // Here the gray button adds to the cart; the new item proves the chosen version and power
        // were stored.
        tap(dialog.findViewById(R.id.dialog_creare_order_tv_btn_gray))
        val item = synchronized(d.server.state()) { d.server.state().carts.single { it.cartId !in before } }
        assertEquals("U1001 M1002 705", "${item.userId} ${item.productId} ${item.power}")
    }

    @Test
    fun openShareAndDownloadAProductDocument() {
        openProductTab()
        openDetail(AURORA_N)
        scrollToDocs()
        tap(d.front.findViewById<RecyclerView>(R.id.rvProductionDoc).getChildAt(0))
        assertTrue(d.front is DocumentWebActivity)
        // The download link carries the raw file path, while the preview URL below encodes it
        // (slash as %2F) and repeats it as the name.
        val link = d.server.url() + "/integration/products/downloadDoc?datahash=dh-an-ds-01&filepath=aurora-n/datasheet-v1.pdf"
        assertEquals(d.server.url() + "/filebff/file/preview?datahash=dh-an-ds-01&filepath=aurora-n%2Fdatasheet-v1.pdf&name=aurora-n%2Fdatasheet-v1.pdf",
            shadowOf(d.view<WebView>(R.id.commonwebview)).lastLoadedUrl)
        assertTrue("POST /sharedapi/product/docs/previewUrl -> 200" in log())

        d.view<View>(R.id.ivFunction2).performClick()
        // The download intent is read from the shadow before any settle, so AppDriver never takes
        // it as a screen and never puts it in outside.
        val download = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, download.action)
        assertEquals(link, download.dataString)
        d.view<View>(R.id.ivFunction).performClick()
        // The share button shows the app's tip string as a toast.
        assertEquals(main.getString(R.string.base_wechat_tips), toast())

        // a storage document: the link is its file's URL on the file host, which serves the file there
        openDetail(HELIO_5)
        scrollToDocs()
        tap(d.front.findViewById<RecyclerView>(R.id.rvProductionDoc).getChildAt(0))
        // For a storage document the name parameter is the document's title, form-encoded with
        // URLEncoder.
        assertEquals(d.server.url() + "/filebff/file/preview?datahash=dh-he-ds-01&filepath=helio%2Fdatasheet.pdf&name=" + URLEncoder.encode("Helio 储能规格书", "UTF-8"),
            shadowOf(d.view<WebView>(R.id.commonwebview)).lastLoadedUrl)
        d.view<View>(R.id.ivFunction2).performClick()
        val file = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString
        assertEquals(d.server.url() + "/filebff/file/download/pub/docs/helio-datasheet.pdf", file)
        // The link is fetched over HTTP from the backend replacement, and its bytes must equal the
        // stored file.
        assertTrue(URL(file).readBytes().contentEquals(d.server.state().file("files/docs/helio-datasheet.pdf")))
    }

    @Test
    fun shareTheProductToWeChatWithoutWeChatInstalled() {
        openProductTab()
        openDetail(AURORA_N)
        tap(d.view(R.id.ivShare))
        // Robolectric's package manager lists no such app, so sharing stops at this toast.
        assertEquals("WeChat is not installed.", toast())
    }

    @Test
    fun purchaseRequestPage() {
        openProductTab()
        openDetail(HELIO_215)
        tap(d.view(R.id.tvPurchaseRequest))
        assertTrue(d.front is WebViewActivity)
        // initialData is the URL-encoded JSON with the request type and the storage id; startsWith
        // allows further parameters after it.
        val data = URLEncoder.encode("""{"requireType":"Storage","requireProduct":"S2001"}""", "UTF-8")
        val loaded = shadowOf(d.view<WebView>(R.id.commonwebview)).lastLoadedUrl
        assertTrue(loaded, loaded.startsWith("https://portalh5.company.example/requisition/createOrEditRequisition?initialData=$data"))
    }

    @Test
    fun favouritesScreenSearchPagingAndRemove() {
        openProductTab()
        synchronized(d.server.state()) {
            // Adds a storage-version favourite for this user under the lock, so the favourites
            // screen has two entries.
            d.server.state().favourites.add(State.Favourite().apply {
                id = "F1009"; userId = "U1001"; favouriteType = "PRODUCT_VERSION"; productId = "S2001"; productFamily = "HELIO-215"
            })
        }
        // Tab index 4 opens the mine page, which holds the favourites entry.
        d.view<MainTabView>(R.id.tabMain).clickTab(4)
        d.click(R.id.item_mine_favorite)
        assertTrue(d.front is ProductFavoriteActivity)
        val screen = d.front.window.decorView
        // Internal users see the versions' ids, newest first.
        assertEquals(listOf("S2001", "M1002"), names(screen))

        d.view<EditText>(R.id.etSearch).apply { setText("Helio") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        d.settle()
        // The keyword search narrows the list to the storage favourite.
        assertEquals(listOf("S2001"), names(screen))
        d.view<SmartRefreshLayout>(R.id.refreshLayout).autoLoadMore()
        d.settle()
        // A load-more brings no further rows.
        assertEquals(listOf("S2001"), names(screen))

        tap(row(screen, "S2001").findViewById(R.id.iv_favorite))
        assertEquals(emptyList<String>(), names(screen))
        // Removing from this screen also deletes the favourite in the backend.
        assertEquals(listOf("PRODUCT_VERSION M1002"), favourites("U1001"))
    }

    private companion object {
        /**
         * Product names exactly as the list rows show them.
         */
        const val AURORA_N = "Aurora N 双面双玻组件"
        const val AURORA_S = "Aurora S 单面组件"
        const val HELIO_215 = "Helio 215kWh 工商业储能柜"
        const val HELIO_5 = "Helio 5MWh 集装箱储能"
    }
}
