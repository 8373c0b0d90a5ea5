/*
 * Maps each ConfigKeys entry to a default Float. mapOf keeps insertion order, and a repeated key
 * would keep only its last value.
 */
package unnamed

object ConfigDefaults {
    val defaults = mapOf(
        ConfigKeys.intKey to 1.0f,
        ConfigKeys.secondIntKey to 1.0f,
        ConfigKeys.thirdIntKey to 1.0f,
        ConfigKeys.floatKey to 0.01f,
        ConfigKeys.unitKey to 1.0f,
        ConfigKeys.secondUnitKey to 1.0f,
        ConfigKeys.thirdUnitKey to 1.0f,
        ConfigKeys.fractionKey to 0.4f,
        ConfigKeys.secondFractionKey to 0.4f,
    )
}
