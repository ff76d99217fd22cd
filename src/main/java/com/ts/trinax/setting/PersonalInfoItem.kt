/*
 * Holds the five text values PersonalInfoAdapter shows in one personal-information row.
 */
package com.ts.trinax.setting

data class PersonalInfoItem(
    val businessFunction: String,
    val infoCategory: String,
    val fields: String,
    val purpose: String,
    val collectionMethod: String,
)
