/*
 * Turns a byte array into Base64 text for callers that need a String.
 */
package app.ui

import android.util.Base64

object Base64Utils {
    /**
     * 不换行的 Base64 编码
     */
    fun encode(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)
}
