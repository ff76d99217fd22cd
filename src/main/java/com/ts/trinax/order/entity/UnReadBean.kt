package com.ts.trinax.order.entity

/**
 * Unread counts for the message tab badge.
 */
data class UnReadBean(
    val systemMessageUnread: Long?
)
