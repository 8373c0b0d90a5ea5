/*
 * Runs the host's background load on the IO dispatcher without ignoring the cache.
 */
package unnamed

import com.renvilor.vyxelapps.AppViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IoDispatchLambda(private val host: AppViewModel) {
    suspend fun run() {
        withContext(Dispatchers.IO) { host.loadInBackground(ignoreCache = false) }
    }
}
