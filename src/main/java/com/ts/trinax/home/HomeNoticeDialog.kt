/*
 * Shows one notice text in a dialog of fixed height with a single button. Pressing the button
 * reports the notice type to the caller and closes the dialog. The button label depends on the
 * type: the agreement-confirm label for "DISCLAIMER" and the order-caution label for anything
 * else.
 */
package com.ts.trinax.home

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.ui.DensityUtils
import app.ui.binding.DialogOrderCautionBinding
import com.ts.trinax.R
import com.ts.trinax.base.BaseDialog

class HomeNoticeDialog(
    activity: Context,
    private val clickListener: (String) -> Unit = { },
) : BaseDialog(activity) {
    private val binding by lazy { DialogOrderCautionBinding.inflate(layoutInflater) }
    // Set noticeContent and noticeType before show(). onStart reads them on every show, as
    // HomeFragment reuses one dialog for both notices.
    var noticeContent: String? = null
    // Only the exact value "DISCLAIMER" selects the agreement label. A null, empty or any other
    // value gets the order-caution label.
    var noticeType: String? = null
    // Height is 312 converted to pixels by DensityUtils.toPixels, while the width follows the
    // content.
    override fun getDialogHeight(): Int {
        return DensityUtils.toPixels(312)
    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.tvCancel.setOnClickListener {
            onConfirmClick(it)
        }
        setOnDismissListener {
            onDismiss(it)
        }
    }

    override fun onStart() {
        super.onStart()
        // For example, a type of "DISCLAIMER" shows the agreement-confirm text, while "NOTICE" or
        // null shows the order-caution text.
        if (noticeType == "DISCLAIMER") {
            binding.tvCancel.text = context.getString(R.string.dialog_agreement_confirm_btn)
        } else {
            binding.tvCancel.text = context.getString(R.string.dialog_order_caution_btn)
        }
        // A null noticeContent leaves the content view empty.
        binding.tvContent.text = noticeContent
    }

    private fun onDismiss(di: DialogInterface) {
    }

    private fun onConfirmClick(it: View) {
        // A null type is sent as an empty string, so the listener never receives null.
        clickListener(noticeType ?: "")
        dismiss()
    }
}
