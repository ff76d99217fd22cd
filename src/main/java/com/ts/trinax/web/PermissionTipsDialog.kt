/*
 * Shows a message with cancel and confirm buttons in a dialog of fixed width and content height,
 * and reports the choice through the callback: true on confirm, false on cancel. A null message is
 * shown as empty text.
 */
package com.ts.trinax.web

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.ts.trinax.base.BaseDialog
import app.ui.binding.DialogSignOutConfirmBinding
import app.ui.DensityUtils

/**
 * 【功能描述】 权限不足提示弹窗
 * 【函数列表】
 *   - getWidth():获取弹窗宽度
 *   - onCreate():初始化弹窗(UI)
 *   - onConfirmClicked(): 确认按钮点击事件
 *   - onCancelClicked(): 取消按钮点击事件
 */
open class PermissionTipsDialog(
    context: Context,
    private val message: String?,
    private val callback: (isSuccess: Boolean) -> Unit // 这里的 bool 标识是否做下一步
) : BaseDialog(context) {
    // -------------------- property --------------------
    val binding by lazy { DialogSignOutConfirmBinding.inflate(layoutInflater) }

    // -------------------- override --------------------
    override fun getDialogHeight(): Int = WindowManager.LayoutParams.WRAP_CONTENT
    override fun getDialogWidth(): Int = DensityUtils.toPixels(312)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.run {
            // The binding is inflated lazily on this first access and set as the content before
            // its views are filled in.
            setContentView(root)

            tvCancel.text = "取消"
            tvCancel.setOnClickListener { onCancelClicked(it) }

            tvConfirm.text = "确认"
            tvConfirm.setOnClickListener { onConfirmClicked(it) }

            tvContent.text = message ?: ""
        }
    }

    // -------------------- function --------------------
    private fun onConfirmClicked(view: View) {
        // Dismisses before invoking, so the dialog is already closing when the caller acts on the
        // result; cancel keeps the same order.
        dismiss()
        callback.invoke(true)
    }

    private fun onCancelClicked(view: View) {
        dismiss()
        callback.invoke(false)
    }

}
