/*
 * Tests the floating AI service button and the feedback dialog on the complete-info page, which
 * openCompleteInfoPage reaches. The button test drives the page by hand: finishing the load
 * injects the scroll script, calling the TrinaxAiScroll bridge stands in for a scroll, and a touch
 * on the page collapses the button again. Each drawable check compares resource ids.
 */
package com.ts.trinax.web

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.ts.trinax.AppDriver
import com.ts.trinax.R
import com.ts.trinax.TestBackend
import com.ts.trinax.ai_service.AiServiceWebScrollObserver
import com.ts.trinax.base.ApiUrls
import com.ts.trinax.feedback.FeedbackDialog
import com.ts.trinax.mine.UserInfoCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The AI service button and the feedback form on the complete-info page, reached from the start. */
@RunWith(RobolectricTestRunner::class)
class AiServiceAndFeedbackTest {
    private val d = AppDriver()

    /**
     * createdFromResId gives the resource the drawable was loaded from.
     */
    private fun ImageView.shows() = shadowOf(drawable).createdFromResId

    @Test
    fun aiServiceButtonExpandsOnScrollCollapsesOnOuterTouchAndOpensTheAiServicePage() {
        val page = d.openCompleteInfoPage()
        val button = d.view<ImageView>(R.id.iv_ai_service)
        assertEquals(View.VISIBLE, button.visibility)
        assertEquals(R.drawable.ai_service_collapsed, button.shows())
        assertEquals(page.getString(R.string.ai_service_entry_description), button.contentDescription)

        // Pages don't run under Robolectric, so onPageFinished is invoked directly.
        shadowOf(page.webView).webViewClient.onPageFinished(page.webView, shadowOf(page.webView).lastLoadedUrl)
        assertEquals(AiServiceWebScrollObserver.SCROLL_SCRIPT, shadowOf(page.webView).lastEvaluatedJavascript)
        (shadowOf(page.webView).getJavascriptInterface("TrinaxAiScroll") as AiServiceWebScrollObserver.ScrollBridge).onVerticalScroll()
        // Runs the posted change so the new drawable is set.
        ShadowLooper.idleMainLooper()
        assertEquals(R.drawable.ai_service_idle_greeting, button.shows())
        // An ACTION_DOWN at (1, 1) on the page collapses the button.
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertEquals(R.drawable.ai_service_collapsed, button.shows())

        d.click(R.id.iv_ai_service)
        val ai = d.front as WebViewActivity
        // The AI page's URL carries a timestamp parameter, and the AI page has no AI button of its
        // own.
        assertTrue(shadowOf(ai.webView).lastLoadedUrl.startsWith(ApiUrls.getAiServiceUrl() + "?timestamp="))
        assertNull(ai.findViewById(R.id.iv_ai_service))
    }

    @Test
    fun feedbackRefusesEmptyTextCountsWordsAndIsSubmitted() {
        val page = d.openCompleteInfoPage()
        page.showFeedback()
        val dialog = ShadowDialog.getLatestDialog() as FeedbackDialog
        // Submitting empty text is refused with a toast, and the dialog stays open.
        dialog.findViewById<View>(R.id.tv_submit)!!.performClick()
        assertEquals(page.getString(R.string.feedback_input_empty_tips), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)

        // nanoTime makes the text unique, so single finds this run's entry among all stored
        // feedback.
        val text = "The H5 page scrolls slowly " + System.nanoTime()
        dialog.findViewById<EditText>(R.id.et_feedback)!!.setText(text)
        // The counter shows the current length out of 500.
        assertEquals("${text.length}/500", dialog.findViewById<TextView>(R.id.tv_words_count)!!.text.toString())
        dialog.findViewById<View>(R.id.tv_submit)!!.performClick()
        // Submission is asynchronous, so the test waits for the success toast.
        TestBackend.idleUntil { ShadowToast.getTextOfLatestToast() == page.getString(R.string.feedback_submit_success) }
        val stored = d.server.state().feedbacks.single { it["feedbackContent"] == text }
        // The feedback is stored under the logged-in user's id.
        assertEquals(d.server.userIdByMobile(UserInfoCache.getUserInfo()!!.mobile), stored["userId"])
    }
}
