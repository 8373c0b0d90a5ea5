package unnamed

/** A stored palette of the settings DataStore ([Settings3]); System is the one its readers name. */
enum class Palette {
    System,
}
