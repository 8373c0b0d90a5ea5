package unnamed

/** The user's session with the forges: the GitHub token the user set, which GitHubClient holds; blank without one. */
object AuthSession {
    @JvmStatic
    fun getToken(): String = GitHubClient.getAuthToken()
}
