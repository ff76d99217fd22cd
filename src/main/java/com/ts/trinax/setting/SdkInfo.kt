/*
 * Describes one SDK: its name, purpose, provider, collected data fields and links.
 */
package com.ts.trinax.setting

data class SdkInfo(
    val name: String,
    val purpose: String,
    val provider: String,
    val dataFields: String,
    val links: List<SdkLink>,
)
