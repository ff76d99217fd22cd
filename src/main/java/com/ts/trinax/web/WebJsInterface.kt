/*
 * Exposes native actions to JavaScript running in one CommonWebView. Each @JavascriptInterface
 * method parses the page's string or JSON arguments. It then either returns a value at once or
 * posts the real work through MainThread.post to a private ...OnMain helper that touches the
 * WebView or an activity. Answers that arrive later go back to the page as script strings, through
 * doCallback and evaluateJsOnMain, or through window.onAppSessionRecovered for session recovery.
 * The companion flag shareInProgress is shared by every instance, so one mini-program share at a
 * time runs across all web views. The login, session and share paths check that the activity is
 * still alive, and the share and session paths also check that the page URL has not changed,
 * before they act.
 */
package com.ts.trinax.web

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.JavascriptInterface
import androidx.lifecycle.lifecycleScope
import app.interceptor.ErrorReporter
import app.thread.MainThread
import app.ui.ActivityProvider
import app.ui.EditTextUtils
import app.ui.IntentRouter
import app.ui.Logger
import app.ui.ScreenUtils
import app.ui.ToastHelper
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.ts.trinax.R
import com.ts.trinax.base.ApiUrls
import com.ts.trinax.base.AppConfig
import com.ts.trinax.base.BaseActivity
import com.ts.trinax.base.BaseApplication
import com.ts.trinax.base.net.model.Response
import com.ts.trinax.enterprise.model.EnterpriseAddressItemBean
import com.ts.trinax.login.ContentLocator
import com.ts.trinax.login.H5SessionRecovery
import com.ts.trinax.login.LoginManager
import com.ts.trinax.login.guest.GuestSessionCoordinator
import com.ts.trinax.login.guest.GuestSessionStore
import com.ts.trinax.message.MessageRouter
import com.ts.trinax.message.model.MessageItemBean
import com.ts.trinax.mine.UserInfoCache
import com.ts.trinax.web.view.CommonWebView
import com.ts.trinax.wxapi.WeChatHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * An instance is bound to a single CommonWebView; methods reach UI either through that view's
 * context or through the top activity returned by ActivityProvider, and these two can differ.
 */
class WebJsInterface(private val webview: CommonWebView) {
    companion object {
        // Guards against starting a second mini-program share while one is running
        private val shareInProgress = AtomicBoolean(false)
    }

    /**
     * Created on first use and reused by every method of this instance that parses or builds JSON.
     */
    private val gson by lazy {
        Gson()
    }

    @JavascriptInterface
    fun back() {
        // Tries four steps in order and stops at the first that applies: close a download-center
        // list, close a mine-H5 list, go back in web history, finish the top activity.
        MainThread.post {
            val activity = ActivityProvider.getTopActivityOrApp() as? BaseActivity
            val webViewActivity = activity as? WebViewActivity
            // A true result means that list consumed the back action; when the top activity is not
            // a WebViewActivity, both checks are null and fall through to web history.
            if (webViewActivity?.closeDownloadCenterList(webview) == true ||
                webViewActivity?.closeMineH5List(webview) == true
            ) {
                return@post
            } else if (webview.canGoBack()) {
                webview.goBack()
            } else {
                // Finishes the top activity, not necessarily the one hosting this view; if the top
                // activity is not a BaseActivity, nothing happens.
                activity?.finish()
            }
        }
    }

    @JavascriptInterface
    fun queryStatusBarHeight(): Int {
        val statusBarHeight = ImmersionBar.getStatusBarHeight(BaseApplication.instance.applicationContext)
        // The system value is in pixels and is converted with ScreenUtils.pxToDp before it is
        // returned to the page.
        return ScreenUtils.pxToDp(statusBarHeight)
    }

    @JavascriptInterface
    fun weChatShare(url: String, description: String) {
        // Shares the given url with an empty title and the launcher icon as thumbnail, to a chat
        // rather than the timeline, after a confirm prompt built from the resource string.
        WeChatHelper.confirmAndShareUrl(
            ActivityProvider.getTopActivityOrApp(),
            message = BaseApplication.instance.getString(R.string.wechat_share_confirm_tips),
            url = url,
            title = "",
            description = description,
            thumbBitmap = WeChatHelper.loadBitmapResource(BaseApplication.instance.applicationContext, R.mipmap.ic_launcher),
            isTimeline = false
        )
    }

