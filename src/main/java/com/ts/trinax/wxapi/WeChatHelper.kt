/*
 * Wraps the WeChat Open SDK for sharing content and opening mini programs. One IWXAPI in the
 * companion object is created lazily by ensureRegistered, which handleWeChatIntent and both share
 * methods call first. The two launch methods send only if an earlier call has already set it.
 * Share methods check that WeChat is installed, build a WXMediaMessage around a mini program or
 * webpage object with a compressed thumbnail, and send it with a timestamped transaction, whose
 * result arrives in WXEntryActivity. The confirm methods show a PermissionTipsDialog over an
 * Activity and act only when the user agrees.
 */
package com.ts.trinax.wxapi

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.ts.trinax.R
import com.ts.trinax.base.ApiUrls
import com.ts.trinax.debug.EnvironmentConfig
import com.ts.trinax.web.PermissionTipsDialog
import app.ui.ActivityProvider
import app.ui.ToastHelper
import java.io.ByteArrayOutputStream

abstract class WeChatHelper {

    companion object {

        private val appId = "YOUR_WECHAT_APP_ID"

        /**
         * Null until ensureRegistered runs; while null, every sendReq and handleIntent call here
         * is skipped.
         */
        private var api: IWXAPI? = null

        /**
         * 检查微信是否已安装。
         */
        fun isWeChatInstalled(context: Context): Boolean {
            // Looks the package up by name, so only a NameNotFoundException counts as not
            // installed.
            val pm = context.packageManager
            return try {
                pm.getPackageInfo("com.tencent.mm", PackageManager.GET_ACTIVITIES)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }

        /**
         * 首次调用时注册 AppId 到微信。
         */
        @Synchronized
        fun ensureRegistered(context: Context) {
            // Together with @Synchronized, this check makes registration run once per process even
            // when several threads call in.
            if (api != null) return
            // The application context keeps the API object and the receiver from holding a
            // short-lived Activity.
            val appContext = context.applicationContext
            api = WXAPIFactory.createWXAPI(appContext, appId, true)
            api?.registerApp(appId)
            // Whenever WeChat broadcasts this action, the receiver registers the app id again on
            // the same api object.
            val filter = IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")
            appContext.registerReceiver(object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    api?.registerApp(appId)
                }
            }, filter)
        }

        /**
         * 在 Activity 的 onCreate 和 onNewIntent 中调用，处理微信回调。
         */
        fun handleWeChatIntent(context: Context, intent: Intent, handler: IWXAPIEventHandler): Boolean {
            ensureRegistered(context)
            // Comparing with true turns a null api into false, and false makes WXEntryActivity
            // finish.
            return api?.handleIntent(intent, handler) == true
        }

        // ==================== 网页内容分享 ====================

        /**
         * 通过微信小程序分享内容。
         */
        fun shareMiniProgramContent(
            context: Context,
            id: String,
            title: String,
            summary: String,
            cover: Bitmap
        ): Boolean {
            ensureRegistered(context)
            if (!isWeChatInstalled(context)) {
                ToastHelper.showToast(R.string.base_wechat_tips)
                return false
            }

            // The id is URL-encoded in both the webpage URL and the mini program path, so
            // characters such as / or & in it cannot change the path or query.
            val webpageUrl = "${ApiUrls.h5BaseUrl}/content/${Uri.encode(id)}"
            val miniProgram = WXMiniProgramObject().apply {
                this.webpageUrl = webpageUrl
                userName = "YOUR_CONTENT_MINI_PROGRAM_USERNAME"
                path = "pages/webviewCustom/webview?contentId=${Uri.encode(id)}"
                // 0：正式版，2：体验版
                miniprogramType = if (EnvironmentConfig.getDefaultEnvironment() == "prd") {
                    WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE
                } else {
                    WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW
                }
            }

            // 缩放封面图到 5:4 比例，JPEG 压缩到 128KB 以内
            val scaledCover = Bitmap.createScaledBitmap(cover, 320, 256, true)
            val thumbStream = ByteArrayOutputStream()
            var quality = 90
            // Each pass clears the stream and compresses at 90, 80, and so on down to 10. That is
            // at most nine passes, and after the pass at 10 the loop ends whatever the size,
            // because quality has reached 0.
            do {
                thumbStream.reset()
                scaledCover.compress(Bitmap.CompressFormat.JPEG, quality, thumbStream)
                quality -= 10
            } while (thumbStream.size() > 128 * 1024 && quality >= 10)
            // createScaledBitmap can return the source itself when the size already matches, so
            // only a new copy is recycled and the caller's cover survives.
            if (scaledCover !== cover) scaledCover.recycle()

            val message = WXMediaMessage(miniProgram).apply {
                this.title = title.take(200)
                this.description = summary.take(500)
                thumbData = thumbStream.toByteArray()
            }

            val req = SendMessageToWX.Req().apply {
                transaction = appendTimestamp("content")
                this.message = message
                // WXSceneSession sends to a single chat.
                scene = SendMessageToWX.Req.WXSceneSession
            }
            // True means the request was handed to WeChat, not that the share succeeded.
            return api?.sendReq(req) ?: false
        }

