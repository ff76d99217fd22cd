/*
 * Mutable holder for a failed request; every field starts null, and toString prints all three.
 */
package app.model

/**
 * 请求失败信息：code / message 来自服务端或 HTTP 错误，throwable 为请求过程中的异常
 */
class ApiError {
    var code: String? = null
    var message: String? = null
    var throwable: Throwable? = null

    override fun toString(): String {
        return "ApiError(code=$code, message=$message, throwable=$throwable)"
    }
}
