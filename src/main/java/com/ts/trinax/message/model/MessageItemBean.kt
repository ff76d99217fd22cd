package com.ts.trinax.message.model

/**
 * 消息列表项
 */
data class MessageItemBean(
    val messageId: String,
    val bizCode: String?,
    val bizNo: String?,
    val status: String?,
    val title: String?,
    val content: String?,
    val publishTime: String?
)
