/*
 * Collects free-text feedback in a bottom-anchored dialog, shows a live character count, and hands
 * the result to the caller's callback. Submitting blank or whitespace-only text only shows a toast
 * and keeps the dialog open. Cancel reports an empty string with false, and a valid submit reports
 * the raw text with true. Both then dismiss the dialog.
 */
package com.ts.trinax.feedback

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import app.ui.ToastHelper
import app.ui.binding.DialogFeedbackBinding
import com.ts.trinax.R
import com.ts.trinax.base.BaseActivity
import com.ts.trinax.base.BaseDialog

class FeedbackDialog(
    activity: BaseActivity,
    val callback: (String, Boolean) -> Unit,
) :
    BaseDialog(activity) {
    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy { DialogFeedbackBinding.inflate(layoutInflater) }
    override fun getDialogWidth(): Int = WindowManager.LayoutParams.WRAP_CONTENT
    override fun getGravity(): Int = Gravity.BOTTOM
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.tvSubmit.setOnClickListener { onSubmitClick(it) }
        binding.ivClose.setOnClickListener { onCancelClick(it) }
        binding.etFeedback.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reads the field's current length rather than s. For example, typing "abc" shows
                // the counter string filled with 3.
                binding.tvWordsCount.text =
                    context.getString(R.string.feedback_words_count,
                        binding.etFeedback.text?.length ?: 0)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Starts the counter at 0 before any typing happens.
        binding.tvWordsCount.text = context.getString(R.string.feedback_words_count, 0)
    }

    override fun show() {
        super.show()
        // Clears text left over from a previous showing of this instance, so each showing starts
        // empty.
        binding.etFeedback.text?.clear()
    }

    private fun onCancelClick(it: View?) {
        callback("", false)
        dismiss()
    }

    private fun onSubmitClick(it: View?) {
        // Text such as "   " counts as blank, so no callback is made.
        if (binding.etFeedback.text.isNullOrBlank()) {
            ToastHelper.show(R.string.feedback_input_empty_tips)
        } else {
            // Passes the text untrimmed, with surrounding spaces kept.
            callback(binding.etFeedback.text?.toString() ?: "", true)
            dismiss()
        }
    }
}
