/*
 * First step of a two-step confirmation. Cancel reports false and closes, while confirm opens
 * WriteOffSecondaryConfirmDialog and reports true only after that second dialog is confirmed.
 */
package com.ts.trinax.setting

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import app.ui.DensityUtils
import app.ui.binding.DialogWriteOffBinding
import com.ts.trinax.base.BaseDialog

class WriteOffConfirmDialog(
    private val activity: Activity,
    private val callback: (Boolean) -> Unit
): BaseDialog(activity) {
    private val binding: DialogWriteOffBinding by lazy {
        DialogWriteOffBinding.inflate(layoutInflater)
    }

    override fun getDialogWidth(): Int = DensityUtils.toPixels(312)

    override fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.tvCancel.setOnClickListener {
            callback(false)
            dismiss()
        }
        // This dialog stays open behind the second one. Confirming there calls callback(true) and
        // dismisses this dialog, while cancelling there only closes the second dialog and reports
        // nothing here.
        binding.tvConfirm.setOnClickListener {
            WriteOffSecondaryConfirmDialog(activity) {confirm->
                if (confirm){
                    callback(true)
                    dismiss()
                }
            }.show()
        }
    }
}
