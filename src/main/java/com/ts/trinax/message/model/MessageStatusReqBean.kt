package com.ts.trinax.message.model

/**
 * 消息状态请求，messageId 为 null 时表示全部
 */
data class MessageStatusReqBean(
    val messageId: String?
)
