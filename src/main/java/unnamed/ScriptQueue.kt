package unnamed

/** Scripts waiting for the payment page: run in order once the page has loaded. */
class ScriptQueue {
    val scripts: MutableList<String> = mutableListOf()
}
