package unnamed

/**
 * Hands each return that RedirectActivity receives to the checkout waiting for it. One instance
 * serves the process; the activity creates it on first use.
 */
class RedirectHandler {
    /** The waiting checkout; null while nothing waits, and then a return is dropped. */
    @Volatile
    var listener: ((RedirectEvent) -> Unit)? = null

    fun dispatch(event: RedirectEvent) {
        listener?.invoke(event)
    }

    companion object {
        @JvmField
        @Volatile
        var instance: RedirectHandler? = null
    }
}
