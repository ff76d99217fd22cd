package com.ts.trinax.order.entity

/**
 * The order inputs handed to the web page (power, unit, num, totalWatts, prices, scenario), and
 * the keyboard state sent to it as JSON (visible, keyboardHeight, keyboardHeightRatio).
 */
data class WebInfoBean(
    var power: String? = null,
    var unit: String? = null,
    var num: String? = null,
    var totalWatts: String? = null,
    var netPrice: String? = null,
    var otherCostPrice: String? = null,
    var asp: String? = null,
    var customizedScenario: String? = null,
    var visible: Boolean = false,
    var keyboardHeight: Int = 0,
    var keyboardHeightRatio: Float = 0f
)
