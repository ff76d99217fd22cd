/*
 * Shows a success dialog that passes true to the callback and dismisses itself, either when
 * confirm is pressed or when the three-second CountDownTimer finishes. Each tick rewrites the tip
 * with the seconds left. The timer is kept in countDownTimer so it can be cancelled when the
 * window detaches.
 */
package com.ts.trinax.mine

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.ViewGroup
import app.ui.DensityUtils
import app.ui.binding.DialogChangePhoneSuccessBinding
import com.ts.trinax.R
import com.ts.trinax.base.BaseDialog

class ChangePhoneSuccessDialog(context: Context, private val callback: (Boolean) -> Unit) :
    BaseDialog(context) {

    private var countDownTimer: CountDownTimer? = null
    private val binding by lazy { DialogChangePhoneSuccessBinding.inflate(layoutInflater) }

    override fun getDialogWidth() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getDialogHeight() = DensityUtils.toPixels(312)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        setCancelable(true)

        binding.btnConfirm.setOnClickListener {
            callback(true)
            dismiss()
        }

        // The first text shows 2 before any tick. Ticks use integer division, which truncates, so
        // 1999 ms left shows 1.
        binding.tvTips.text = context.getString(R.string.str_return_login_tips, "2")

        countDownTimer = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvTips.text = context.getString(R.string.str_return_login_tips, "${millisUntilFinished / 1000}")
            }

            override fun onFinish() {
                callback(true)
                dismiss()
            }
        }.start()
    }

    /**
     * Cancelling here stops onFinish from firing the callback after the dialog has left the
     * screen.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
