/*
 * Starts the app's screens and outside apps from any Context. Most methods build an explicit
 * Intent for a target Activity, fill string-keyed extras that the target reads, and call
 * startActivity; a few send implicit VIEW or DIAL Intents. When the caller is not an Activity,
 * FLAG_ACTIVITY_NEW_TASK is set, because Android requires it for launches from other contexts. The
 * clearTop variants also wipe the existing task. Web pages go through openWebViewWithOptions or
 * openWebView with URLs from ApiUrls. Dialer and store launches use the application instance, so
 * they need no caller.
 */
package app.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.ts.trinax.R
import com.ts.trinax.base.ApiUrls
import com.ts.trinax.base.BaseApplication
import com.ts.trinax.enterprise.EnterpriseAddAddressActivity
import com.ts.trinax.enterprise.EnterpriseListActivity
import com.ts.trinax.enterprise.EnterpriseSearchUsersActivity
import com.ts.trinax.enterprise.EnterpriseSelectAndAddActivity
import com.ts.trinax.enterprise.EnterpriseTianYanChaDetailActivity
import com.ts.trinax.enterprise.model.EnterpriseAddressItemBean
import com.ts.trinax.enterprise.model.EnterpriseTianYanChaDetailBean
import com.ts.trinax.home.MainActivity
import com.ts.trinax.login.ContentLocator
import com.ts.trinax.login.LoginActivity
import com.ts.trinax.login.LoginInputValidator
import com.ts.trinax.login.guest.GuestMainActivity
import com.ts.trinax.mine.ChangeNameActivity
import com.ts.trinax.mine.UserInfoActivity
import com.ts.trinax.preview.PreviewGetUrlReq
import com.ts.trinax.production.ProductFavoriteActivity
import com.ts.trinax.production.ProductionDetailActivity
import com.ts.trinax.register.RegisterBindEnterpriseActivity
import com.ts.trinax.setting.PersonalInfoCollectionListActivity
import com.ts.trinax.setting.SdkShareListActivity
import com.ts.trinax.setting.SettingActivity
import com.ts.trinax.version_update.VersionUpdateActivity
import com.ts.trinax.web.DocumentWebActivity
import com.ts.trinax.web.WebViewActivity

/**
 *<p>描述：页面跳转工具</p>
 *
 */
object IntentRouter {

