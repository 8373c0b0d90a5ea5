package com.renvilor.vyxelapps

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.ApiClient
import unnamed.GitHubService

/**
 * The GitHub API client of search and detail, on the app's shared HTTP client. GitHub's
 * snake_case fields map onto camelCase properties (tag_name to tagName), so releases read straight
 * into ReleaseInfo.
 */
object RetrofitClient {
    val service: GitHubService by lazy {
        Retrofit.Builder()
            .baseUrl("https://api.github.com/")
            .client(ApiClient.client())
            .addConverterFactory(GsonConverterFactory.create(snakeCaseGson()))
            .build()
            .create(GitHubService::class.java)
    }

    internal fun snakeCaseGson() =
        GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
}
