package unnamed

/**
 * The owner or publisher of a catalogue entry: its login (the owner name in the repository path)
 * and avatar. Java callers pass the third value as null.
 */
data class Publisher(
    val login: String = "",
    val avatarUrl: String? = null,
    val htmlUrl: String? = null,
)
