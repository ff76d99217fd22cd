/*
 * Formats 11-digit phone numbers for display and restricts EditText input to Latin letters, CJK
 * ideographs and spaces. The restriction works through an InputFilter that delegates to
 * nameFilter.
 */
package app.ui

import android.text.InputFilter
import android.text.Spanned
import android.widget.EditText
import java.util.regex.Pattern

/**
 *<p>描述：文本格式化工具</p>
 *
 */
object TextFormatUtils {

    private fun nameFilter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int):CharSequence? {
        return try {
            // A single disallowed character makes the whole inserted chunk return "", so a pasted
            // "Ann1" is dropped entirely. A null return keeps the input unchanged.
            val pattern = Pattern.compile("[^a-zA-Z\\u4E00-\\u9FA5 ]")
            if (pattern.matcher(source.toString()).find()) "" else null
        } catch (exception: Exception) {
            ""
        }
    }

    /**
     * 格式化11位手机号
     * @param phone 手机号
     * @param star 是否将中间4位替换为*号
     * @return 格式化后的号码，非11位时原样返回
     */
    fun maskPhone(phone: String?, star: Boolean): String? {
        var newPhone = phone
        try {
            // Only exactly 11 characters are reformatted: "13812345678" becomes "138 **** 5678"
            // with star, or "138 1234 5678" without. Null and other lengths come back as they
            // were.
            if (newPhone != null && newPhone.length == 11) {
                if (star) {
                    // 中间4位用*号代替
                    newPhone = newPhone.substring(0, 3) + " **** " + newPhone.substring(7)
                } else {
                    // 中间加空格，3 4 4布局
                    newPhone = newPhone.substring(0, 3) + " " + newPhone.substring(3, 7) + " " + newPhone.substring(7)
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return newPhone
    }

    /**
     * 应用姓名过滤器，姓名只允许字母、中文和空格
     * @param editText EditText输入框
     */
    fun applyNameFilter(editText: EditText) {
        // Assigning the array replaces any filters already on the field, such as a length limit,
        // with this single filter.
        editText.filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
            nameFilter(source, start, end, dest, dstart, dend)
        })
    }
}
