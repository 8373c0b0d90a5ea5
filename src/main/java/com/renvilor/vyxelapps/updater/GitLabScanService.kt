package com.renvilor.vyxelapps.updater

import retrofit2.http.GET
import retrofit2.http.Path

/** GitLab's releases API (`https://gitlab.com/api/v4/`), newest release first. */
interface GitLabScanService {
    @GET("projects/{user}%2F{repo}/releases")
    suspend fun getReleases(@Path("user") user: String, @Path("repo") repo: String): List<GitLabRelease>
}
