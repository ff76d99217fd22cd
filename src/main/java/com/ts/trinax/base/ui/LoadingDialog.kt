/*
 * A loading dialog fixed at 140 dp square with no dim behind it. onCreate sets the lazily inflated
 * binding as content, starts an endless linear rotation of the icon at one turn per second, and
 * makes the dialog not cancelable. The dark theme swaps the background and sets the text white.
 */
package com.ts.trinax.base.ui

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.animation.LinearInterpolator
import app.ui.DensityUtils
import app.ui.binding.DialogLoadingBinding
import com.ts.trinax.R
import com.ts.trinax.base.BaseDialog

class LoadingDialog(context: Context, private val darkTheme: Boolean = false) :
    BaseDialog(context) {

    /**
     * Inflation waits until binding is first read, which happens in onCreate.
     */
    private val bindingLazy = lazy {
        DialogLoadingBinding.inflate(layoutInflater)
    }

    override fun getDialogWidth(): Int {
        return DensityUtils.toPixels(140)
    }

    override fun getDialogHeight(): Int {
        return DensityUtils.toPixels(140)
    }

    val binding get() = bindingLazy.value
    override fun dismiss() {
        // Any exception from the base dialog is swallowed here, as it is in show, so a call that
        // fails does nothing.
        try {
            super.dismiss()
        }catch (e:Exception){ }
    }

    override fun getDimAmount(): Float {
        return 0f
    }

    override fun show() {
        try {
            super.show()
        }catch (e:Exception){ }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val animator = ObjectAnimator.ofFloat(binding.ivLoading, "rotation", 0f, 360f)
        animator.duration = 1000
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.interpolator = LinearInterpolator()
        animator.start()
        setCancelable(false)

        if(darkTheme){
            binding.root.setBackgroundResource(R.drawable.shape_black90_radius_4)
            binding.tvLoading.setTextColor(Color.WHITE)
        }
    }
}
