/*
 * Shows a modal consent dialog with agree and disagree buttons over a dimmed backdrop, plus a
 * policy sentence in which two phrases are tappable links. Each button reports its choice to the
 * callback and then dismisses. setupPolicyText finds the link phrases inside the full string and
 * attaches underline, colour and click spans before handing the text to the TextView.
 */
package com.ts.trinax.login.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import com.ts.trinax.R
import app.ui.binding.PolicyDialogBinding
import app.ui.DensityUtils
import app.ui.IntentRouter

class PolicyDialog(
    context: Context,
    private val agreeOnly: Boolean = false,
    private val callback: (Boolean) -> Unit
) : AppCompatDialog(context) {

    private val binding by lazy { PolicyDialogBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requesting a window feature has to happen before setContentView below; Android rejects
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        window?.setDimAmount(0.6f) // 设置灰色蒙层

        // The width is fixed at DensityUtils.toPixels(312) and the height wraps the content. The
        // edited attributes are assigned back to the window so they take effect, and window!!
        // throws if the dialog has no window.
        window!!.attributes.apply {
            width = DensityUtils.toPixels(312)
            height = WindowManager.LayoutParams.WRAP_CONTENT
            window?.attributes = this
        }

        setContentView(binding.root)

        // agreeOnly only relabels the agree button; the disagree button stays and still reports
        // false.
        if (agreeOnly) {
            binding.agreeText.text = "同意"
        }

        binding.agreeText.setOnClickListener {
            onAgreeClick(it)
        }

        binding.disagreeText.setOnClickListener {
            onDisagreeClick(it)
        }

        setupPolicyText()
    }

    /**
     * The callback runs before dismiss, so it fires while the dialog is still showing.
     */
    private fun onAgreeClick(view: View) {
        callback(true)
        dismiss()
    }

    private fun onDisagreeClick(view: View) {
        callback(false)
        dismiss()
    }

    fun setupPolicyText() {
        val fullText = context.getString(R.string.login_privacy_policy_and_user_agreement)
        val privacyStr = context.getString(R.string.login_privacy_policy_str)
        val userAgreementStr = context.getString(R.string.login_user_agreement_str)

        val spannable = SpannableString(fullText)

        // Both link phrases must occur inside fullText, and only the first occurrence of each is
        // linked; the end index is the start plus the phrase length, for example 5 + 4 = 9.
        val privacyStart = fullText.indexOf(privacyStr)
        val privacyEnd = privacyStart + privacyStr.length
        val agreementStart = fullText.indexOf(userAgreementStr)
        val agreementEnd = agreementStart + userAgreementStr.length

        // 下划线 + 点击跳转隐私政策
        spannable.setSpan(
            UnderlineSpan(),
            privacyStart,
            privacyEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // super.updateDrawState applies the default link styling, then the colour is replaced with
        // a fixed blue.
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                IntentRouter.openLegalPage(context)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#008BD6")
            }
        }, privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 下划线 + 点击跳转用户协议
        spannable.setSpan(
            UnderlineSpan(),
            agreementStart,
            agreementEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The user-agreement range opens IntentRouter.openAboutUs, not the legal page used by the
        // privacy range.
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                IntentRouter.openAboutUs(context)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#008BD6")
            }
        }, agreementStart, agreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpans, so
        // onClick would never run.
        binding.privacyText.movementMethod = LinkMovementMethod.getInstance()
        binding.privacyText.text = spannable
    }
}
