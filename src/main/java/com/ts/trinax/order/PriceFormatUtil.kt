/*
 * Formats order quantities and prices as text, limits EditText input to whole or decimal numbers,
 * reports soft-keyboard visibility, and builds styled price strings. Nearly everything is a
 * stateless static helper; the only state is inside each SoftKeyboardWatcher, which keeps its
 * shown flag and height across layout callbacks. The input setup methods install an InputFilter
 * that calls a private filter function, then assign the key listener after the input type. The
 * price builders split a price string at the dot and append the styled parts in reading order.
 */
package com.ts.trinax.order

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.DigitsKeyListener
import android.text.method.NumberKeyListener
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import com.ts.trinax.R
import com.ts.trinax.base.BaseApplication
import com.ts.trinax.cart.model.CartItemBean
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object PriceFormatUtil {

    // ── Text / Price Formatters ──

    @JvmStatic
    fun trimTrailingZeros(asp: String): String = if (asp.contains('.')) asp.trimEnd('0').trimEnd('.') else asp

    /**
     * Rounds the quotient up when the remainder is positive, so 7 and 2 give 3 and 8 and 2 give 4.
     * A null on either side gives 0.
     */
    @JvmStatic
    fun ceilDivide(dividend: Long?, divisor: Long?): Long {
        if (dividend == null) return 0L
        if (divisor == null) return 0L
        val division = dividend / divisor
        val remainder = dividend % divisor
        return if (remainder > 0) division + 1 else division
    }

    /**
     * Divides watts by one million at scale 6 with HALF_UP, then strips trailing zeros.
     * toPlainString keeps the output out of exponent form: 10_000_000 strips to 1E+1 but prints as
     * "10MW", and 2_500_000 gives "2.5MW".
     */
    @JvmStatic
    fun formatMegawatts(value: Long): String {
        val watts = BigDecimal.valueOf(value)
        val million = BigDecimal.valueOf(1_000_000L)
        val megawatts = watts.divide(million, 6, RoundingMode.HALF_UP)
        return "${megawatts.stripTrailingZeros().toPlainString()}MW"
    }

    /**
     * Groups thousands and keeps at most three fraction digits, using the default locale's symbols
     * and DecimalFormat's HALF_EVEN rounding, so 1234.5678 gives "1,234.568".
     */
    @JvmStatic
    fun formatDecimal(scaledResult: BigDecimal): String {
        val df = DecimalFormat("#,###.###")
        return df.format(scaledResult)
    }

    @JvmStatic
    fun formatQuantityTotal(quantity: Long, price: Float): String {
        val priceFormat = DecimalFormat("#.###", DecimalFormatSymbols(Locale.ROOT))
        val roundedPriceText = priceFormat.format(price.toDouble())
        val roundedPrice = roundedPriceText.toDouble()
        val bigDecimal = BigDecimal.valueOf(quantity)
            .multiply(BigDecimal.valueOf(roundedPrice))
            .setScale(3, RoundingMode.HALF_DOWN)
        val totalFormat = DecimalFormat("#,###.###")
        return totalFormat.format(bigDecimal)
    }

    /**
     * Same product as above but without pre-rounding the price. A null quantity or price gives an
     * empty string, not "0".
     */
    @JvmStatic
    fun formatNullableTotal(quantity: Long?, price: Double?): String {
        if (quantity == null) return ""
        if (price == null) return ""
        val bigDecimal = BigDecimal.valueOf(quantity)
            .multiply(BigDecimal.valueOf(price))
            .setScale(3, RoundingMode.HALF_DOWN)
        val totalFormat = DecimalFormat("#,###.###")
        return totalFormat.format(bigDecimal)
    }

    /**
     * Returns the unformatted product at scale 3, so callers can keep computing before display.
     */
    @JvmStatic
    fun computeTotal(quantity: Long, price: Double): BigDecimal {
        return BigDecimal.valueOf(quantity)
            .multiply(BigDecimal.valueOf(price))
            .setScale(3, RoundingMode.HALF_DOWN)
    }

    /**
     * A null bean compares against null and gives false.
     */
    @JvmStatic
    fun isAspPurchase(bean: CartItemBean?): Boolean = "PCs/ASP" == bean?.purchaseType

    /**
     * Accepts only whole numbers from 1 to 99,999,999 (eight digits) or to 99,999,999,999 (eleven
     * digits). Empty text, non-digits and values past Long range fail parsing and give false.
     */
    @JvmStatic
    fun isValidNumber(str: String, useSmallerLimit: Boolean): Boolean {
        return try {
            val num = str.toLong()
            val upper = if (useSmallerLimit) 99_999_999L else 99_999_999_999L
            num in 1L..upper
        } catch (e: NumberFormatException) {
            false
        }
    }

    /**
     * Compares floating division with truncated integer division: 7 and 2 give 3.5 against 3.0, so
     * true; 8 and 2 give false.
     */
    @JvmStatic
    fun hasFraction(dividend: Long, divisor: Long): Boolean {
        return dividend.toDouble() / divisor != (dividend / divisor).toDouble()
    }

    /**
     * Compares as Long. Empty or non-numeric text prints the stack trace and gives false.
     */
    @JvmStatic
    fun textEqualsInt(edit: EditText, value: Int): Boolean {
        return try {
            edit.text.toString().toLong() == value.toLong()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    // ── Keyboard ──

    @JvmStatic
    fun addKeyboardListener(activity: Activity, listener: KeyboardVisibilityListener) {
        // Each call adds another watcher to the content view. Nothing in this object removes it.
        val contentView = activity.findViewById<View?>(android.R.id.content)
        if (contentView != null) {
            val vto = contentView.viewTreeObserver
            vto?.addOnGlobalLayoutListener(SoftKeyboardWatcher(contentView, listener))
        }
    }

    /**
     * The gap is the view height minus the visible frame bottom. Over 15% of the height counts as
     * shown: height 2000 and bottom 1200 give 800, which is above 300. Only changes are reported,
     * and a hide reports the height recorded at the matching show.
     */
    class SoftKeyboardWatcher(
        private val view: View,
        private val listener: KeyboardVisibilityListener
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        private var keyboardShown = false
        private var keyboardHeight = 0
        private val rect = Rect()

        override fun onGlobalLayout() {
            view.getWindowVisibleDisplayFrame(rect)
            val screenHeight = view.height
            val heightDiff = screenHeight - rect.bottom

            if (heightDiff > screenHeight * 0.15) {
                if (!keyboardShown) {
                    keyboardShown = true
                    keyboardHeight = heightDiff
                    listener.onKeyboardVisibilityChanged(true, heightDiff)
                }
            } else {
                if (keyboardShown) {
                    keyboardShown = false
                    listener.onKeyboardVisibilityChanged(false, keyboardHeight)
                }
            }
        }
    }

    /**
     * Declared as a fun interface so Kotlin callers can pass a lambda.
     */
    fun interface KeyboardVisibilityListener {
        fun onKeyboardVisibilityChanged(isShown: Boolean, keyboardHeight: Int)
    }

    // ── Decimal / Integer Input ──

    @JvmStatic
    fun setupDecimalInput(editText: EditText) {
        // LengthFilter(5) runs first, then the decimal filter applies the same limit of 5.
        val filter = InputFilter { source, start, end, dest, dstart, dend ->
            filterDecimalInput(5, source, start, end, dest, dstart, dend)
        }
        // Replaces any filters already set on the field.
        editText.filters = arrayOf(InputFilter.LengthFilter(5), filter)

        val keyListener = DecimalKeyListener("0123456789.")
        // Only the last keyListener assignment stays in effect. It comes after inputType, so the
        // custom DecimalKeyListener is the listener left in place.
        editText.keyListener = DigitsKeyListener.getInstance("0123456789.")
        editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        editText.keyListener = keyListener
    }

    @JvmStatic
    fun setupIntegerInput(editText: EditText, maxLength: Int) {
        val filter = InputFilter { source, start, end, dest, dstart, dend ->
            filterIntegerInput(maxLength, source, start, end, dest, dstart, dend)
        }
        editText.filters = arrayOf(filter)

        val keyListener = DigitKeyListener("0123456789")
        editText.keyListener = DigitsKeyListener.getInstance("0123456789")
        editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        editText.keyListener = keyListener
    }

    /**
     * Inserts source at destStart without removing the selected range, then tests the result.
     * Returning "" blocks the edit, while returning null or source keeps it. With empty dest,
     * typing "." gives "." which passes the pattern, but the position-0 check below then rejects
     * it.
     */
    @JvmStatic
    private fun filterDecimalInput(
        maxLength: Int,
        source: CharSequence,
        sourceStart: Int,
        sourceEnd: Int,
        dest: Spanned,
        destStart: Int,
        destEnd: Int
    ): CharSequence? {
        val stringBuilder = StringBuilder(dest)
        stringBuilder.insert(destStart, source)
        val pre = stringBuilder.toString()
        val pattern = "^[0-9]*(\\.[0-9]*)?$"

        // Allows digits with at most one dot followed by optional digits, for example "12." or
        // "3.5".
        if (!pre.matches(pattern.toRegex())) return ""
        if (pre.length > maxLength) return ""

        var allNumeric = true
        // Text that reaches here already passed the pattern, so a multi-character source such as a
        // paste consists of digits and dots and is returned unchanged.
        if (source.length > 1) {
            for (i in source.indices) {
                val c = source[i]
                if (!Character.isDigit(c) && c != '.') {
                    allNumeric = false
                    break
                }
            }
            if (allNumeric) return source
        }

        // At index 0 or 4, the last slot under a limit of 5, a single typed character must be a
        // digit, so a dot cannot be placed there.
        if (destStart == 0 || destStart == 4) {
            allNumeric = true
            for (c in source) {
                if (!Character.isDigit(c)) {
                    allNumeric = false
                    break
                }
            }
            if (allNumeric) return null else return ""
        }
        return null
    }

    /**
     * Applies the real replacement, so selections and deletions count. The regex demands a leading
     * 1–9 and up to maxLength more digits: with 3, "1234" passes while "12345" and "0" do not.
     * Deleting all text still works, because "" is also the deletion's own replacement.
     */
    @JvmStatic
    private fun filterIntegerInput(
        maxLength: Int,
        source: CharSequence,
        sourceStart: Int,
        sourceEnd: Int,
        dest: Spanned,
        destStart: Int,
        destEnd: Int
    ): CharSequence? {
        val builder = SpannableStringBuilder(dest)
        builder.replace(destStart, destEnd, source, sourceStart, sourceEnd)
        val result = builder.toString()
        val pattern = Regex("[1-9][0-9]{0,$maxLength}")
        return if (pattern.matches(result)) null else ""
    }

    /**
     * Accepts only the characters given to the constructor and reports a numeric, decimal input
     * type.
     */
    class DecimalKeyListener(private val accepted: String) : NumberKeyListener() {
        override fun getAcceptedChars(): CharArray = accepted.toCharArray()
        override fun getInputType(): Int = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
    }

    /**
     * Same decimal input type as above, though the accepted characters are only those passed in.
     */
    class DigitKeyListener(private val accepted: String) : NumberKeyListener() {
        override fun getAcceptedChars(): CharArray = accepted.toCharArray()
        override fun getInputType(): Int = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
    }

    // ── Price Text Builders ──

    @JvmStatic
    @JvmOverloads
    fun buildPriceText(price: String, context: Context, textSize: Int = 20): SpannableStringBuilder {
        // The label gets two spaces and the currency text at 12dp. The integer part uses textSize
        // and the fraction with its dot uses 16dp, both in the same color: "128.50" shows "128"
        // large and ".50" smaller.
        val toolPriceStr = context.resources.getString(R.string.dialog_create_tv_tool_price) + "  "
        val rmbStr = context.resources.getString(R.string.dialog_create_tv_rmb)
        val integerStr = getIntegerPart(price)
        val decimalStr = getDecimalPart(price)

        val toolPriceSpan = SpannableString(toolPriceStr + rmbStr).apply {
            setSpan(AbsoluteSizeSpan(12, true), toolPriceStr.length, toolPriceStr.length + rmbStr.length, 0)
        }

        val integerSpan = SpannableString(integerStr).apply {
            setSpan(AbsoluteSizeSpan(textSize, true), 0, integerStr.length, 0)
            setSpan(ForegroundColorSpan(context.resources.getColor(R.color.color_ed4013)), 0, integerStr.length, 0)
        }

        val decimalSpan = SpannableString(decimalStr).apply {
            setSpan(AbsoluteSizeSpan(16, true), 0, decimalStr.length, 0)
            setSpan(ForegroundColorSpan(context.resources.getColor(R.color.color_ed4013)), 0, decimalStr.length, 0)
        }

        return SpannableStringBuilder().apply {
            append(toolPriceSpan)
            append(integerSpan)
            append(decimalSpan)
        }
    }

    /**
     * Reads strings and colors from the application instance, not a passed context. Float.toString
     * prints 2f as "2.0" and may use exponent form for very small or large values.
     */
    @JvmStatic
    fun buildReferencePriceText(priceRmb: Float): SpannableStringBuilder {
        val aspStr = BaseApplication.instance.getString(R.string.base_reference_price)
        val rmbStr = BaseApplication.instance.getString(R.string.dialog_create_tv_rmb)
        val monthWattStr = BaseApplication.instance.getString(R.string.dialog_create_tv_watt)

        val aspSpan = SpannableString(aspStr).apply {
            setSpan(AbsoluteSizeSpan(10, true), 0, aspStr.length, 0)
            setSpan(ForegroundColorSpan(BaseApplication.instance.getColor(R.color.text_color_70262626)), 0, this.length, 0)
        }

        val rmbSpan = SpannableString("  $rmbStr").apply {
            setSpan(AbsoluteSizeSpan(12, true), 0, this.length, 0)
            setSpan(ForegroundColorSpan(BaseApplication.instance.getColor(R.color.text_color_262626)), 0, this.length, 0)
        }

        val priceSpan = SpannableString(priceRmb.toString()).apply {
            setSpan(AbsoluteSizeSpan(18, true), 0, this.length, 0)
            setSpan(ForegroundColorSpan(BaseApplication.instance.getColor(R.color.color_ed4013)), 0, this.length, 0)
        }

        val monthWattSpan = SpannableString(monthWattStr).apply {
            setSpan(AbsoluteSizeSpan(12, true), 0, this.length, 0)
            setSpan(ForegroundColorSpan(BaseApplication.instance.getColor(R.color.text_color_262626)), 0, this.length, 0)
        }

        return SpannableStringBuilder().apply {
            append(aspSpan)
            append(rmbSpan)
            append(priceSpan)
            append(monthWattSpan)
        }
    }

    /**
     * Only a single dot yields a fraction: "12" gives "" and "1.2.3" gives "" because it splits
     * into three parts.
     */
    @JvmStatic
    private fun getDecimalPart(price: String): String {
        val parts = price.split(".")
        return if (parts.size == 2) ".${parts[1]}" else ""
    }

    /**
     * split always returns at least one element, so this is the text before the first dot;
     * together with getDecimalPart, "1.2.3" displays just "1".
     */
    @JvmStatic
    private fun getIntegerPart(price: String): String {
        val parts = price.split(".")
        return if (parts.isNotEmpty()) parts[0] else price
    }
}
