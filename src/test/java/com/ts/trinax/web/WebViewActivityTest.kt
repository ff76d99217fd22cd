/*
 * Robolectric tests for the H5 WebView activity, driven through Robolectric's WebView shadow. They
 * read the loaded URL, the last JavaScript run and the history from that shadow, and call the
 * WebView's clients and listeners directly. Each test then checks what the activity did: views
 * shown or hidden, dialogs, started activities, or calls back into the page. Permission prompts
 * are walked through their tips dialog first, and then the requested permissions are granted.
 */
package com.ts.trinax.web

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.ts.trinax.AppDriver
import com.ts.trinax.R
import com.ts.trinax.base.ApiUrls
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowDisplay

/** The H5 container, reached from the start through the login of a phone with no profile. */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {
    /**
     * JUnit builds a new instance of the class for every test method, so no test shares this with
     * another.
     */
    private val d = AppDriver()

    @Test
    fun loadsWithTimestampAndShowsTheErrorPageThatRetries() {
        val page = d.openCompleteInfoPage()
        val web = shadowOf(page.webView)
        // Only the prefix is checked, because the timestamp value changes from one load to the
        // next.
        assertTrue(web.lastLoadedUrl.startsWith(ApiUrls.getCompleteInfoUrl() + "?timestamp="))
        assertEquals("onResumePage()", web.lastEvaluatedJavascript)
        assertTrue(page.webView.settings.userAgentString.endsWith("CP6.TgzO"))
        // Entries have the form "METHOD /path -> status", so this shows the SMS-token login was
        // answered with 200.
        assertTrue(d.server.requestLog().contains("POST /sharedapi/login/sms/token -> 200"))

        // The request is a main-frame GET (see mainFrame below). A 502 on it must hide the WebView
        // and show the network-error text.
        web.webViewClient.onReceivedHttpError(page.webView, mainFrame(), WebResourceResponse("text/html", "utf-8", 502, "Bad Gateway", null, null))
        assertEquals(View.GONE, page.webView.visibility)
        assertTrue(d.texts().contains(page.getString(R.string.base_net_error_tips)))

        // The URL is kept so the retry can be told apart by its new timestamp.
        val firstUrl = web.lastLoadedUrl
        d.click(R.id.v_error)
        assertEquals(View.VISIBLE, page.webView.visibility)
        assertEquals(View.GONE, d.view<View>(R.id.v_error).visibility)
        assertNotEquals(firstUrl, web.lastLoadedUrl) // loaded again, with a new timestamp
    }

    @Test
    fun backGoesThroughThePageHistoryThenCloses() {
        val page = d.openCompleteInfoPage()
        // With two history entries, one step back is possible. The first press goes back inside
        // the page, and the second finds no earlier page and closes the activity.
        shadowOf(page.webView).pushEntryToHistory(shadowOf(page.webView).lastLoadedUrl)
        shadowOf(page.webView).pushEntryToHistory(ApiUrls.h5BaseUrl + "/completeInfo/step2")
        page.onBackPressed()
        assertEquals(1, shadowOf(page.webView).goBackInvocations)
        assertFalse(page.isFinishing)
        page.onBackPressed()
        assertTrue(page.isFinishing)
    }

    @Test
    fun fileChooserOpensThePickerWithThePagesMaxCountAfterThePermissionPrompt() {
        val page = d.openCompleteInfoPage()
        var chosen: Array<Uri>? = null
        page.bridge.setPhotoMaxCount(3)
        // Runs the tasks queued on the main looper, so the count set through the bridge is in
        // effect before the chooser opens.
        ShadowLooper.idleMainLooper()
        // The chooser parameters are null. The chosen Uris land in the local variable.
        shadowOf(page.webView).webChromeClient.onShowFileChooser(page.webView, ValueCallback { chosen = it }, null)
        // No picker opens until this tips dialog is confirmed and the permissions are granted.
        val tips = ShadowDialog.getLatestDialog() as PermissionTipsDialog
        assertEquals(page.getString(R.string.common_image_dialog_tips), tips.binding.tvContent.text.toString())
        tips.binding.tvConfirm.performClick()
        grantRequestedPermissions(page)

        assertTrue(shadowOf(page).nextStartedActivity.component!!.className.endsWith("PictureSelectorSupporterActivity"))
        val picker = SelectorProviders.getInstance().selectorConfig
        // The picker's shared config carries the count the page asked for.
        assertEquals(3, picker.maxSelectNum)
        // Stands in for the picker returning one image. Its path must reach the page's
        // ValueCallback as the single chosen Uri.
        picker.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { path = "content://media/external/images/1" }))
        assertEquals(Uri.parse("content://media/external/images/1"), chosen!!.single())
    }

    @Test
    fun downloadsGoToTheBrowser() {
        val page = d.openCompleteInfoPage()
        // The arguments are URL, user agent, content disposition, MIME type and length. The
        // ACTION_VIEW intent is then read from the application, not from the activity.
        shadowOf(page.webView).downloadListener.onDownloadStart("https://portalfile.company.example/a.pdf", "", "", "application/pdf", 10)
        val sent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, sent.action)
        assertEquals("https://portalfile.company.example/a.pdf", sent.dataString)
    }

    @Test
    fun aPageOpenedWithOptionsShowsItsBarAndLoadingAndGetsCameraAndMicrophone() {
        val page = d.openCompleteInfoPage()
        // prefix true joins the URL to h5BaseUrl. isShowNav shows the title bar, showNativeLoading
        // keeps the loading dialog up until the page finishes, and needShowFeedbackButton false
        // leaves out iv_ai_service.
        page.bridge.toNewPage("""{"url":"/identity-auth","prefix":true,"isShowNav":true,"showNativeLoading":true,
            "needCameraPermission":true,"needShowFeedbackButton":false}""")
        val face = d.settle(1).front as WebViewActivity
        assertTrue(shadowOf(face.webView).lastLoadedUrl.startsWith(ApiUrls.h5BaseUrl + "/identity-auth?timestamp="))
        assertEquals(View.VISIBLE, face.findViewById<View>(R.id.title).visibility)
        assertTrue(face.loadingDialog.isShowing)
        // The page finishing is what dismisses the native loading dialog.
        shadowOf(face.webView).webViewClient.onPageFinished(face.webView, shadowOf(face.webView).lastLoadedUrl)
        assertFalse(face.loadingDialog.isShowing)
        assertEquals(null, face.findViewById(R.id.iv_ai_service))

        var granted: Array<String>? = null
        // A hand-made request that asks for camera and microphone and records what is granted.
        shadowOf(face.webView).webChromeClient.onPermissionRequest(object : PermissionRequest() {
            override fun getOrigin() = Uri.parse(ApiUrls.h5BaseUrl)
            override fun getResources() = arrayOf(RESOURCE_VIDEO_CAPTURE, RESOURCE_AUDIO_CAPTURE)
            override fun grant(resources: Array<String>) { granted = resources }
            override fun deny() {}
        })
        val tips = ShadowDialog.getLatestDialog() as PermissionTipsDialog
        assertEquals(face.getString(R.string.camera_permission_dialog_tips), tips.binding.tvContent.text.toString())
        tips.binding.tvConfirm.performClick()
        grantRequestedPermissions(face)
        // Both resources must be granted, in the order they were asked for.
        assertEquals(listOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE, PermissionRequest.RESOURCE_AUDIO_CAPTURE), granted?.toList())
    }

    @Test
    fun keyboardChangesAreToldToThePageAndItsHeightKept() {
        val page = d.openCompleteInfoPage()
        val content = page.findViewById<View>(android.R.id.content)
        // Shrinking the display below the content's height by 200 px makes the gap read as a 200
        // px keyboard.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(content.height - 200) // the keyboard takes 200 px
        // The layout pass is dispatched by hand so the activity's global-layout listener measures
        // again.
        content.viewTreeObserver.dispatchOnGlobalLayout()
        // The expected ratio 0.42553192 equals 200 / 470, as a Float.
        assertEquals("""onKeyboardVisibilityChanged({"visible":true,"keyboardHeight":200,"keyboardHeightRatio":0.42553192})""",
            shadowOf(page.webView).lastEvaluatedJavascript)
        assertEquals(200, page.bridge.getKeyboardHeight())
    }

    companion object {
        /**
         * The request is marked as the main frame for the complete-info URL, the kind of failure
         * the first test expects to bring up the error page.
         */
        fun mainFrame() = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(ApiUrls.getCompleteInfoUrl())
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
        }
    }
}
