/*
 * Retrofit API listing a project's releases, with user and repo joined by an encoded slash in the
 * path.
 */
package unnamed

import retrofit2.http.GET
import retrofit2.http.Path

interface ReleaseApi {
    @GET("api/v4/projects/{user}%2F{repo}/releases")
    suspend fun fetchReleases(
        @Path("user") user: String,
        @Path("repo") repo: String
    ): List<GitLabRelease>
}
