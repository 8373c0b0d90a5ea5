/*
 * Loads one app's detail JSON from an "author:name" id and parses it, returning null on a
 * malformed id or any exception.
 */
package unnamed

suspend fun loadAppDetail(appId: String, runner: BackgroundTaskRunner): AppEntry? = try {
    val parts = appId.split(":", limit = 2)
    if (parts.size != 2) null else {
        val author = parts[0]
        val name = parts[1]
        val json = runner.loadText("detail_${author}_${name}", "${runner.rootDir()}/data/detail/$author/$name.json")
        runner.gson().fromJson(json, AppEntry::class.java)
    }
} catch (e: Exception) {
    null
}