    @JavascriptInterface
    fun AppToLogonPage() {
        // Only a guest-authenticated user is sent to the login screen; anyone else gets
        // LoginManager.scheduleLogout instead.
        if (GuestSessionStore.isGuestAuthenticated()) {
            MainThread.post { openLogonPageOnMain() }
        } else {
            LoginManager.scheduleLogout(BaseApplication.instance.applicationContext)
        }
    }

    @JavascriptInterface
    fun getAccessToken(): String {
        return LoginManager.getAccessToken()
    }

    @JavascriptInterface
    fun getAppUserInfo(): String {
        // Logs the cached user info on every call, with a separate Gson instance.
        Logger.log("getAppUserInfo", Gson().toJson(UserInfoCache.getUserInfo()))
        val guestReady = if (GuestSessionStore.isGuestAuthenticated()) {
            // Blocks the calling bridge thread until GuestSessionCoordinator.ensureSession
            // finishes on the IO dispatcher; its Boolean decides whether guest parameters may be
            // returned below.
            runBlocking(Dispatchers.IO) {
                GuestSessionCoordinator.ensureSession()
            }
        } else {
            false
        }
        // Three outcomes in priority order: a stored access token always wins and yields the
        // formal user object; otherwise a ready guest yields its auth params; otherwise the page
        // gets {"authState":"ANONYMOUS"}.
        return if (LoginManager.hasAccessToken()) {
            val userInfo = UserInfoCache.getUserInfo()
            // With no cached user info, an empty object still receives the four fixed fields,
            // giving
            // {"authState":"FORMAL","authType":"USER","clientType":"APP","platform":"ANDROID"}.
            val obj = userInfo?.let { gson.toJsonTree(it).asJsonObject } ?: JsonObject()
            obj.addProperty("authState", "FORMAL")
            obj.addProperty("authType", "USER")
            obj.addProperty("clientType", "APP")
            obj.addProperty("platform", "ANDROID")
            gson.toJson(obj)
        } else if (guestReady && GuestSessionStore.isGuestAuthenticated()) {
            gson.toJson(GuestSessionStore.buildAuthParams())
        } else {
            gson.toJson(mapOf("authState" to "ANONYMOUS"))
        }
    }

