package unnamed

/** Rejection with a reason. */
data class Deny(val reason: String)
