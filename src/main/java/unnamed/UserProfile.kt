package unnamed

/** The local profile the account screen shows and saves; the avatar and photo are file paths. */
data class UserProfile(
    val name: String = "",
    val email: String = "",
    val avatar: String = "",
    val photoPath: String = "",
)
