/*
 * Shows a centred confirm dialog for deleting cart items, reusing the sign-out confirm layout with
 * the cart delete text. Either button passes the choice to callback (true for confirm, false for
 * cancel) and then dismisses; callback runs only from these two buttons.
 */
package com.ts.trinax.cart

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import com.ts.trinax.R
import app.ui.binding.DialogSignOutConfirmBinding
import app.ui.DensityUtils

class CartDeleteDialog(context: Context, val callback: (Boolean) -> Unit) : AppCompatDialog(context) {

    private val binding by lazy { DialogSignOutConfirmBinding.inflate(layoutInflater) }

    private fun onCancelClick(view: View) {
        callback.invoke(false)
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        callback.invoke(true)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        window?.setDimAmount(0.6f)
        // Width is fixed at 312 dp converted to pixels and height follows the content; assigning
        // attributes back applies the changed params.
        window!!.attributes.apply {
            width = DensityUtils.toPixels(312)
            height = WindowManager.LayoutParams.WRAP_CONTENT
            window?.attributes = this
        }
        setContentView(binding.root)
        binding.tvCancel.setOnClickListener { onCancelClick(it) }
        binding.tvConfirm.setOnClickListener { onConfirmClick(it) }

        binding.tvContent.setText(R.string.cart_delete_tips)
    }
}
