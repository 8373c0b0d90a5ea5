package unnamed

/** A browser's return to the app: the URI RedirectActivity was opened with (null without one). */
class RedirectEvent(val uri: String?)
