package com.renvilor.vyxelapps

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

import unnamed.ApiClient
import unnamed.GitHubRepo
import unnamed.urlReachabilityCheck

// Tries to fetch screenshots from f-droid.org's public repo.
// Uses async to check the candidate screenshot URLs in parallel.
internal suspend fun CoroutineScope.fetchFdroidScreenshots(pkg: String, model: AppViewModel, repo: GitHubRepo) {
    // Any exception here, including one from await, stores an empty list for this repo.
    try {
        // Each request is capped at 5 seconds, and all 16 candidate names run at once.
        val client = ApiClient.client().newBuilder().callTimeout(5, TimeUnit.SECONDS).build()
        // The result comes out in candidate order: 1.png, 1.jpg, 2.png and so on. take(6) applies
        // only after every request has finished.
        val base = "https://f-droid.org/repo/$pkg/en-US/phoneScreenshots/"

        // Try images numbered 1 to 8, each as .png and .jpg
        // Launch all requests in parallel using async
        val deferreds = (1..8).flatMap { i ->
            listOf("$i.png", "$i.jpg")
        }.map { name ->
            async(Dispatchers.IO) {
                urlReachabilityCheck(base, name, client)
            }
        }

        // Await the results in order, collect non-null URLs and keep at most 6
        val foundShots = deferreds.mapNotNull { it.await() }.take(6)

        // Put results in the map, even if it's empty
        model.state = model.state.copy(
            screenshots = model.state.screenshots + (repo.id to foundShots),
        )
    } catch (e: Exception) {
        // On failure, store an empty list for this repo
        model.state = model.state.copy(screenshots = model.state.screenshots + (repo.id to emptyList()))
    }
}
