/*
 * Styles a TextView as an existence tag: a true isExistenceSearch gets the highlighted background
 * and text color, false or null gets the muted pair, and the text is set last.
 */
package com.ts.trinax.enterprise

import android.graphics.Color
import android.widget.TextView
import com.ts.trinax.R

object ExistenceStyler {

    fun bindExistence(textView: TextView, text: String?, isExistenceSearch: Boolean?) {

        if (isExistenceSearch == true) {
            textView.setBackgroundResource(R.drawable.bg_enterprise_existence)
            textView.setTextColor(Color.parseColor("#ff008bd6"))
        } else {
            textView.setBackgroundResource(R.drawable.bg_enterprise_existence_negative)
            textView.setTextColor(Color.parseColor("#ff8C8C8C"))
        }
        textView.text = text
    }

}
