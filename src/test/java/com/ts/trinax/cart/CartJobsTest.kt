/*
 * Drives the order dialog of a product detail, buy now and the cart tab end to end through
 * AppDriver, logging in through the real login screen each time. Results are read both from the
 * screen and from the backend replacement's state, and every read or change of that state holds a
 * lock on the state object. The private tap helper finds a view by its shown text and climbs to
 * the nearest clickable parent. It then settles, so dialogs, toasts and newly started screens are
 * in place before the asserts run.
 */
package com.ts.trinax.cart

import android.net.Uri
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ts.trinax.AppDriver
import com.ts.trinax.R
import com.ts.trinax.login.LoginManager
import com.ts.trinax.mine.UserInfoCache
import com.ts.trinax.web.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.backend.State

/** The order dialog from a product's detail, buy now, and the cart tab. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class CartJobsTest {
    /**
     * A new driver for each test instance; it starts nothing until one of the log-in helpers calls
     * start.
     */
    private val d = AppDriver()

    @Test
    fun addToCartByWattsFromProductDetail() {
        logInWithPassword("li.wei")
        // The ids are taken before adding, so the new item can be found below as the one id not in
        // this list, whatever the seed data holds.
        val before = cart("U1001").map { it.cartId }
        d.click(R.id.llProduction).tap(d.front.window.decorView, "Aurora S 单面组件")
        d.click(R.id.tv_add_in_cart)
        val dialog = ShadowDialog.getLatestDialog()
        val root = dialog.window!!.decorView
        d.tap(root, "Add to cart") // nothing chosen: the scenario check speaks first
        assertTrue("Please choose an application scenario." in d.texts(root))
        d.tap(root, "440W").tap(root, "防眩光").tap(root, "瓦")
        // Setting the text directly fires the dialog's text watchers without a keyboard, and
        // settle(4) lets it recompute the pieces and the total.
        root.findViewById<TextView>(R.id.dialog_create_order_et_need).text = "1000000"
        root.findViewById<TextView>(R.id.dialog_create_order_et_net_price).text = "0.8"
        root.findViewById<TextView>(R.id.dialog_create_order_et_other_cost).text = "0.02"
        d.settle(4)
        // 1,000,000 W at 440 W a piece is 2272.7, so the asserted 2273 shows that the piece count
        // is rounded up.
        assertEquals("2273", root.findViewById<TextView>(R.id.dialog_create_order_et_num).text.toString())
        // The total is 1,000,000 W times net price 0.8 plus other cost 0.02, and 0.82 per watt
        // gives 820,000.
        assertTrue("1MW" in d.texts(root) && "Total  ¥820,000" in d.texts(root))
        // Taken off sale meanwhile: the backend refuses, and nothing says the item was added.
        val power = synchronized(d.server.state()) { d.server.state().product("M1003").outputPowers.first { it.outputPower == "440" } }
        // The power record is changed in place, so the backend sees it on the next add call; it is
        // set back to UP right after that tap so the second tap is accepted.
        power.upStatus = "DOWN"
        d.tap(root, "Add to cart")
        power.upStatus = "UP"
        assertTrue(dialog.isShowing && ShadowToast.getTextOfLatestToast() != "Added to cart")
        d.tap(root, "Add to cart")

        // A successful add closes the dialog, and a refused one leaves it open.
        assertFalse(dialog.isShowing)
        val item = cart("U1001").single { it.cartId !in before }
        assertEquals(listOf("M1003", "440", "Requirement(MW)/ASP", "0.8", "0.02", "FXG"),
            listOf(item.productId, item.power, item.purchaseType, item.netPrice, item.otherCostPrice, item.customizedScenario))
        // quantityW keeps the typed need, and quantityP keeps the rounded-up piece count.
        assertEquals(1_000_000L to 2273L, item.quantityW to item.quantityP)
        // The cart badge counts all of this user's items, so it rises by exactly one.
        assertEquals("${before.size + 1}", d.view<TextView>(R.id.tv_cart_num).text.toString())
    }

    @Test
    fun buyNowOpensTheOrderTypePageWithTheChosenValues() {
        logInWithSms("13900000001")
        // This account's cart size is read first to show that buy now adds nothing to the cart.
        val cartBefore = cart("P2001").size
        d.click(R.id.llProduction).tap(d.front.window.decorView, "Aurora N 双面双玻组件")
        d.click(R.id.tvBuyNow)
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        // Opened from buy now, the dialog hides the gray button.
        assertEquals(View.GONE, root.findViewById<View>(R.id.dialog_creare_order_tv_btn_gray).visibility)
        d.tap(root, "715W")
        root.findViewById<TextView>(R.id.dialog_create_order_et_num).text = "10"
        d.settle(4)
        // 10 pieces at 715 W is 7,150 W, and 7,150 × 0.85 = 6,077.5.
        assertTrue("Total  ¥6,077.5" in d.texts(root)) // 7150 W at the reference price 0.85
        d.tap(root, "Buy now")

        val url = Uri.parse(loadedUrl())
        assertEquals("/chooseOrderType", url.path)
        assertEquals(listOf("M1001", "Module", "715", "PCs/ASP", "10", "7150"),
            listOf("id", "productCategory", "power", "unit", "num", "totalWatts").map { url.getQueryParameter(it) })
        assertEquals(cartBefore, cart("P2001").size)
    }

    @Test
    fun cartTabListsSelectsEditsDeletesAndSubmits() {
        // Removing this user's seeded items makes the empty state and "(0)" certain.
        synchronized(d.server.state()) { d.server.state().carts.removeIf { it.userId == "U1002" } }
        logInWithPassword("zhang.min")
        d.click(R.id.llShopping)
        assertTrue("Nothing here yet" in d.texts() && "(0)" in d.texts())
        // These items go straight into the backend state, and the tab only shows them after it
        // reloads, which the tab switch below triggers.
        val pcs = addToCart("U1002", "M1003", "440", "PCs/ASP", 100, 44_000, "0.49")
        val mw = addToCart("U1002", "M1001", "720", "Requirement(MW)/ASP", 1389, 1_000_000, "0.79")
        d.click(R.id.llHome).click(R.id.llShopping)
        assertTrue("(2)" in d.texts())

        press(row("Aurora S 单面组件"), R.id.cb_select)
        // Only the per-piece row is selected: 44,000 W at an average price of 0.49 + 0.01 = 0.50
        // gives 22,000.
        assertTrue("1 selected" in d.texts() && "Total  ¥22,000" in d.texts())
        d.click(R.id.cb_select_all)
        // Select all adds the MW row: 1,000,000 W at 0.80 is 800,000, so the total is 822,000.
        assertTrue("2 selected" in d.texts() && "Total  ¥822,000" in d.texts())

        press(row("Aurora N 双面双玻组件"), R.id.tv_spec) // edit: detail refetched, dialog in confirm mode
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        assertEquals(View.GONE, root.findViewById<View>(R.id.layout_car_and_buy).visibility)
        val need = root.findViewById<TextView>(R.id.dialog_create_order_et_need)
        assertEquals("1000000", need.text.toString())
        need.text = "10000000"
        d.settle(4)
        // 10,000,000 W at 0.80 gives 8,000,000.
        assertTrue("10MW" in d.texts(root) && "Total  ¥8,000,000" in d.texts(root))
        d.tap(root, "Confirm")
        // Confirming an edit keeps the item's id and position in the backend cart and adds no new
        // item.
        assertEquals(listOf(pcs, mw), cart("U1002").map { it.cartId })
        assertEquals(10_000_000L, cart("U1002")[1].quantityW)
        // 10,000,000 W / 720 W = 13,888.9 pieces, shown rounded up as 13889.
        assertTrue(row("Aurora N 双面双玻组件").let { d.texts(it) }.contains("720w | 13889片 | 10MW | M1001"))

        press(row("Aurora S 单面组件"), R.id.btn_remove)
        d.tap(ShadowDialog.getLatestDialog().window!!.decorView, "Confirm")
        assertEquals(listOf(mw), cart("U1002").map { it.cartId })
        // After the removal the count drops to one, and the remaining row stays selected.
        assertTrue("(1)" in d.texts() && "1 selected" in d.texts())

        d.click(R.id.tv_submit)
        val url = Uri.parse(loadedUrl())
        assertEquals("/chooseOrderType", url.path)
        // The submitted cart ids travel in the cartList parameter as a Base64-encoded JSON array
        // of strings.
        assertEquals("[\"$mw\"]", String(Base64.decode(url.getQueryParameter("cartList"), Base64.DEFAULT)))
    }

    private fun logInWithPassword(account: String) {
        // Clearing both in-memory caches first makes start land on the login screen even when an
        // earlier test left a login behind.
        LoginManager.clearLoginData()
        UserInfoCache.clearUserInfo()
        d.start().click(R.id.llSsoLogin).type(R.id.etAccount, account).type(R.id.etPassword, "Passw0rd!")
        d.view<CheckBox>(R.id.cbPolicy).isChecked = true
        d.click(R.id.tvLogin)
    }

    private fun logInWithSms(phone: String) {
        LoginManager.clearLoginData()
        UserInfoCache.clearUserInfo()
        // The verification code is read from the backend replacement, which records the last code
        // sent to each phone.
        d.start().type(R.id.etPhoneNum, phone).click(R.id.tvGetCode).type(R.id.etVerificationCode, d.server.lastSmsCode(phone))
        d.view<CheckBox>(R.id.cbPolicy).isChecked = true
        d.click(R.id.tvLogin)
    }

    /** The cart row showing [name]. */
    private fun row(name: String): View {
        val list = d.view<RecyclerView>(R.id.rv_cart)
        // Only the RecyclerView's current children are searched; the first child whose texts
        // contain the name is returned, and none matching throws.
        return (0 until list.childCount).map { list.getChildAt(it) }.first { name in d.texts(it) }
    }

    private fun press(row: View, id: Int) {
        // The click goes to a view inside a row, which AppDriver.click can't reach because it
        // looks ids up on the front screen, so settle is called here.
        row.findViewById<View>(id).performClick()
        d.settle()
    }

    private fun loadedUrl(): String {
        assertTrue(d.front is WebViewActivity)
        // Robolectric's WebView shadow records the last URL the page was asked to load.
        return shadowOf(d.view<WebView>(R.id.commonwebview)).lastLoadedUrl
    }

    private fun cart(userId: String): List<State.CartItem> =
        synchronized(d.server.state()) { d.server.state().carts.filter { it.userId == userId } }

    private fun addToCart(userId: String, productId: String, power: String, type: String, pieces: Long, watts: Long, net: String) =
        synchronized(d.server.state()) {
            State.CartItem().apply {
                cartId = d.server.state().newId(""); this.userId = userId; this.productId = productId; this.power = power
                purchaseType = type; quantityP = pieces; quantityW = watts; quantityMw = (watts / 1e6).toString()
                // The average price is the net price plus the fixed other cost, e.g. "0.79" +
                // "0.01" = "0.80"; BigDecimal keeps the sum exact.
                netPrice = net; otherCostPrice = "0.01"; avgPrice = (net.toBigDecimal() + otherCostPrice.toBigDecimal()).toString()
                d.server.state().carts.add(this)
            }.cartId
        }

    /** Clicks the view showing [text] inside [root], or the nearest parent that takes clicks. */
    private fun AppDriver.tap(root: View, text: String): AppDriver {
        fun find(v: View): View? = when {
            v.visibility != View.VISIBLE -> null
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var v = find(root) ?: error("no \"$text\" on screen")
        // The climb stops at the first view with a click listener, so a text inside a clickable
        // row or button still reaches that row or button.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        return settle()
    }
}
