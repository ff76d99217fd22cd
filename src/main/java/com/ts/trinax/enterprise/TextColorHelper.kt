/*
 * Sets text and hint colors on a TextView, with an optional background color on a separate view,
 * either once or again after every edit. addColorWatcher only attaches a TextColorWatcher and
 * applies nothing until the text first changes. Each call adds another watcher, and nothing here
 * removes one.
 */
package com.ts.trinax.enterprise

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

object TextColorHelper {

    /**
     * Text and hint get the same color, and a null backgroundColor or view leaves the background
     * untouched.
     */
    fun applyTextColors(textView: TextView, color: Int, view: View?, backgroundColor: Int?) {
        backgroundColor?.let { view?.setBackgroundColor(it) }
        textView.setHintTextColor(color)
        textView.setTextColor(color)

    }

    fun addColorWatcher(
        textView: TextView,
        textColor: Int,
        hintColor: Int,
        view: View?,
        backgroundColor: Int?,
    ) {
        val textWatcher = TextColorWatcher(backgroundColor, textView, textColor, hintColor, view)
        textView.addTextChangedListener(textWatcher)
    }

    private class TextColorWatcher(
        private val backgroundColor: Int?,
        private val textView: TextView,
        private val textColor: Int,
        private val hintColor: Int,
        private val view: View?,
    ) : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, arg1: Int, arg2: Int, arg3: Int) = Unit

        override fun onTextChanged(text: CharSequence?, arg1: Int, arg2: Int, arg3: Int) = Unit

        /**
         * Colors are reapplied after each edit, so any change made to them in between is
         * overwritten; unlike applyTextColors, the text and hint colors can differ here.
         */
        override fun afterTextChanged(text: Editable?) {
            backgroundColor?.let { view?.setBackgroundColor(it) }
            textView.setTextColor(textColor)
            textView.setHintTextColor(hintColor)
        }
    }
}
