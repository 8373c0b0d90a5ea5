package unnamed

/** Labels of home category keys that have no text of their own. */
object CategoryLabels {
    /** The key's words capitalised and joined with " & ": "travel-local" gives "Travel & Local". */
    @JvmStatic
    fun fromKey(key: String): String =
        key.split('-').filter { it.isNotEmpty() }.joinToString(" & ") { it.replaceFirstChar(Char::titlecase) }
}
