package unnamed

/** The failure of a `when` over an enum that met a constant it has no branch for. */
object Preconditions {
    @JvmStatic
    fun throwNoMatch(): Nothing = throw NoWhenBranchMatchedException()
}
