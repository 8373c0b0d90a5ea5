/*
 * Returns the cached string for a key when there is one and fetches it remotely otherwise. If the
 * fetch throws, it tries the cache again and rethrows only when that read is also null.
 */
package unnamed

suspend fun cacheFetch(
    backgroundTaskRunner: BackgroundTaskRunner,
    url: String,
    key: String,
): String? {
    if (backgroundTaskRunner.hasCached(key)) {
        val cachedAssociation = backgroundTaskRunner.readCached(key)
        // A null read falls through to the remote fetch, even if hasCached reported true.
        if (cachedAssociation != null) {
            return cachedAssociation
        }
    }
    return try {
        backgroundTaskRunner.fetchRemote(url, key)
    } catch (e: Exception) {
        val readCached = backgroundTaskRunner.readCached(key) ?: throw e
        readCached
    }
}
