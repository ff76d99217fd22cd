/*
 * Limits typed or pasted text to maxLength characters. It cuts an insertion down to the room that
 * is left and shows overflowMessage as a toast whenever it has to cut.
 */
package com.ts.trinax.base.ui;

import android.text.InputFilter;
import android.text.Spanned;

import app.ui.ToastHelper;

public class MaxLengthInputFilter implements InputFilter {

    public int maxLength;
    public String overflowMessage;

    public MaxLengthInputFilter(int maxLength, String overflowMessage) {
        this.maxLength = maxLength;
        this.overflowMessage = overflowMessage;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {

        // Room left is maxLength minus the text that stays after the edit. For example, with
        // maxLength 10, an 8-character dest and 2 characters being replaced, keep is 4.
        int keep = maxLength - (dest.length() - (dend - dstart));
        int sourceLen = end - start;

        if (keep < sourceLen && overflowMessage != null) {
            ToastHelper.INSTANCE.show(overflowMessage);
        }

        // Per the InputFilter contract, an empty string rejects the whole insertion, while
        // returning null accepts the source unchanged.
        if (keep <= 0) {
            return "";
        }

        if (keep >= sourceLen) {
            return null;
        }

        return source.subSequence(start, start + keep);
    }
}
