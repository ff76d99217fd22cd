/*
 * Shows a two-button confirmation dialog that is built through the nested Builder, which collects
 * the message, button labels and callbacks and hands them to the private constructor. The dialog
 * sets a fixed width and a wrap-content height through BaseDialog's size hooks, and fills its
 * lazily inflated binding in onCreate. Each button runs its optional callback and then dismisses
 * the dialog.
 */
package com.ts.trinax.common

import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import com.ts.trinax.R
import com.ts.trinax.base.BaseDialog
import app.ui.binding.CommonConfirmBinding
import app.ui.DensityUtils

class CommonConfirmDialog private constructor(context: Context, private val message:String, private val cancelText:String, private val confirmText: String, private val cancelListener:(() -> Unit)?, private val confirmListener:(() -> Unit)?) : BaseDialog(context) {
    private val binding by lazy {
        CommonConfirmBinding.inflate(layoutInflater)
    }

    override fun getDialogHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun getDialogWidth(): Int {
        // The width is 312 passed through DensityUtils.toPixels, so it scales with screen density.
        return DensityUtils.toPixels(312)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.tvMessage.text=message
        binding.btnCancel.text=cancelText
        // The callback runs before dismiss(), and a null callback leaves only the dismiss.
        binding.btnCancel.setOnClickListener {
            cancelListener?.invoke()
            dismiss()
        }
        binding.btnConfirm.text=confirmText
        binding.btnConfirm.setOnClickListener {
            confirmListener?.invoke()
            dismiss()
        }
    }

    class Builder(private val context: Context) {
        /**
         * If setContent is never called, the dialog shows an empty message.
         */
        private var content: String = ""
        /**
         * The default labels are read from string resources when the Builder is created, so later
         * setters override them.
         */
        private var cancelText: String = context.getString(R.string.base_str_cancel)
        private var confirmText: String = context.getString(R.string.base_str_confirm)
        private var cancelListener:(() -> Unit)? = null
        private var confirmListener:(() -> Unit)? = null

        fun setContent(content: String):Builder {
            this.content = content
            return this
        }

        fun setCancelText(text: String):Builder {
            this.cancelText = text
            return this
        }

        fun setConfirmText(text: String):Builder {
            this.confirmText = text
            return this
        }

        fun setConfirmListener(listener: () -> Unit):Builder {
            confirmListener=listener
            return this
        }

        /**
         * Each call creates a new dialog from the current builder values and does not show it; the
         * caller must call show().
         */
        fun build(): CommonConfirmDialog {
            return CommonConfirmDialog(context, content, cancelText, confirmText, cancelListener, confirmListener)
        }
    }
}
