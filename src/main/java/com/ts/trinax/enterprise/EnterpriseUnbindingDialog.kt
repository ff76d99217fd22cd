/*
 * Shows a two-button confirmation dialog for one enterprise id and reports the user's choice
 * through the constructor callback. The caller passes the id to showForEnterprise, which stores it
 * before showing, and each button sends that stored id to the callback, with true for confirm and
 * false for cancel, before dismissing.
 */
package com.ts.trinax.enterprise

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.ui.binding.DialogSignOutConfirmBinding
import com.ts.trinax.R
import com.ts.trinax.base.BaseDialog
import app.ui.DensityUtils

class EnterpriseUnbindingDialog(context: Context, private val callback: (String, Boolean) -> Unit) :
    BaseDialog(context) {
    private val binding by lazy { DialogSignOutConfirmBinding.inflate(layoutInflater) }

    /**
     * Keeps its initial value unless showForEnterprise set it before the dialog was shown.
     */
    private var enterpriseId: String = ""

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getDialogHeight(): Int {
        // Height is a fixed 312 converted by DensityUtils.toPixels, while width wraps the content.
        return DensityUtils.toPixels(312)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.tvCancel.text = "否"
        binding.tvCancel.setOnClickListener { onCancelClick(it) }
        binding.tvConfirm.text = "是"
        binding.tvConfirm.setOnClickListener { onConfirmClick(it) }
        binding.tvContent.setText(R.string.enterprise_unbinding_tips)
    }

    fun showForEnterprise(enterpriseId: String) {
        try {
            // The id is stored before show() so that either button's callback carries it, and any
            // exception from show() is caught and ignored.
            this.enterpriseId = enterpriseId
            super.show()
        } catch (e: Exception) {

        }
    }

    private fun onConfirmClick(view: View) {
        callback.invoke(enterpriseId, true)
        dismiss()
    }

    private fun onCancelClick(view: View) {
        callback.invoke(enterpriseId, false)
        dismiss()
    }
}
