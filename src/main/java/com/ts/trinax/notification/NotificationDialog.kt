/*
 * Dialog that asks the user about notifications and reports the choice to an optional listener
 * before it closes. Showing it stores the current time through NotificationReminder, and the
 * 24-hour check reads that time. The never-remind button stores the skip marker and then passes
 * false. The turn-on button passes true. The close icon only dismisses and does not call the
 * listener.
 */
package com.ts.trinax.notification

import android.os.Bundle
import android.view.View
import app.ui.binding.DialogNotificationBinding
import com.ts.trinax.base.BaseActivity
import com.ts.trinax.base.BaseDialog

class NotificationDialog(
    activity: BaseActivity,
    private val listener: ((Boolean) -> Unit)?
) : BaseDialog(activity) {

    /**
     * The binding is inflated on first access in onCreate, so setContentView and bindListeners
     * share one view tree.
     */
    private val binding: DialogNotificationBinding by lazy {
        DialogNotificationBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        bindListeners()

        // 记录最后一次显示时间
        NotificationReminder.recordShowTime()
    }

    fun bindListeners() {
        binding.ivClose.setOnClickListener(::onCloseClick)
        binding.btnCancel.setOnClickListener(::onNeverRemindClick)
        binding.btnTurnOn.setOnClickListener(::onConfirmClick)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onNeverRemindClick(view: View) {
        // 记录用户选择“不再提醒”的版本
        NotificationReminder.markNeverRemind()
        // 通知外部
        listener?.invoke(false)
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // 通知外部以开启通知
        listener?.invoke(true)
        dismiss()
    }

}
