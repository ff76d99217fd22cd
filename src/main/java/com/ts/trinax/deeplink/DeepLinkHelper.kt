/*
 * Routes an incoming deep link to a screen by reading its page, key and code query parameters. If
 * MainActivity is in the stack and an access token exists, the link's content opens directly;
 * otherwise the launch or login screen is started with the URI attached. With a login, a short
 * code is resolved over the network into business data that opens a contract web page, and without
 * a code a product_detail page opens product detail. Work runs in a main-thread scope whose
 * SupervisorJob keeps one failed link from cancelling later ones.
 */
package com.ts.trinax.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.ui.ActivityProvider
import app.ui.IntentRouter
import com.google.gson.Gson
import com.ts.trinax.LaunchActivity
import com.ts.trinax.base.ApiUrls
import com.ts.trinax.home.MainActivity
import com.ts.trinax.login.LoginActivity
import com.ts.trinax.login.LoginManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object DeepLinkHelper {

    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private val gson = Gson()
    private val deepLinkModel by lazy { DeepLinkModel() }
    var currentUri: Uri? = null

    /**
     * 处理合同确认
     */
    fun handleContractConfirm(context: Context, type: String?, contractId: String?) {
        if (type == "contractConfirm") {
            // contractId fills the placeholder in the contract detail URL template before the web
            // view opens it.
            val url = String.format(ApiUrls.getContractDetailUrl(), contractId)
            IntentRouter.openWebView(context, url)
        }
    }

    fun handleDeepLink(uri: Uri) {
        // route may suspend on a network lookup, so it runs in the helper's own scope and the
        // caller returns at once.
        scope.launch {
            route(uri)
        }
    }

    private suspend fun route(uri: Uri) {
        // With no screen left (DeepLinkActivity has finished), the application context starts the next one.
        val context = ActivityProvider.getTopActivityOrApp()
        // The app's own product share link names them openType, productId and productCategory.
        val page = uri.getQueryParameter("page") ?: uri.getQueryParameter("openType")
        // Both namings give the same values: ?page=product_detail&key1=42 and
        // ?openType=product_detail&productId=42 both yield page product_detail and key1 42.
        val key1 = uri.getQueryParameter("key1") ?: uri.getQueryParameter("productId")
        val key2 = uri.getQueryParameter("key2") ?: uri.getQueryParameter("productCategory")
        val code = uri.getQueryParameter("code")

        // 检查 MainActivity 是否在栈中
        val isMainActivityOpened: Boolean = ActivityProvider.isActivityOpened(MainActivity::class.java.name)

        if (isMainActivityOpened) {
            // MainActivity 在栈中
            val isLogged = LoginManager.hasAccessToken()
            if (isLogged) {
                processLoggedInUri(context, code, page, key1, key2)
            } else {
                // currentUri records the link handed to the login screen, which also receives it
                // as intent data.
                currentUri = uri
                startLoginActivity(context, uri)
            }
        } else {
            // MainActivity 不在栈中
            currentUri = uri
            startLaunchActivity(context, uri)
        }
    }

    private suspend fun processLoggedInUri(
        context: Context,
        code: String?,
        page: String?,
        key1: String?,
        key2: String?
    ) {

        // A link without a code falls back to the page path, and with neither nothing opens.
        if (code.isNullOrEmpty()) {
            if (!page.isNullOrEmpty()) {
                openProductDetail(context = context, type = page, key1, key2)
            }
            return
        }

        val result = deepLinkModel.getDeepLinkBizData(code)
        result?.let {
            // Malformed JSON or a null parse result ends routing quietly instead of throwing
            // inside the coroutine.
            val data = runCatching { gson.fromJson(it, DeepLinkBizData::class.java) }.getOrNull() ?: return
            handleContractConfirm(context, data.businessType, data.businessCode)
        }
    }

    fun openProductDetail(context: Context, type: String?, key1: String?, key2: String?) {
        // Only the product_detail type opens a screen; any other page value is ignored.
        if (type == "product_detail") {
            IntentRouter.openProductionDetail(context, key1, key2)
        }
    }

    // 启动 LaunchActivity
    private fun startLaunchActivity(context: Context, uri: Uri?) {
        val intent = Intent(context, LaunchActivity::class.java).setData(uri)
        // Starting an activity from a non-activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK or Android throws.
        if (context !is Activity) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    // 启动 LoginActivity
    private fun startLoginActivity(context: Context, uri: Uri?) {
        val intent = Intent(context, LoginActivity::class.java).setData(uri)
        // Same new-task rule as startLaunchActivity, for the application context.
        if (context !is Activity) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }


}
