package com.renvilor.vyxelapps

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import unnamed.ApiClient
import unnamed.CodebergSearchResponse
import unnamed.ReleaseInfo

/** Codeberg's Gitea API v1 (https://codeberg.org/api/v1/), on the app's shared HTTP client. */
object CodebergClient {
    val service: CodebergService by lazy {
        Retrofit.Builder()
            .baseUrl("https://codeberg.org/api/v1/")
            .client(ApiClient.client())
            .addConverterFactory(GsonConverterFactory.create(RetrofitClient.snakeCaseGson()))
            .build()
            .create(CodebergService::class.java)
    }
}

interface CodebergService {
    /**
     * GET repos/search: with [topic] true the words of [query] are matched against topics only.
     * Gitea's page size parameter is "limit".
     */
    @GET("repos/search")
    suspend fun searchRepos(
        @Query("q") query: String,
        @Query("topic") topic: Boolean = false,
        @Query("limit") perPage: Int = 10,
    ): CodebergSearchResponse

    /** GET repos/{owner}/{repo}/releases: newest first, in GitHub's release shape. */
    @GET("repos/{owner}/{repo}/releases")
    suspend fun getReleases(
        @Path("owner") owner: String,
        @Path("repo") repo: String,
        @Query("limit") limit: Int = 10,
    ): List<ReleaseInfo>
}