    @JavascriptInterface
    fun toNewPage(json: String) {
        try {
            // Absent flags read as false, except needShowFeedbackButton, which defaults to true;
            // malformed JSON is printed and no page opens.
            val json = JSONObject(json)
            val isChangIcon = json.optBoolean("isChangIcon")
            val isShowNav = json.optBoolean("isShowNav")
            val showNativeLoading = json.optBoolean("showNativeLoading")
            val needCameraPermission = json.optBoolean("needCameraPermission")
            val needShowFeedbackButton = json.optBoolean("needShowFeedbackButton", true)
            // The parsed JSONObject and flags are captured and handed to the main-thread helper.
            MainThread.post {
                openNewPageOnMain(
                    json,
                    isChangIcon,
                    isShowNav,
                    showNativeLoading,
                    needCameraPermission,
                    needShowFeedbackButton,
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun openLogonPageOnMain() {
        IntentRouter.openLogin(webview.context)
    }

    private fun openNewPageOnMain(
        json: JSONObject,
        isChangIcon: Boolean,
        isShowNav: Boolean,
        showNativeLoading: Boolean,
        needCameraPermission: Boolean,
        needShowFeedbackButton: Boolean,
    ) {
        // Skips navigation when the hosting activity is finishing or destroyed; if the context is
        // not a BaseActivity, both checks are null and the page still opens.
        if ((webview.context as? BaseActivity)?.isFinishing == true ||
            (webview.context as? BaseActivity)?.isDestroyed == true
        ) {
            return
        }
        try {
            // With prefix true and url "/ai-service", the support page opens instead of a web
            // view; any other prefixed url is joined to h5BaseUrl, so "/orders" becomes h5BaseUrl
            // + "/orders", and an unprefixed url is used as given.
            if (json.optBoolean("prefix") && json.optString("url") == "/ai-service") {
                IntentRouter.openSupportPage(webview.context)
            } else {
                IntentRouter.openWebViewWithOptions(
                    webview.context,
                    if (json.optBoolean("prefix")) {
                        ApiUrls.h5BaseUrl + json.optString("url")
                    } else {
                        json.optString("url")
                    },
                    true,
                    isChangIcon,
                    isShowNav,
                    showNativeLoading,
                    needCameraPermission,
                    needShowFeedbackButton,
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun setPhotoMaxCount(count: Int) {
        try {
            // The count is stored on webview.photoMaxCount on the main thread, and failures are
            // ignored.
            MainThread.post { setPhotoMaxCountOnMain(count) }
        } catch (_: Exception) {
        }
    }

    private fun setPhotoMaxCountOnMain(count: Int) {
        try {
            webview.photoMaxCount = count
        } catch (_: Exception) {
        }
    }

    @JavascriptInterface
    fun callPhone(json: String) {
        try {
            val jsonObject = JSONObject(json)
            // A missing "phone" field passes an empty string to dialPhone.
            val phone = jsonObject.optString("phone")
            IntentRouter.dialPhone(phone)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun gotoNewWebPage(url: String) {
        try {
            // Opens from the application context, not from the activity hosting this view.
            IntentRouter.openWebView(BaseApplication.instance.applicationContext, url)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun getKeyboardHeight(): Int {
        // The top activity is cast directly to BaseActivity before EditTextUtils measures the
        // keyboard.
        return EditTextUtils.getKeyboardHeight(ActivityProvider.getTopActivityOrApp() as BaseActivity)
    }

    @JavascriptInterface
    fun exit(json: String) {
        // exitApp runs once without an index, then again with the "index" field when the JSON
        // parses; with malformed JSON only the first call happens.
        IntentRouter.exitApp(BaseApplication.instance.applicationContext)
        try {
            val jsonObject = JSONObject(json)
            IntentRouter.exitApp(
                BaseApplication.instance.applicationContext,
                jsonObject.optString("index")
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun openFilePreview(data: String) {
        try {
            val jsonObject = JSONObject(data)
            // "supportDownload" defaults to true when absent, and missing url or fileName fields
            // pass empty strings.
            IntentRouter.openDocument(
                BaseApplication.instance.applicationContext,
                url = jsonObject.optString("url"),
                name = jsonObject.optString("fileName"),
                supportToDownload = jsonObject.optBoolean("supportDownload", true),
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun pushProductDetailPage(data: String) {
        try {
            val jsonObject = JSONObject(data)
            IntentRouter.openProductionDetail(
                BaseApplication.instance.applicationContext,
                productId = jsonObject.optString("productId"),
                productCategoryName = jsonObject.optString("productCategory")
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun gotoEnterpriseBindPage(data: String) {
        try {
            // Each field is read from a freshly parsed copy of data; the page's "jsCallback" value
            // is passed on as domainUrl.
            val userId = JSONObject(data).optString("userId")
            val scene = JSONObject(data).optString("scene")
            val pageTitle = JSONObject(data).optString("pageTitle")
            val btnStr = JSONObject(data).optString("btnStr")
            val domainUrl = JSONObject(data).optString("jsCallback")
            IntentRouter.openEnterpriseSelect(
                ActivityProvider.getTopActivityOrApp(),
                userId,
                domainUrl,
                scene = scene,
                pageTitle = pageTitle,
                btnStr = btnStr
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun gotoAddressEditPage(data: String) {
        try {
            // Gson maps the payload onto EnterpriseAddressItemBean; a missing addressType becomes
            // "SHIPPING", and the bean is passed as currentAddress only when addressId is
            // non-blank, so a blank id opens the page without an existing address.
            val enterpriseBld = gson.fromJson(data, EnterpriseAddressItemBean::class.java)
            IntentRouter.openAddAddress(
                BaseApplication.instance.applicationContext,
                enterpriseId = enterpriseBld.enterpriseId.orEmpty(),
                addressType = enterpriseBld.addressType ?: "SHIPPING",
                currentAddress = enterpriseBld.takeIf { it.addressId?.isNotBlank() == true }
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun handleMessageJump(data: String) {
        try {
            // Gson yields null for empty input, and that case is skipped without navigating.
            val bean = gson.fromJson(data, MessageItemBean::class.java)
            if (bean != null) {
                MessageRouter.navigate(ActivityProvider.getTopActivityOrApp(), bean)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun finishedUserInfoFillInRegistration(json: String) {
        // The json argument is not read; the bind-enterprise page opens and the top activity is
        // finished if it is a BaseActivity.
        IntentRouter.openBindEnterprise(BaseApplication.instance.applicationContext)
        val activity = ActivityProvider.getTopActivityOrApp() as? BaseActivity
        activity?.finish()
    }

    @JavascriptInterface
    fun preCheckStoragePermission(message: String?, jsCallback: String?) {
        try {
            // Every answer is the callback name followed by a literal, so jsCallback "onPerm"
            // yields "onPerm(true)" or "onPerm(false)", and a null name yields "null(false)".
            MainThread.post { checkStoragePermissionOnMain(jsCallback, message) }
        } catch (_: Exception) {
            doCallback("$jsCallback(false)")
        }
    }

    private fun checkStoragePermissionOnMain(jsCallback: String?, message: String?) {
        try {
            val activity = ActivityProvider.getTopActivityOrApp() as? BaseActivity
            activity?.let {
                // Both READ_MEDIA_IMAGES and CAMERA must already be granted for an immediate true;
                // otherwise the tips dialog shows message and forwards its Boolean. If the top
                // activity is not a BaseActivity, no callback is sent at all.
                if (XXPermissions.isGranted(
                        activity,
                        Permission.READ_MEDIA_IMAGES,
                        Permission.CAMERA,
                    )
                ) {
                    doCallback("$jsCallback(true)")
                } else {
                    PermissionTipsDialog(activity, message) {
                        if (it) {
                            doCallback("$jsCallback(true)")
                        } else {
                            doCallback("$jsCallback(false)")
                        }
                    }.show()
                    // Records on the view that the pre-check dialog has been shown.
                    webview.hasShowPreCheckStoragePermissionDialog = true
                }
            }
        } catch (_: Exception) {
            doCallback("$jsCallback(false)")
        }
    }

    @JavascriptInterface
    fun requestCameraPermission(jsCallback: String) {
        try {
            // Asks for CAMERA and RECORD_AUDIO together; the page gets true only when all are
            // granted, and a partial grant reaches onGranted with allGranted false and answers
            // false.
            XXPermissions.with(ActivityProvider.getTopActivityOrApp())
                .permission(
                    Permission.CAMERA,
                    Permission.RECORD_AUDIO,
                )
                .request(object : OnPermissionCallback {
                    override fun onGranted(
                        permissions: MutableList<String?>,
                        allGranted: Boolean,
                    ) {
                        if (!allGranted) {
                            doCallback("$jsCallback(false)")
                            return
                        }
                        doCallback("$jsCallback(true)")
                    }

                    override fun onDenied(
                        permissions: MutableList<String?>,
                        doNotAskAgain: Boolean,
                    ) {
                        doCallback("$jsCallback(false)")
                    }
                })
        } catch (_: Exception) {
            try {
                doCallback("$jsCallback(false)")
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Callable from any thread, because evaluation is always posted; all errors are swallowed, so
     * the page gets no sign of a failed callback.
     */
    fun doCallback(jsString: String) {
        try {
            MainThread.post { evaluateJsOnMain(jsString) }
        } catch (_: Exception) {
        }
    }

    private fun evaluateJsOnMain(jsString: String) {
        try {
            // The script's result is discarded by the empty callback.
            webview.evaluateJavascript(jsString) { }
        } catch (_: Exception) {
        }
    }

    @JavascriptInterface
    fun informGestureListener() {
        // Sets jsInterceptBack on the view to true; no method here sets it back to false.
        MainThread.post { setInterceptBackOnMain() }
    }

    private fun setInterceptBackOnMain() {
        webview.jsInterceptBack = true
    }

    @JavascriptInterface
    fun enableErrorPage(param: Boolean) {
        try {
            // Forwards the page's choice to webview.enableErrorPage on the main thread.
            MainThread.post { setErrorPageEnabledOnMain(param) }
        } catch (_: Exception) {
        }
    }

    private fun setErrorPageEnabledOnMain(param: Boolean) {
        try {
            webview.enableErrorPage = param
        } catch (_: Exception) {
        }
    }

    @JavascriptInterface
    fun postErrorMessage(data: String) {
        try {
            val errorMessage = gson.fromJson(data, Response::class.java)
            // Only the response code is reported; a payload that fails to parse or whose code
            // conversion throws is printed and not reported.
            ErrorReporter.report(errorMessage.code.toInt())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun requestLogin(json: String): Boolean {
        // The Boolean tells the page only whether the request was accepted and queued, not whether
        // login succeeded; a view not hosted in a WebViewActivity always gets false.
        val activity = webview.context as? WebViewActivity ?: return false
        val payload = try {
            JSONObject(json)
        } catch (_: Throwable) {
            return false
        }
        val source = payload.optString("source")
        val id = payload.optString("id")
        if (source !in listOf("content", "download-center")) return false
        // Only "content" may come without an id; a given id must match the id pattern
        if (id.isEmpty() && source != "content" ||
            id.isNotEmpty() && !AppConfig.IdPattern.idRegex.matches(id)
        ) {
            return false
        }
        // For example, {"source":"content"} passes with an empty id, while
        // {"source":"download-center"} without an id returns false.
        val target = ContentLocator(source, id)
        MainThread.post { requestContentLoginOnMain(activity, target) }
        return true
    }

    @JavascriptInterface
    fun requestSessionRecovery(json: String): Boolean {
        val activity = webview.context as? BaseActivity ?: return false
        val payload = try {
            JSONObject(json)
        } catch (_: Throwable) {
            return false
        }
        val requestId = payload.optString("requestId")
        val requestedAuthState = payload.optString("authState")
        // requestId must match nameRegex and authState must be one of the configured user types,
        // or nothing is queued.
        if (!AppConfig.ValidationRules.nameRegex.matches(requestId) ||
            requestedAuthState !in AppConfig.ValidationRules.UserTypes.userTypes
        ) {
            return false
        }
        // Strips a leading "Bearer ", so "Bearer abc" becomes "abc"; a token without the prefix
        // passes unchanged.
        val failedToken = payload.optString("failedToken").removePrefix("Bearer ")
        val requestedUserId = payload.optString("userId")
        // The real answer arrives later through window.onAppSessionRecovered, carrying this same
        // requestId so the page can match it.
        MainThread.post { recoverSessionOnMain(activity, requestId, requestedAuthState, failedToken, requestedUserId) }
        return true
    }

    @JavascriptInterface
    fun shareMiniProgram(json: String): Boolean {
        val payload = try {
            JSONObject(json)
        } catch (_: Throwable) {
            return false
        }
        val contentId = payload.optString("contentId")
        // The title is trimmed, so a whitespace-only title is rejected; summary and coverUrl are
        // not checked here.
        val title = payload.optString("title").trim()
        val summary = payload.optString("summary")
        val coverUrl = payload.optString("coverUrl")
        if (!AppConfig.IdPattern.idRegex.matches(contentId) || title.isEmpty()) return false
        val activity = webview.context as? BaseActivity ?: return false
        // Claims the shared flag atomically, so a second call while a share is pending returns
        // false; from here every path must clear it, which shareMiniProgramOnMain does in its
        // early return and in its finally block.
        if (!shareInProgress.compareAndSet(false, true)) return false
        MainThread.post { shareMiniProgramOnMain(activity, contentId, title, summary, coverUrl) }
        return true
    }

    private fun shareMiniProgramOnMain(
        activity: BaseActivity,
        contentId: String,
        title: String,
        summary: String,
        coverUrl: String,
    ) {
        // Clears the flag here because the coroutine, and its finally block, never starts on this
        // path.
        if (activity.isFinishing || activity.isDestroyed) {
            shareInProgress.set(false)
            return
        }
        activity.lifecycleScope.launch {
            try {
                // Returning from inside the try still runs the finally block, so every early exit
                // below releases the flag.
                val currentUrl = webview.url ?: return@launch
                val current = Uri.parse(currentUrl)
                val contentBase = Uri.parse(ApiUrls.getContentUrl())
                // The page must share scheme and authority with the content base URL, and its path
                // must be exactly "/content/<contentId>": contentId "42" needs "/content/42", and
                // "/content/42/" fails.
                val samePrincipal = current.scheme == contentBase.scheme &&
                    current.authority == contentBase.authority
                if (!samePrincipal || current.path != "/content/$contentId") return@launch
                if (activity.isFinishing || activity.isDestroyed) return@launch
                if (!WeChatHelper.isWeChatInstalled(activity)) {
                    ToastHelper.showToast(R.string.base_wechat_tips)
                    return@launch
                }
                // The cover is fetched off the main thread, and loadCoverBitmap always returns a
                // bitmap.
                val coverBitmap = withContext(Dispatchers.IO) {
                    loadCoverBitmap(activity, coverUrl)
                }
                // The page may have navigated away while the cover was loading
                if (activity.isFinishing || activity.isDestroyed || webview.url != currentUrl) {
                    return@launch
                }
                val received = WeChatHelper.shareMiniProgramContent(
                    activity,
                    contentId,
                    title,
                    summary,
                    coverBitmap,
                )
                // After handing off, the flag stays set for one more second, so a repeat call
                // within that second returns false.
                if (!received) ToastHelper.showToast(R.string.content_share_failed)
                delay(1000)
            } catch (_: Exception) {
                ToastHelper.showToast(R.string.content_share_failed)
            } finally {
                shareInProgress.set(false)
            }
        }
    }

    /**
     * Loads the share thumbnail, falling back to the launcher icon for any URL it will not fetch,
     * any timeout or error, or a null result.
     */
    private suspend fun loadCoverBitmap(activity: BaseActivity, coverUrl: String): Bitmap {
        val uri = Uri.parse(coverUrl)
        // Only plain http or https URLs are fetched; a URL with user info, a query or a fragment,
        // such as an https address ending in "?v=1", falls back to the icon.
        val remote = uri.scheme.orEmpty() in listOf("https", "http") &&
            uri.userInfo == null &&
            uri.query == null &&
            uri.fragment == null
        val target = if (remote) {
            // Asks Glide for a bitmap sized to 640 by 512 and waits for it below for at most 8
            // seconds.
            Glide.with(activity.applicationContext)
                .asBitmap()
                .load(coverUrl)
                .submit(640, 512)
        } else {
            null
        }
        return try {
            if (target == null) {
                WeChatHelper.loadBitmapResource(activity, R.mipmap.ic_launcher)
            } else {
                // The bitmap is copied before the finally block clears the Glide target, since
                // clearing hands the original back to Glide.
                target.get(8, TimeUnit.SECONDS)?.copy(Bitmap.Config.ARGB_8888, false)
                    ?: WeChatHelper.loadBitmapResource(activity, R.mipmap.ic_launcher)
            }
        } catch (_: Exception) {
            WeChatHelper.loadBitmapResource(activity, R.mipmap.ic_launcher)
        } finally {
            target?.let { Glide.with(activity.applicationContext).clear(it) }
        }
    }

    private fun recoverSessionOnMain(
        activity: BaseActivity,
        requestId: String,
        requestedAuthState: String,
        failedToken: String,
        requestedUserId: String,
    ) {
        // Does nothing when the activity is gone or the view has no URL; the page then gets no
        // reply.
        if (activity.isFinishing || activity.isDestroyed) return
        val currentUrl = webview.url ?: return
        val current = Uri.parse(currentUrl)
        // Each base URL is parsed so its scheme and authority can be compared with the current
        // page.
        val allowedBases = listOf(
            ApiUrls.h5BaseUrl,
            ApiUrls.getContentUrl(),
            ApiUrls.getDownloadCenterUrl(),
            ApiUrls.getAiServiceUrl(),
        ).map(Uri::parse)
        // Only pages served from the app's own hosts with an allowed path may recover a session
        val trusted = allowedBases.any { base ->
            current.scheme == base.scheme &&
                current.authority == base.authority &&
                AppConfig.ValidationRules.pathRegex.matches(current.path.orEmpty())
        }
        activity.lifecycleScope.launch {
            // An unmatched page gets failure("UNSUPPORTED") without H5SessionRecovery.recover
            // being called.
            val result = if (trusted) {
                withContext(Dispatchers.IO) {
                    H5SessionRecovery.recover(requestedAuthState, failedToken, requestedUserId)
                }
            } else {
                H5SessionRecovery.failure("UNSUPPORTED")
            }
            // If the page navigated or the activity ended during recovery, the result is dropped
            // and the page gets no reply.
            if (activity.isFinishing || activity.isDestroyed || webview.url != currentUrl) return@launch
            // Any result that isSessionValid rejects is reported as SESSION_CHANGED in place of
            // its own code.
            val finalResult = if (H5SessionRecovery.isSessionValid(result)) {
                result
            } else {
                H5SessionRecovery.failure("SESSION_CHANGED")
            }
            // The map is serialized with Gson and inserted as a script object literal, with the
            // keys requestId, success, code and data.
            val payload = gson.toJson(
                mapOf(
                    "requestId" to requestId,
                    "success" to finalResult.success,
                    "code" to finalResult.code,
                    "data" to finalResult.data,
                ),
            )
            // The guard makes the call a no-op on pages that define no onAppSessionRecovered
            // handler.
            webview.evaluateJavascript("window.onAppSessionRecovered && window.onAppSessionRecovered($payload)", null)
        }
    }

    private fun requestContentLoginOnMain(activity: WebViewActivity, target: ContentLocator) {
        // Passes this view with the validated ContentLocator to the hosting WebViewActivity.
        activity.requestContentLogin(webview, target)
    }
}
