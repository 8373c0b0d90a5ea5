/*
 * Declares Retrofit endpoints for a project's releases and for project search, plus an extension
 * that searches public projects by star count, highest first, on page 1.
 */
package unnamed

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ProjectApi {
    @GET("projects/{path}/releases")
    suspend fun getReleases(
        @Path(value = "path", encoded = true) path: String,
        @Query("per_page") perPage: Int
    ): List<GitLabRelease>
    @GET("projects")
    suspend fun searchProjects(
        @Query("search") query: String,
        @Query("order_by") orderBy: String,
        @Query("sort") sort: String,
        @Query("per_page") perPage: Int,
        @Query("page") page: Int = 1,
        @Query("visibility") visibility: String? = "public",
        @Query("topic") topic: String? = null
    ): List<GitLabProject>
}

suspend fun ProjectApi.searchByStars(
    query: String,
    perPage: Int
): List<GitLabProject> = searchProjects(
    query = query,
    orderBy = "star_count",
    sort = "desc",
    perPage = perPage
)
