package com.ts.trinax.base

import android.os.Bundle
import android.view.MotionEvent

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.loading.LoadingCallback

import com.gyf.immersionbar.ImmersionBar
import com.ts.trinax.ai_service.AiServiceFloatingController
import com.ts.trinax.base.ui.LoadingDialog
import com.ts.trinax.feedback.FeedbackDialog
import com.ts.trinax.feedback.FeedbackViewModel
import com.ts.trinax.login.LoginManager
import com.ts.trinax.mine.MineViewModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseActivity : AppCompatActivity(), LoadingCallback {

    // MineViewModel 延迟初始化
    val mineViewModel by lazy { ViewModelProvider(this).get(MineViewModel::class.java) }

    // 意见反馈 ViewModel
    val feedbackViewModel by lazy { ViewModelProvider(this).get(FeedbackViewModel::class.java) }

    // Loading 弹框
    val loadingDialog by lazy { LoadingDialog(this) }

    val feedbackDialog by lazy {
        // Only a submit with non-blank content is sent. Cancelling, or submitting whitespace, does
        // nothing.
        FeedbackDialog(this) { content, isSubmit ->
            if (isSubmit && content.isNotBlank()) {
                feedbackViewModel.submit(content)
            }
        }
    }
    val aiServiceFloatingController by lazy {
        // Passed as a lambda so the controller asks for visibility each time it needs it, picking
        // up subclass overrides.
        AiServiceFloatingController(this) {
            needShowAiServiceButton()
        }
    }

    // 是否需要显示反馈按钮（子类可覆写）
    open fun needShowFeedbackButton(): Boolean = true

    /**
     * Follows the feedback button by default, so hiding feedback also hides the AI button unless
     * this is overridden too.
     */
    open fun needShowAiServiceButton(): Boolean = needShowFeedbackButton()

    open fun needRequestUserInfo(): Boolean = true

    open fun handlerBusinessPermissions() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        configureImmersionBar()
        super.onCreate(savedInstanceState)
        val actionBar = supportActionBar
        actionBar?.hide()

        // Permissions are handled once now with current data, and again each time user info is
        // updated.
        if (needRequestUserInfo()) {
            mineViewModel.userInfoLiveData.observe(this) {
                handlerBusinessPermissions()
            }

            handlerBusinessPermissions()
        }

        // The refresh runs 50 ms later in lifecycleScope, so it is dropped if the activity is
        // destroyed first.
        lifecycleScope.launch {
            delay(50)
            refreshAiServiceButton()
        }
    }

    open fun configureImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
    }

    override fun onResume() {
        super.onResume()
        // User info is fetched again on every resume, but only when an access token exists.
        if (needRequestUserInfo() && LoginManager.hasAccessToken()) {
            mineViewModel.getUserInfo()
        }
        refreshAiServiceButton()
    }

    override fun onPause() {
        aiServiceFloatingController.reset()
        super.onPause()
    }

    override fun onDestroy() {
        aiServiceFloatingController.hide()
        super.onDestroy()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Returning true consumes the event, so no view receives it and the controller is not
        // told.
        if (LoginManager.isLogoutPending()) {
            return true
        }
        // The controller sees every touch before normal dispatch, whatever view it lands on.
        aiServiceFloatingController.onOuterTouch(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onBackPressed() {
        if (LoginManager.isLogoutPending()) {
            return
        }
        super.onBackPressed()
    }

    /**
     * 显示反馈弹框
     */
    fun showFeedback() {
        // The isShowing check prevents a second show, and any exception from show is swallowed.
        try {
            if (!feedbackDialog.isShowing) {
                feedbackDialog.show()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 隐藏反馈弹框
     */
    fun hideFeedback() {
        try {
            if (feedbackDialog.isShowing) {
                feedbackDialog.dismiss()
            }
        } catch (e: Exception) {
        }
    }
    /**
     * 显示 Loading 弹框
     */
    fun showLoading() {
        try {
            if (!loadingDialog.isShowing) {
                loadingDialog.show()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 隐藏 Loading 弹框
     */
    fun hideLoading() {
        try {
            if (loadingDialog.isShowing) {
                loadingDialog.dismiss()
            }
        } catch (e: Exception) {
        }
    }

    override fun setLoading(isLoading: Boolean) {
        // Maps the LoadingCallback flag onto the loading dialog.
        if (isLoading) showLoading() else hideLoading()
    }

    override fun dismissLoading() = hideLoading()

    fun refreshAiServiceButton() {
        aiServiceFloatingController.refreshVisibility()
    }

    fun onAiServiceWebVerticalScroll() {
        // Reached from ScrollBridge on the UI thread when the page scrolls vertically.
        aiServiceFloatingController.expandIfResumed()
    }
}
