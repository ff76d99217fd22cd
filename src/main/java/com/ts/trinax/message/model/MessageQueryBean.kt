package com.ts.trinax.message.model

/**
 * 消息查询条件（无条件）
 */
class MessageQueryBean
