/*
 * Removes trailing zeros after a decimal point from numeric strings. Whole numbers and null are
 * returned unchanged.
 */
package com.ts.trinax.production;

import kotlin.text.StringsKt;

public abstract class QuantityFormatter {

    public static final String trimNumber(String rawValue) {
        String trimmedValue = null;
        if (rawValue != null) {
            // 只有小数部分的末尾0可以去掉
            if (rawValue.indexOf('.') < 0) {
                return rawValue;
            }
            // For example, "12.500" becomes "12.5", and "3.00" becomes "3." and then "3". "100"
            // has no dot, so it returned earlier with its zeros intact.
            trimmedValue = StringsKt.trimEnd(rawValue, '0');
            if (trimmedValue != null) {
                trimmedValue = StringsKt.trimEnd(trimmedValue, '.');
            }
            return trimmedValue;
        }
        return rawValue;
    }
}
