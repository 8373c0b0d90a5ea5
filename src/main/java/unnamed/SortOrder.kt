package unnamed

/** A stored sort order of the settings DataStore ([Settings3]); Recent is the one its readers name. */
enum class SortOrder {
    Recent,
}
