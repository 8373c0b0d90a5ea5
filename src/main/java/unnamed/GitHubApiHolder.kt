package unnamed

import com.renvilor.vyxelapps.RetrofitClient

/** Hands out the app's one [GitHubService]. */
object GitHubApiHolder {
    @JvmStatic
    fun service(): GitHubService = RetrofitClient.service
}
