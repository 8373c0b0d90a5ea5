package unnamed

import com.renvilor.vyxelapps.AppViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Stores whether [id] has an APK, together with the current time, in the preferences. */
suspend fun ApkCacheWriter(viewModel: AppViewModel, id: Long, hasApk: Boolean) = withContext(Dispatchers.IO) {
    try {
        // Writes two keys, e.g. id 42 gives "42" for the flag and "42_ts" for the write time in
        // milliseconds.
        viewModel.prefs.edit()
            .putBoolean(id.toString(), hasApk)
            .putLong("${id}_ts", System.currentTimeMillis())
            .apply()
    } catch (e: Exception) { /* ignored */ }
}
