/*
 * Turns TextWatcher into one callback: the before and during hooks do nothing, and after every
 * edit onChange receives the whole current text, which may be null.
 */
package com.ts.trinax.order

import android.text.Editable
import android.text.TextWatcher

/**
 * Reports the text after each change.
 */
class CreateOrderTextWatcher(private val onChange: (CharSequence?) -> Unit) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        onChange.invoke(s)
    }
}
