/*
 * Dialog telling the user that the requested amount was adjusted to a whole number of slices, and
 * showing the given slice count and total. Its width is 312 converted by DensityUtils, and its
 * height wraps the content. Cancel sends false to cancelCallback and then dismisses. The dismiss
 * listener set in onCreate calls dismissCallback on any dismissal.
 */
package com.ts.trinax.order

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import app.ui.binding.DialogOrderCautionBinding
import com.ts.trinax.base.BaseActivity
import com.ts.trinax.base.BaseDialog
import app.ui.DensityUtils

class OrderCautionDialog(
    activity: BaseActivity,
    private val sliceCount: String?,
    private val totalWeight: String?,
    private val dismissCallback: DismissCallback?,
    private val cancelCallback: ((Boolean) -> Unit)?
) : BaseDialog(activity) {

    private val binding: DialogOrderCautionBinding by lazy {
        DialogOrderCautionBinding.inflate(layoutInflater)
    }

    override fun getDialogWidth(): Int {
        return DensityUtils.toPixels(312)
    }

    override fun getDialogHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.tvCancel.setOnClickListener(::onCancelClick)

        // A null count or total appears in the message as the text null, because Kotlin string
        // templates print null values that way.
        binding.tvContent.text = "您输入的需求量不能换算成整数的片数量，" +
                "已为您自动调整为：$sliceCount 片，共计$totalWeight W。"

        this.setOnDismissListener(::onDismissed)
    }

    private fun onCancelClick(view: View) {
        // This runs before dismiss, so cancelCallback always fires ahead of dismissCallback.
        cancelCallback?.invoke(false)
        this.dismiss()
    }

    private fun onDismissed(dialog: DialogInterface) {
        dismissCallback?.onDismiss()
    }

    fun interface DismissCallback {
        fun onDismiss()
    }

}
