package com.ts.trinax.message.model

/**
 * 消息分页请求
 *
 * @param index 当前页
 * @param size 分页大小
 * @param query 查询条件
 */
data class MessageReqBean(
    val index: Int,
    val size: Int = 10,
    val query: MessageQueryBean
)
