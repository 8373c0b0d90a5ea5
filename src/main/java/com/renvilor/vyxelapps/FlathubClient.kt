package com.renvilor.vyxelapps

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import unnamed.ApiClient
import unnamed.FlathubApp

/** Flathub's API v2 (https://flathub.org/api/v2/), on the app's shared HTTP client. */
object FlathubClient {
    val service: FlathubService by lazy {
        Retrofit.Builder()
            .baseUrl("https://flathub.org/api/v2/")
            .client(ApiClient.client())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(FlathubService::class.java)
    }
}

interface FlathubService {
    /** POST search with a JSON body {"query": …}. */
    @POST("search")
    suspend fun search(@Body body: FlathubSearchBody): FlathubHits

    /** GET popular/last-month: the apps with the most installs in the last month. */
    @GET("popular/last-month")
    suspend fun getPopular(): FlathubHits
}

/** The body of Flathub's search request. */
data class FlathubSearchBody(val query: String)

/** Flathub's answer to a search or a popular list; [hits] is absent when nothing was found. */
data class FlathubHits(val hits: List<FlathubApp>? = null)
