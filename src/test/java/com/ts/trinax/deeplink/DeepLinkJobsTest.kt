/*
 * Drives the app through AppDriver to check that VIEW links reach the right screen, and that a
 * share coming back from WeChat is reported. Before each test, freshApp resets the shared login,
 * the user cache, the link kept for replay and ActivityProvider's list, so no screens or session
 * carry over from an earlier test. Links come from link(), which resolves them through the package
 * manager as a browser hand-off would. The driver's request log is read by its size before a step
 * and then sliced with drop, so only requests caused by that step are checked.
 */
package com.ts.trinax.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import app.ui.ActivityProvider
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.ts.trinax.AppDriver
import com.ts.trinax.R
import com.ts.trinax.login.LoginActivity
import com.ts.trinax.login.LoginManager
import com.ts.trinax.mine.UserInfoCache
import com.ts.trinax.production.ProductionDetailActivity
import com.ts.trinax.web.WebViewActivity
import com.ts.trinax.wxapi.WXEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Deep links, and the WeChat share and its return. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class DeepLinkJobsTest {
    /**
     * JUnit creates a new instance for each test method, so each test gets its own driver.
     */
    private val d = AppDriver()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun freshApp() {
        // ActivityProvider is an object: screens of earlier tests would count as open.
        (ActivityProvider::class.java.getDeclaredField("activities").apply { isAccessible = true }.get(ActivityProvider) as MutableList<*>).clear()
        // The first test asserts that this link is set while the login screen shows and null after
        // login, so a value left over from another test would break that check.
        DeepLinkHelper.currentUri = null
        // With no login and no cached profile, a link opens on the login screen instead of going
        // straight to its target.
        LoginManager.clearLoginData()
        UserInfoCache.clearUserInfo()
    }

    @Test
    fun productLinkWaitsForLoginThenShortCodeOpensTheContract() {
        // Request count before the link opens; drop(seen) later keeps only the requests made from
        // here on.
        val seen = d.server.requestLog().size
        d.open(link("page=product_detail&key1=M1001&key2=Module"))
        // Not logged in, so the link stops at the login screen and DeepLinkHelper keeps its URI
        // for later.
        assertTrue(d.front is LoginActivity && DeepLinkHelper.currentUri != null)
        // SMS login: the typed code is the one the test server last sent to that number.
        d.type(R.id.etPhoneNum, "13900000001").click(R.id.tvGetCode).type(R.id.etVerificationCode, d.server.lastSmsCode("13900000001"))
        d.view<CheckBox>(R.id.cbPolicy).isChecked = true
        d.click(R.id.tvLogin)
        // MainActivity replayed the kept link once
        assertTrue(d.front is ProductionDetailActivity && "Aurora N 双面双玻组件" in d.texts())
        // The kept URI is cleared once it has been replayed, so it cannot open a second time.
        assertNull(DeepLinkHelper.currentUri)
        // key1 and key2 of the link become the product id and the category in the request path.
        assertTrue("GET /sharedapi/product/M1001/Module -> 200" in d.server.requestLog().drop(seen))

        // A short-code link: the app asks the server to resolve the code and loads the resulting
        // page in the WebView.
        d.open(link("code=Ab3xK9"))
        assertTrue(d.front is WebViewActivity)
        val url = Uri.parse(shadowOf(d.view<WebView>(R.id.commonwebview)).lastLoadedUrl)
        // Host, path and contractId are joined into one string, so a single assertion shows where
        // the resolved code points.
        assertEquals("portalh5.company.example/contract/contractDetail CT-0005", "${url.host}${url.path} ${url.getQueryParameter("contractId")}")
        assertTrue("GET /sharedapi/short/query/Ab3xK9 -> 200" in d.server.requestLog().drop(seen))
    }

    /** The link as the product share builds it (openType, productId, productCategory), opened while logged in. */
    @Test
    fun sharedProductLinkOpensThatProduct() {
        // Logged in by account and password first, so the link is handled at once instead of being
        // kept for after login.
        d.start().click(R.id.llSsoLogin).type(R.id.etAccount, "li.wei").type(R.id.etPassword, "Passw0rd!")
        d.view<CheckBox>(R.id.cbPolicy).isChecked = true
        d.click(R.id.tvLogin)
        // Uses the names openType, productId and productCategory instead of page, key1 and key2,
        // and still reaches the product.
        d.open(link("openType=product_detail&productId=M1003&productCategory=Module"))
        assertTrue(d.front is ProductionDetailActivity && "Aurora S 单面组件" in d.texts())
    }

    @Test
    fun shareWithoutWeChatThenAFailedShareComingBack() {
        d.start().click(R.id.llSsoLogin).type(R.id.etAccount, "li.wei").type(R.id.etPassword, "Passw0rd!")
        d.view<CheckBox>(R.id.cbPolicy).isChecked = true
        // Opens the production tab, then taps a product by its shown name through tap().
        d.click(R.id.tvLogin).click(R.id.llProduction).tap("Aurora S 单面组件")
        d.click(R.id.ivShare)
        // No WeChat app exists under Robolectric, so the share ends with this toast.
        assertEquals("WeChat is not installed.", ShadowToast.getTextOfLatestToast())

        // WeChat comes back through the SDK's own channel with a failed share
        val resp = Bundle().also { SendMessageToWX.Resp().apply { errCode = BaseResp.ErrCode.ERR_SENT_FAILED }.toBundle(it) }
        resp.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
        // Addressed to this app's own package, so the SDK's channel delivers it to
        // WXEntryActivity, which reads the failed errCode.
        MMessageActV2.send(app, MMessageActV2.Args().apply { targetPkgName = app.packageName; content = "weixin://sendresp"; bundle = resp })
        d.settle()
        // WXEntryActivity reports the result and is already finishing.
        assertTrue(d.front is WXEntryActivity && d.front.isFinishing)
        assertEquals("Sharing failed", ShadowToast.getTextOfLatestToast())
    }

    /** The link as a browser hands it on: resolved through the manifest's VIEW filter. */
    private fun link(query: String): Intent {
        // Browsers hand links only to activities that declare BROWSABLE, so the category is added
        // before resolveActivity looks for a matching manifest filter; the !! fails the test if
        // none matches.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://portalh5.company.example/openApp?$query")).addCategory(Intent.CATEGORY_BROWSABLE)
        val target = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        // setClassName makes the intent explicit for the resolved activity, so the driver opens
        // exactly that screen.
        return intent.setClassName(target.packageName, target.name)
    }

    /** Clicks the view showing [text], or the nearest parent that takes clicks. */
    private fun AppDriver.tap(text: String): AppDriver {
        // Depth-first search: a view that is not VISIBLE is skipped together with its whole
        // subtree, and the first TextView whose text equals [text] is returned.
        fun find(v: View): View? = when {
            v.visibility != View.VISIBLE -> null
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        // The search starts at the front window's decor view; if the text is missing, the error
        // names it.
        var v = find(front.window.decorView) ?: error("no \"$text\" on screen")
        // Climbs through the parents until one has a click listener, because the click may sit on
        // a row rather than on its label; a parent that is not a View ends the climb with a cast
        // error.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        // Returns the driver after settle(), so calls can be chained.
        return settle()
    }
}
