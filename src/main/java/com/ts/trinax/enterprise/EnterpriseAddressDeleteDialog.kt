/*
 * Asks the user to confirm deleting an enterprise address, reusing the sign-out confirm layout
 * with the delete message put in. Each button reports the choice through confirmCallback, false
 * for cancel and true for confirm, and then dismisses the dialog.
 */
package com.ts.trinax.enterprise

import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import com.ts.trinax.R
import com.ts.trinax.base.BaseDialog
import app.ui.binding.DialogSignOutConfirmBinding
import app.ui.toPx

class EnterpriseAddressDeleteDialog(
    context: Context,
    private val confirmCallback: (Boolean) -> Unit,
) : BaseDialog(context) {

    private val binding: DialogSignOutConfirmBinding by lazy {
        DialogSignOutConfirmBinding.inflate(layoutInflater)
    }

    override fun getDialogWidth() = WindowManager.LayoutParams.WRAP_CONTENT

    /**
     * The height is 312 passed through toPx; the width wraps the content.
     */
    override fun getDialogHeight() = 312.toPx

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.tvCancel.setOnClickListener {
            confirmCallback(false)
            dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            confirmCallback(true)
            dismiss()
        }
        binding.tvContent.setText(R.string.enterprise_address_delete_tips)
    }
}
