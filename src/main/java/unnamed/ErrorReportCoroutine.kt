/*
 * Passes e to updateRepo as the error of repository repoId, wrapped in a RepoErrorUpdate with 3.
 */
package unnamed

import com.renvilor.vyxelapps.AppViewModel

fun AppViewModel.ErrorReportCoroutine(repoId: Long, e: Exception) {
    updateRepo(repoId, RepoErrorUpdate(e, 3))
}
