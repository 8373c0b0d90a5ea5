package unnamed

/** How a payment ended, as PaymentJson.toPaymentResult maps it. */
enum class PaymentStatus { COMPLETED, CANCELLED, FAILED }
