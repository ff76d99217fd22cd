package com.ts.trinax.order.entity

/**
 * One way to buy: optionName is the unit shown and switched on ("片" or "瓦"), optionValue the
 * unit sent on.
 */
data class OrderBean(
    val optionName: String?,
    val optionValue: String?
)
