/*
 * Carries a reason string as a BlockedState value.
 */
package unnamed

data class Blocked(
    val reason: String,
) : BlockedState
