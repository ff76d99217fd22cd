/*
 * Generic API envelope whose ApiResult accessors simply return the matching properties. data is
 * nullable, and nothing here ties it to success.
 */
package com.ts.trinax.base.net.model

import app.model.ApiResult

/**
 * 接口统一返回结构 {code, success, message, data}
 */
data class Response<out T>(
    val code: String,
    val success: Boolean,
    val message: String?,
    val data: T?,
) : ApiResult<T> {
    override fun success(): Boolean = success

    override fun code(): String? = code

    override fun message(): String? = message
}
