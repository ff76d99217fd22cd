/*
 * Turns a response body into text for logging. It returns null without a body and a placeholder
 * with type and length for non-text media. Otherwise it returns at most 64 KiB read through
 * peekBody, so the body itself can still be read afterwards.
 */
package app.interceptor

import java.util.Locale
import okhttp3.MediaType
import okhttp3.Response

fun Response.bodyToString(): String? {
    val body = this.body ?: return null

    val contentType = body.contentType()
    val contentLength = body.contentLength()

    // 只处理文本类 body
    if (!isPlainText(contentType)) {
        return "[binary body omitted; contentType=$contentType, contentLength=$contentLength]"
    }

    // 限制日志最大长度
    val maxBytes = 64 * 1024L
    // 这里建议 peekBody，不消费原始 body
    return peekBody(maxBytes).string()
}

fun isPlainText(mediaType: MediaType?): Boolean {
    // A missing content type counts as binary.
    if (mediaType == null) return false
    if (mediaType.type.equals("text", ignoreCase = true)) return true

    val subtype = mediaType.subtype.lowercase(Locale.ROOT)
    return subtype.contains("json") ||
            subtype.contains("xml") ||
            subtype.contains("html") ||
            subtype.contains("javascript") ||
            subtype.contains("x-www-form-urlencoded")
}