    /**
     * 打开首页，支持切换底部tab
     * @param context 上下文
     * @param showPage 要显示的页面
     * @param clearTop 是否在新任务栈中打开并清空原任务栈
     */
    fun openHome(context: Context, showPage: String? = null, clearTop: Boolean = false) {
        val intent = Intent(context, MainActivity::class.java)
        // clearTop takes precedence over the Activity check: NEW_TASK plus CLEAR_TASK finishes
        // every Activity in the task, leaving MainActivity as the only screen, as exitApp does
        // when no tab is given.
        if (clearTop) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        } else if (context !is Activity) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        // The extra is put only when non-null, so the receiver finds no SHOW_PAGE_INDEX key at all
        // when no tab is requested.
        if (showPage != null) {
            intent.putExtra("SHOW_PAGE_INDEX", showPage)
        }
        context.startActivity(intent)
    }

    /**
     * 退出 H5 流程：清空任务栈回到首页；指定底部tab时交给已在栈中的首页（onNewIntent）切换
     */
    fun exitApp(context: Context, showPage: String? = null) = openHome(context, showPage, clearTop = showPage == null)

    fun openHelpCenter(context: Context) {
        // Goes through openHelpPage, so a blank help-guide URL shows a toast instead of opening an
        // empty web view.
        openHelpPage(context, ApiUrls.getHelpGuideUrl())
    }

    fun openPersonalInfoCollection(context: Context) {
        launchActivity(context, PersonalInfoCollectionListActivity::class.java)
    }

    fun openDocument(
        context: Context,
        url: String?,
        name: String?,
        supportToDownload: Boolean = false,
        supportToShare: Boolean = true,
        useFile: Boolean = false
    ) {
        val intent = Intent(context, DocumentWebActivity::class.java)
        if (context !is Activity) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        // URL, name and useFile travel together as one PreviewGetUrlReq extra. The two boolean
        // flags are separate extras, with download off and share on by default.
        intent.putExtra("ARGS_GET_URL_REQ", PreviewGetUrlReq(url, name, useFile))
        intent.putExtra("ARGS_SUPPORT_TO_DOWNLOAD", supportToDownload)
        intent.putExtra("ARGS_SUPPORT_TO_SHARE", supportToShare)
        context.startActivity(intent)
    }

    fun openLegalPage(
        context: Context
    ) {
        // Loads ApiUrls.getPrivacyPolicyUrl() with showTitle false and no feedback button.
        // openAboutUs, openServiceAgreement and openPrivacyPolicy pass the same options with other
        // URLs.
        openWebViewWithOptions(context, ApiUrls.getPrivacyPolicyUrl(), false, canFeedback = false)
    }

    fun openProductFavorites(
        context: Context
    ) {
        launchActivity(context, ProductFavoriteActivity::class.java)
    }

    fun openProductionDetail(
        context: Context, productId: String?, productCategoryName: String?
    ) {
        val intent = Intent(context, ProductionDetailActivity::class.java)
        if (context !is Activity) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        // Both ids may be null; putExtra then stores a null String, and the detail screen reads
        // null back.
        intent.putExtra("ARGS_PRODUCTION_ID", productId)
        intent.putExtra("ARGS_PRODUCTION_CATEGORY", productCategoryName)
        context.startActivity(intent)
    }

    fun openBindEnterprise(context: Context) {
        launchActivity(context, RegisterBindEnterpriseActivity::class.java)
    }

    fun openSdkShareList(context: Context) {
        launchActivity(context, SdkShareListActivity::class.java)
    }

    fun openSettings(context: Context) {
        launchActivity(context, SettingActivity::class.java)
    }

    fun openAboutUs(context: Context) {
        openWebViewWithOptions(context, ApiUrls.getUserAgreementUrl(), false, canFeedback = false)
    }

    fun openUserInfo(context: Context) {
        launchActivity(context, UserInfoActivity::class.java)
    }

    fun openVersionUpdate(context: Context) {
        launchActivity(context, VersionUpdateActivity::class.java)
    }

    fun openWebViewWithPath(context: Context, param: String) {
        // Appends param by plain string concatenation, so param must already carry its own
        // separator and encoding.
        this.openWebView(context, ApiUrls.getChooseOrderTypeUrl() + param)
    }

    fun openWebView(context: Context, url: String) {
        val intent = Intent(context, WebViewActivity::class.java)
        if (context !is Activity) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        // Only the URL is sent, so none of the option extras set by openWebViewWithOptions are
        // present.
        intent.putExtra("ARGS_URL", url)
        context.startActivity(intent)
    }

    fun openWebViewWithOptions(
        context: Context,
        url: String,
        showTitle: Boolean = false,
        changeIcon: Boolean = false,
        showCancel: Boolean = false,
        showNativeLoading: Boolean = false,
        needCameraPermission: Boolean = false,
        canFeedback: Boolean = true,
        mTitle:String? = null,
        clearTop: Boolean = false

    ) {
        val intent = Intent(context, WebViewActivity::class.java)
        // Same flag choice as openHome: clearTop empties the task, otherwise NEW_TASK is added
        // only for non-Activity callers.
        if (clearTop) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        } else if (context !is Activity) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        intent.putExtra("ARGS_URL", url)
        intent.putExtra("ARGS_SHOW_TITLE", showTitle)
        intent.putExtra("ARGS_CHANGE_ICON", changeIcon)
        // showCancel is stored under ARGS_SHOW_NAV, so the web screen reads the cancel option by
        // that key.
        intent.putExtra("ARGS_SHOW_NAV", showCancel)
        intent.putExtra("ARGS_SHOW_NATIVE_LOADING", showNativeLoading)
        intent.putExtra("ARGS_NEED_CAMERA_PERMISSION", needCameraPermission)
        intent.putExtra("ARGS_NEED_SHOW_FEEDBACK_BUTTON", canFeedback)
        // mTitle defaults to null and is still put as a null String extra.
        intent.putExtra("ARGS_TITLE", mTitle)
        context.startActivity(intent)
    }

    fun dialPhone(num: String) {
        // An invalid number returns silently with no dialer shown, and the catch below drops any
        // failure from parsing or launching without feedback.
        try {
            // 校验号码是否合法
            if (!LoginInputValidator.validatePhone(num)) {
                return
            }
            // ACTION_DIAL only opens the dialer with the number filled in and needs no call
            // permission. NEW_TASK is required because the application, not an Activity, starts
            // it.
            val intent = Intent(Intent.ACTION_DIAL)
            intent.setData(Uri.parse("tel:$num"))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            BaseApplication.instance.startActivity(intent)
        } catch (exception: java.lang.Exception) {
            // 拨打电话失败
        }
    }

    /**
     * 打开一个新的Activity
     *
     * @param  context 上下文
     * @param  cls 目标Activity
     */
    fun launchActivity(context: Context, cls: Class<*>) {
        val intent = Intent(context, cls)
        if (context !is Activity) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
    }

    fun openEnterpriseSelect(
        context: Context,
        eId: String? = null,
        jsCallback: String? = null,
        source: String? = null,
        scene: String? = null,
        pageTitle: String? = null,
        btnStr: String? = null
    ) {
        val intent = Intent(context, EnterpriseSelectAndAddActivity::class.java)
        // Computed once, because the same check picks both the launch flag and, at the end,
        // whether a result can come back.
        val isNotActivity = context !is Activity
        if (isNotActivity) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        // Each optional argument is added only when it has non-blank text, so an empty or
        // whitespace string is treated like null and its key is absent.
        if (!eId.isNullOrBlank()) {
            intent.putExtra("ARGS_USERS_ID", eId)
        }
        if (!jsCallback.isNullOrBlank()) {
            intent.putExtra("ARGS_JS_CALL", jsCallback)
        }
        if (!source.isNullOrBlank()) {
            intent.putExtra("ARGS_SOURCE", source)
        }
        if (!scene.isNullOrBlank()) {
            intent.putExtra("ARGS_SCENE", scene)
        }
        if (!pageTitle.isNullOrBlank()) {
            intent.putExtra("ARGS_PAGE_TITLE", pageTitle)
        }
        if (!btnStr.isNullOrBlank()) {
            intent.putExtra("ARGS_BTN_STR", btnStr)
        }
        // Only an Activity caller uses startActivityForResult, with request code 500, which its
        // onActivityResult must match. Other contexts start the screen with no result delivered.
        if (isNotActivity) {
            context.startActivity(intent)
        } else {
            (context as Activity).startActivityForResult(intent, 500)
        }
    }

    fun openSupportPage(
        context: Context
    ) {
        // Unlike openHelpPage, no blank-URL check runs here, and the feedback button is hidden.
        openWebViewWithOptions(context, ApiUrls.getAiServiceUrl(), false, showCancel = false, canFeedback = false)
    }

    fun openMarketListing() {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setData(Uri.parse("market://details?id=" + BaseApplication.instance.packageName))
            try {
                BaseApplication.instance.startActivity(intent)
            } catch (exception: ActivityNotFoundException) {
                // If no app can handle the URI, startActivity throws ActivityNotFoundException and
                // its text is shown as a toast. Any other exception is only printed by the outer
                // catch.
                ToastHelper.showText(exception.toString())
            }
        } catch (exception: java.lang.Exception) {
            exception.printStackTrace()
        }
    }

    fun openExternalUrl(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Any scheme the system can resolve works, for example https or mailto. One with no
            // handler ends in the toast below.
            intent.setData(Uri.parse(url))
            try {
                BaseApplication.instance.startActivity(intent)
            } catch (exception: ActivityNotFoundException) {
                ToastHelper.showText(exception.toString())
            }
        } catch (exception: java.lang.Exception) {
            exception.printStackTrace()
        }
    }

    fun openChangeName(context: Context) {
        launchActivity(context, ChangeNameActivity::class.java)
    }

    fun openHelpPage(
        context: Context,
        url: String
    ) {
        // A blank URL, including an empty ApiUrls value, shows the help_page_unavailable toast and
        // opens nothing. openHelpCenter, openFavorites and openPrivacyPage all rely on this check.
        if (url.isBlank()) {
            ToastHelper.showResId(R.string.help_page_unavailable)
            return
        }
        openWebViewWithOptions(context, url, false, showCancel = false, canFeedback = true)
    }

    fun openTarget(
        context: Context,
        target: ContentLocator
    ) {
        // Only these three source values lead anywhere; any other source returns before an Intent
        // is built.
        val baseUrl = when (target.source) {
            "content" -> ApiUrls.getContentUrl()
            "content-favorites" -> ApiUrls.getContentFavoritesUrl()
            "download-center" -> ApiUrls.getDownloadCenterUrl()
            else -> return
        }

        // Favorites ignores target.id. The other two append it as an encoded path segment, so a
        // base ending in /content with id 42 gives /content/42.
        val url = if (target.source == "content-favorites") {
            baseUrl
        } else {
            Uri.parse(baseUrl).buildUpon().appendPath(target.id).build().toString()
        }

        // startActivities builds the back stack in one step. MainActivity clears the task and sits
        // below the web page, so Back from the page lands on home. NEW_TASK on this first Intent
        // also lets a non-Activity context launch it.
        val history = Intent(context, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        val detail = Intent(context, WebViewActivity::class.java).apply {
            putExtra("ARGS_URL", url)
        }
        context.startActivities(arrayOf(history, detail))
    }

    fun openContentPage(context: Context) {
        // Takes every default of openWebViewWithOptions, so showTitle is false and canFeedback is
        // true.
        openWebViewWithOptions(context, ApiUrls.getContentUrl())
    }

    fun openContentById(context: Context, id: String) {
        // The id becomes an encoded path segment. Unlike openTarget, the page opens in the current
        // task with no home screen placed below it.
        val url = Uri.parse(ApiUrls.getContentUrl())
            .buildUpon()
            .appendPath(id)
            .build()
            .toString()
        openWebViewWithOptions(context, url)
    }

    fun openFavorites(context: Context) {
        openHelpPage(context, ApiUrls.getContentFavoritesUrl())
    }

    fun openDownloadCenter(context: Context, filterId: Long? = null) {
        val url = Uri.parse(ApiUrls.getDownloadCenterUrl())
            .buildUpon()
            .apply {
                // The query parameter is added only for a non-null filter; a filterId of 7 appends
                // ?categoryId=7 to the download-center URL.
                if (filterId != null) appendQueryParameter("categoryId", filterId.toString())
            }
            .build()
            .toString()
        openWebViewWithOptions(context, url, false, showCancel = false, canFeedback = true)
    }

    fun openAddAddress(
        context: Context, enterpriseId: String, addressType: String = "SHIPPING",
        currentAddress: EnterpriseAddressItemBean? = null
    ) {
        val intent = Intent(context, EnterpriseAddAddressActivity::class.java)
        if (context !is Activity) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        intent.putExtra("ARGS_ENTERPRISE_ID",enterpriseId)
        intent.putExtra("ARGS_ADDRESS_TYPE", addressType)
        // currentAddress may be null and is then stored as a null extra. addressType falls back to
        // SHIPPING.
        intent.putExtra("ARGS_CURRENT_ADDRESS", currentAddress)
        context.startActivity(intent)
    }

    fun openEnterpriseWebsite(
        context: Context, isCancelation: Boolean, enterpriseId: String
    ) {
        val url: String
        // Both URLs are format templates whose placeholder receives enterpriseId. isCancelation
        // selects getAuthenticatingCompanyUrl over getCompanyDetailUrl.
        url = if (isCancelation) {
            // 跳转到认证注销页面
            String.format(ApiUrls.getAuthenticatingCompanyUrl(), enterpriseId)
        } else {

            // 跳转到企业详情
            String.format(ApiUrls.getCompanyDetailUrl(), enterpriseId)
        }

        // Uses the plain openWebView, so no option extras are set.
        openWebView(context, url)
    }

    fun openEnterpriseList(context: Context) {
        launchActivity(context, EnterpriseListActivity::class.java)
    }

    fun openTianYanChaDetail(
        context: Context, enterpriseDetail: EnterpriseTianYanChaDetailBean?
    ) {
        val intent = Intent(context, EnterpriseTianYanChaDetailActivity::class.java)
        if (context !is Activity) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        // Skipped when null, so the receiver finds no ARGS_ENTERPRISE_DETAIL key rather than a
        // null value.
        if (enterpriseDetail != null) {
            intent.putExtra("ARGS_ENTERPRISE_DETAIL", enterpriseDetail)
        }
        context.startActivity(intent)
    }

    fun openEnterpriseSearch(context: Context) {
        launchActivity(context, EnterpriseSearchUsersActivity::class.java)
    }

    /**
     * Opens the FAQ URL through openHelpPage, so a blank URL shows the toast instead.
     */
    fun openPrivacyPage(context: Context) {
        // 跳转至帮助中心
        openHelpPage(context, ApiUrls.getHelpFaqUrl())
    }

    fun openGuestMain(context: Context) {
        launchActivity(context, GuestMainActivity::class.java)
    }

    fun openServiceAgreement(
        context: Context
    ) {
        openWebViewWithOptions(context, ApiUrls.getIdentityAuthUrl(), false, canFeedback = false)
    }

    fun openPrivacyPolicy(context: Context) {
        openWebViewWithOptions(context, ApiUrls.getIdentityAuthInfoUrl(), false, canFeedback = false)
    }

    fun openLogin(context: Context) {
        launchActivity(context, LoginActivity::class.java)
    }
}
