/*
 * Contract for a response, covariant in T, giving its success flag, code and message.
 */
package app.model

/**
 * 接口返回结果：RequestUtils.handleResult 据此区分成功与失败
 */
interface ApiResult<out T> {
    fun success(): Boolean

    fun code(): String?

    fun message(): String?
}
