package com.ts.trinax.message.model

/**
 * 消息分页响应
 */
data class MessageRespBean(
    val records: List<MessageItemBean>?,
    val totalPage: Int
)
