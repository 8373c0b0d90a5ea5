/*
 * Declares a Retrofit POST to listAppsUpdates that sends the request body, a cache-bypass header
 * and an aab query flag.
 */
package unnamed

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface AppUpdatesApi {
    @POST("listAppsUpdates")
    suspend fun listAppsUpdates(
        @Body request: UpdatesRequest,
        @Header("X-Bypass-Cache") bypassCache: Boolean,
        @Query("aab") showAabs: Boolean,
    ): UpdateResponse
}
