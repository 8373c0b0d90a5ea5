package unnamed

/** Receives the messages the payment web page posts (the page's postMessage; the text under "data"). */
interface MessageHandler {
    fun handleMessage(message: HashMap<String, Any?>)
}
