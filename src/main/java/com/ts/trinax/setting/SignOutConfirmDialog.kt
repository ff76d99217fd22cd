/*
 * A fixed-width confirmation dialog that reports the user's choice through callback, true for
 * confirm and false for cancel, then dismisses itself.
 */
package com.ts.trinax.setting

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import app.ui.DensityUtils
import app.ui.binding.DialogSignOutConfirmBinding
import com.ts.trinax.base.BaseDialog

class SignOutConfirmDialog(
    context: Context,
    private val callback: (Boolean) -> Unit
): BaseDialog(context) {
    private val binding: DialogSignOutConfirmBinding by lazy {
        DialogSignOutConfirmBinding.inflate(layoutInflater)
    }

    /**
     * 312 is converted by DensityUtils.toPixels, and the height wraps the content.
     */
    override fun getDialogWidth(): Int = DensityUtils.toPixels(312)

    override fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // callback runs before dismiss and is private, so closing the dialog any other way reports
        // nothing.
        binding.tvCancel.setOnClickListener {
            callback(false)
            dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            callback(true)
            dismiss()
        }
    }
}
