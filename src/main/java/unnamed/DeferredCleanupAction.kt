/*
 * Runs a back action by mode: mode 1 handles one callback, while mode 0 and any other value call
 * handleBackPressed.
 */
package unnamed

class DeferredCleanupAction(val owner: OnBackPressedDispatcher,
                            val mode: Int) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> owner.handleBackPressed()
            1 -> {
                val onBackInvokedCallback: OnBackInvokedCallback? = owner.topCallback
                // Prefers the stored top callback, else the last enabled one; with neither,
                // nothing is handled.
                val key = onBackInvokedCallback ?: owner.callbacks.lastOrNull { it.isEnabled }
                owner.topCallback = null
                key?.handleBack()
            }
            else -> owner.handleBackPressed()
        }
    }
}
