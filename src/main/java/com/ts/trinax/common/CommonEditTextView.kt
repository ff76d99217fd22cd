/*
 * An EditText that centres its text while it has no focus and is empty, and switches to
 * start-aligned, vertically centred text once it gains focus or holds text. All three constructors
 * set the same starting gravity and focus listener, so inflating it from XML or creating it in
 * code behaves the same.
 */
package com.ts.trinax.common

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatEditText

/**
 * 无焦点且内容为空时居中显示，否则靠左垂直居中
 */
class CommonEditTextView : AppCompatEditText {
    constructor(context: Context) : super(context) {
        gravity = Gravity.CENTER
        // Gravity is only recomputed on focus changes, so text set in code while the field is
        // unfocused stays centred until the next focus change.
        setOnFocusChangeListener { _, hasFocus ->
            gravity = if (hasFocus || !text.isNullOrEmpty()) {
                Gravity.START or Gravity.CENTER_VERTICAL
            } else {
                Gravity.CENTER
            }
        }
    }

    constructor(context: Context, set: AttributeSet?) : super(context, set) {
        gravity = Gravity.CENTER
        setOnFocusChangeListener { _, hasFocus ->
            gravity = if (hasFocus || !text.isNullOrEmpty()) {
                Gravity.START or Gravity.CENTER_VERTICAL
            } else {
                Gravity.CENTER
            }
        }
    }

    constructor(context: Context, set: AttributeSet?, i: Int) : super(context, set, i) {
        gravity = Gravity.CENTER
        setOnFocusChangeListener { _, hasFocus ->
            gravity = if (hasFocus || !text.isNullOrEmpty()) {
                Gravity.START or Gravity.CENTER_VERTICAL
            } else {
                Gravity.CENTER
            }
        }
    }

}
