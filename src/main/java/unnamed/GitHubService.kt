package unnamed

import com.renvilor.vyxelapps.RetrofitClient
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The GitHub REST API (https://api.github.com/) as the search and detail code calls it:
 * repository search, the releases of a repository and its README.
 */
interface GitHubService {
    /** GET search/repositories, page [page] (from 1): [query] may carry GitHub qualifiers such as "in:name" or "stars:>100". */
    @GET("search/repositories")
    suspend fun searchRepos(
        @Query("q") query: String,
        @Query("per_page") perPage: Int = 30,
        @Query("page") page: Int = 1,
    ): SearchResponse

    /** GET repos/{owner}/{repo}: one repository. */
    @GET("repos/{owner}/{repo}")
    suspend fun getRepo(
        @Path("owner") owner: String,
        @Path("repo") repo: String,
    ): GitHubRepo

    /** GET repos/{owner}/{repo}/releases/latest: the newest release that is neither a draft nor a pre-release. */
    @GET("repos/{owner}/{repo}/releases/latest")
    suspend fun getLatestRelease(
        @Path("owner") owner: String,
        @Path("repo") repo: String,
    ): ReleaseInfo

    /** GET repos/{owner}/{repo}/releases: the newest [limit] releases, pre-releases included. */
    @GET("repos/{owner}/{repo}/releases")
    suspend fun getReleases(
        @Path("owner") owner: String,
        @Path("repo") repo: String,
        @Query("per_page") limit: Int = 30,
    ): List<ReleaseInfo>

    /** GET repos/{owner}/{repo}/readme: the README, its content usually base64 with line breaks. */
    @GET("repos/{owner}/{repo}/readme")
    suspend fun getReadme(
        @Path("owner") owner: String,
        @Path("repo") repo: String,
    ): GitHubReadme

    companion object {
        @JvmStatic
        fun api(): GitHubService = RetrofitClient.service
    }
}
