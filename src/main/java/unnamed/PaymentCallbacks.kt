package unnamed

import java.util.concurrent.atomic.AtomicReference

/** The callback waiting for the payment sheet's result; taken with getAndSet(null), so it runs at most once. */
object PaymentCallbacks {
    @JvmField
    val pending: AtomicReference<((ParcelableBase) -> Unit)?> = AtomicReference(null)
}
