/*
 * Pairs a scenario code with the text ScenarioAdapter shows for it.
 */
package adapter

internal data class CustomizedScenarioItem(
    val code: String,
    val displayName: String
)
