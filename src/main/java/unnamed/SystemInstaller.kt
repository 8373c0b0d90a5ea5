package unnamed

import android.content.Context
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Hands [apk] to Android's installer through a PackageInstaller session; Android shows its own
 * confirmation and the result reaches InstallResultReceiver for [appId]. False when the session
 * could not be committed.
 */
suspend fun Context.launchSystemInstaller(apk: File, appId: String): Boolean =
    withContext(Dispatchers.IO) { InstallFilesSession(this@launchSystemInstaller, listOf(apk), appId).invoke(this) }
