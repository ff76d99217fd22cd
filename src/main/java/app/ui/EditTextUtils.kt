/*
 * Small helpers for EditText: hiding the soft keyboard and clearing focus, emptying the text, and
 * reading the keyboard height kept in MmkvStore.
 */
package app.ui

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.ts.trinax.base.BaseActivity

object EditTextUtils {
    fun hideKeyboard(editText: EditText) {
        // The safe cast makes hiding a no-op when no InputMethodManager comes back, yet clearFocus
        // below still runs.
        val manager = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        manager?.hideSoftInputFromWindow(editText.windowToken, 0)
        editText.clearFocus()
    }

    fun clearText(editText: EditText) {
        editText.setText("")
    }

    /**
     * 键盘高度（px）：网页容器在键盘弹出时记录的 MMKV_KEY_KEYBOARD_HEIGHT，未记录时为 0
     */
    @Suppress("UNUSED_PARAMETER")
    fun getKeyboardHeight(activity: BaseActivity): Int {
        // The activity argument is unused; the result depends only on the stored value.
        return MmkvStore.getInt("MMKV_KEY_KEYBOARD_HEIGHT", 0)
    }
}
