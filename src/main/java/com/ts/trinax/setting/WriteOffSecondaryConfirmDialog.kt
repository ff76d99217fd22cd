/*
 * Second confirmation dialog: it reports true for confirm and false for cancel through callback,
 * then dismisses itself.
 */
package com.ts.trinax.setting

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import app.ui.DensityUtils
import app.ui.binding.DialogWriteOffSecondaryConfirmBinding
import com.ts.trinax.base.BaseDialog

class WriteOffSecondaryConfirmDialog(
    context: Context,
    private val callback: (Boolean) -> Unit
): BaseDialog(context) {
    private val binding: DialogWriteOffSecondaryConfirmBinding by lazy {
        DialogWriteOffSecondaryConfirmBinding.inflate(layoutInflater)
    }

    /**
     * A fixed width of 312 is passed through DensityUtils.toPixels, matching the other
     * confirmation dialogs, and the height wraps the content.
     */
    override fun getDialogWidth(): Int = DensityUtils.toPixels(312)

    override fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // callback runs before dismiss, and in WriteOffConfirmDialog it is what closes the first
        // dialog.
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
