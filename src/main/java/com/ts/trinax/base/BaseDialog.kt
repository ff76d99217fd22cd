/*
 * Base for dialogs whose window is styled each time the dialog starts. onStart makes the window
 * background transparent and applies the width, height, gravity and dim amount from the open
 * getters. Subclasses change one value by overriding one getter. The defaults give a full-width,
 * content-height, centred window at half dim.
 */
package com.ts.trinax.base

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import app.ui.ActivityProvider

/**
 * 弹框基类（AppCompatDialog 本身即 LifecycleOwner）。子类覆写以下方法定制窗口尺寸、位置与背景变暗程度，
 * 在 onStart 时应用到窗口。context 为 null 时使用栈顶 Activity（没有时为 Application）。
 */
abstract class BaseDialog(context: Context?) : AppCompatDialog(context ?: ActivityProvider.getTopActivityOrApp()) {

    open fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    open fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getGravity(): Int = Gravity.CENTER

    open fun getDimAmount(): Float = 0.5f

    override fun onStart() {
        super.onStart()
        // The window can be null, in which case no styling is applied.
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout(getDialogWidth(), getDialogHeight())
            it.setGravity(getGravity())
            it.setDimAmount(getDimAmount())
        }
    }
}
