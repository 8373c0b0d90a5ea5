package unnamed

interface AppUpdatesApi {
    @vw2("listAppsUpdates")
    suspend fun listAppsUpdates(
        @p60 request: UpdateRequest,
        @xm1("X-Bypass-Cache") bypassCache: Boolean,
        @gd3("aab") showAabs: Boolean,
    ): UpdateResponse
}
