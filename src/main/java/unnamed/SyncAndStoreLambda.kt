/*
 * Queries the remote source with qt and stops when the reply or its data is null. Otherwise it
 * maps the data to AppItems, then holds the mutex while passing them with the shared seen set to
 * SearchRunner.appendUniqueResults.
 */
package unnamed

import com.renvilor.vyxelapps.SearchController
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SyncAndStoreLambda(private val owner: SearchController, private val qt: String, private val mutex: Mutex, private val seen: HashSet<Long>)
{
    suspend operator fun invoke()
    {
        val remote = owner.queryRemote(RemoteQuery15Coroutine(qt, null)) ?: return
        val data = remote.data ?: return
        val decoded = data.map(AppFormat::toAppItem)
        mutex.withLock {
            SearchRunner.appendUniqueResults(owner, seen, decoded)
        }
    }
}
