package unnamed

/** The failure a compiled coroutine body reports when it is resumed in a state it does not have. */
object ErrorReporter {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
