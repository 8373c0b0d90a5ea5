package unnamed

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The GitHub REST calls made through [GitHubClient], which adds the user's token when one is set.
 */
interface GitHubFallbackService {
    /** GET search/repositories with GitHub's default page size. */
    @GET("search/repositories")
    suspend fun searchGitHubRepos(@Query("q") query: String): SearchResponse

    /** GET repos/{owner}/{repo}/readme. */
    @GET("repos/{owner}/{repo}/readme")
    suspend fun getReadme(
        @Path("owner") owner: String,
        @Path("repo") repo: String,
    ): GitHubReadme

    /** GET repos/{owner}/{repo}/releases/latest: the newest release that is neither a draft nor a pre-release. */
    @GET("repos/{owner}/{repo}/releases/latest")
    suspend fun fetchLatestRelease(
        @Path("owner") owner: String,
        @Path("repo") repo: String,
    ): ReleaseInfo
}
