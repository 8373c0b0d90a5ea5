package unnamed

/** The outcome of a checkout as the payment callbacks hand it on; [message] is what the user is told. */
sealed class CheckoutError(val message: String) {
    class Completed(message: String) : CheckoutError(message)
    class Cancelled(message: String) : CheckoutError(message)
    class Failed(message: String) : CheckoutError(message)
    /** A checkout that could not start, with the reason. */
    class Message(message: String) : CheckoutError(message)
}