        /**
         * 分享网页链接到微信。
         */
        fun shareWebpage(
            context: Context,
            url: String,
            title: String,
            description: String,
            thumbBitmap: Bitmap?,
            isTimeline: Boolean
        ) {
            // Exceptions from scaling, compressing or sending end here as a toast with the
            // exception text; callers get no result either way.
            try {
                ensureRegistered(context)
                if (!isWeChatInstalled(context)) {
                    ToastHelper.showToast(R.string.base_wechat_tips)
                    return
                }

                val webpage = WXWebpageObject().apply { webpageUrl = url }
                val message = WXMediaMessage(webpage).apply {
                    this.title = title
                    this.description = description
                    if (thumbBitmap != null) {
                        // The thumbnail is forced to 150 by 150 and stored as PNG; false leaves
                        // the scaled bitmap unrecycled.
                        val thumb = Bitmap.createScaledBitmap(thumbBitmap, 150, 150, true)
                        thumbData = compressToPng(thumb, false)
                    }
                }

                val req = SendMessageToWX.Req().apply {
                    transaction = appendTimestamp("webpage")
                    this.message = message
                    // isTimeline selects Moments instead of a single chat.
                    scene = if (isTimeline) SendMessageToWX.Req.WXSceneTimeline
                    else SendMessageToWX.Req.WXSceneSession
                }

                api?.sendReq(req)
            } catch (e: Exception) {
                ToastHelper.showToastText("分享错误：$e")
            }
        }

        /**
         * 带权限提示后分享网页到微信。
         */
        fun confirmAndShareUrl(
            context: Context,
            message: String?,
            url: String,
            title: String,
            description: String,
            thumbBitmap: Bitmap?,
            isTimeline: Boolean
        ) {
            if (!isWeChatInstalled(context)) {
                ToastHelper.showToast(R.string.base_wechat_tips)
                return
            }

            // 取不到当前 Activity 时沿用传入的 context
            val activity = try {
                ActivityProvider.current()
            } catch (e: Exception) {
                context
            }
            if (activity !is Activity) return

            PermissionTipsDialog(activity, message) { ok ->
                if (ok) {
                    // The original context is passed on, and shareWebpage repeats the install
                    // check and registers before sending.
                    shareWebpage(context, url, title, description, thumbBitmap, isTimeline)
                }
            }.show()
        }

        /**
         * 带权限提示后启动小程序。
         */
        fun confirmAndGotoMiniProgram(context: Context, message: String?, target: String) {
            if (!isWeChatInstalled(context)) {
                ToastHelper.showToast(R.string.base_wechat_tips)
                return
            }

            // 取不到当前 Activity 时沿用传入的 context
            val activity = try {
                ActivityProvider.current()
            } catch (e: Exception) {
                context
            }
            if (activity !is Activity) return

            // This path never calls ensureRegistered, so a launch reaches WeChat only if api was
            // set by an earlier call.
            PermissionTipsDialog(activity, message) { ok ->
                if (ok) {
                    // Targets other than these two strings are only logged.
                    when (target) {
                        "tianhecha" -> launchTianhechaMiniProgram()
                        "zhizuntang" -> launchZhizuntangMiniProgram()
                        else -> Log.w("WeChatHelper", "Unknown miniprogram target: $target")
                    }
                }
            }.show()
        }

        // ==================== 小程序跳转 ====================

        fun launchTianhechaMiniProgram() {
            val req = WXLaunchMiniProgram.Req().apply {
                userName = "YOUR_TIANHECHA_MINI_PROGRAM_USERNAME"
                // Both launch methods always open the release build, unlike
                // shareMiniProgramContent, where the environment decides.
                miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
            }
            api?.sendReq(req)
        }

        fun launchZhizuntangMiniProgram() {
            val req = WXLaunchMiniProgram.Req().apply {
                userName = "YOUR_ZHIZUNTANG_MINI_PROGRAM_USERNAME"
                miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
            }
            api?.sendReq(req)
        }

        // ==================== 工具方法 ====================

        /**
         * Bitmap 压缩为 PNG 字节数组。
         */
        fun compressToPng(bitmap: Bitmap, shouldRecycle: Boolean): ByteArray {
            val output = ByteArrayOutputStream()
            // PNG is lossless, and Android ignores the quality value for it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
            // Recycling makes the bitmap unusable for the caller, so pass true only for a bitmap
            // nothing else draws.
            if (shouldRecycle) {
                bitmap.recycle()
            }
            val result = output.toByteArray()
            output.close()
            return result
        }

        /**
         * 给基础值追加时间戳，用于生成唯一 transaction。
         */
        fun appendTimestamp(baseValue: String?): String {
            // The result is the base followed by the current milliseconds, e.g. "webpage" plus the
            // time. Two calls in the same millisecond with the same base give equal values, and a
            // null base yields the time alone.
            val time = System.currentTimeMillis().toString()
            return if (baseValue == null) time else baseValue + time
        }

        /**
         * 将 Drawable 转为 Bitmap。
         */
        fun drawableToBitmap(drawable: Drawable): Bitmap {
            return if (drawable is BitmapDrawable) {
                // This returns the drawable's own bitmap, shared with it rather than copied.
                drawable.bitmap // 直接强转
            } else {
                // 创建位图并绘制 Drawable
                val bitmap = Bitmap.createBitmap(
                    drawable.intrinsicWidth.coerceAtLeast(1),
                    drawable.intrinsicHeight.coerceAtLeast(1),
                    Bitmap.Config.ARGB_8888
                )
                // Width and height below 1, such as the -1 of a drawable without intrinsic size,
                // were raised to 1, so such a drawable is drawn into a 1 by 1 bitmap.
                val canvas = Canvas(bitmap)
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
                bitmap
            }
        }

        /**
         * 加载资源 ID 对应的 Drawable 并转为 Bitmap。
         */
        fun loadBitmapResource(context: Context, resId: Int): Bitmap {
            // With a null theme, theme attributes inside the drawable are not resolved.
            val drawable = context.resources.getDrawable(resId, null)
            return drawableToBitmap(drawable)
        }

        /**
         * 返回 H5 下载页地址。
         */
        fun getDownloadPageUrl(): String {
            // Shares ApiUrls.h5BaseUrl with the content link built in shareMiniProgramContent.
            return "${ApiUrls.h5BaseUrl}/download"
        }
    }
}
