package unnamed

import android.content.SharedPreferences
import android.os.Build
import com.renvilor.vyxelapps.AppViewModel

/**
 * Checks for an app update, puts an available offer into the UI state and records the time of
 * the check when a token was obtained. Failures are ignored.
 */
internal suspend fun AppViewModel.updateCheckCoroutine(rawPrefs: SharedPreferences) {
    // Any exception is swallowed, so a failed check leaves the UI state and the stored check time
    // unchanged.
    try {
        val attestToken = TrustStateStore.fetchAttestToken(applicationContext)
        val pkg = applicationContext.packageName
        // Results other than Available give a null offer, which leaves the UI state as it is.
        val offer = (UpdateResolver.resolve(Build.VERSION.SDK_INT, attestToken, pkg) as? UpdateCheckResult.Available)?.offer
        if (offer != null) {
            updateState(
                currentState().copy(
                    selfUpdateInfo = SelfUpdateInfo(
                        versionCode = offer.versionCode,
                        latestVersion = offer.versionName,
                        apkUrl = offer.downloadUrl ?: "",
                        changelog = offer.changelog,
                        sha256 = offer.sha256,
                        sizeBytes = offer.sizeBytes,
                        signingFingerprint = offer.signingFingerprint
                    )
                )
            )
        }
        // The check time is stored only when a token was obtained, whether or not an update was
        // offered.
        if (attestToken != null) {
            rawPrefs.edit().putLong("last_update_check", System.currentTimeMillis()).apply()
        }
    } catch (e: Exception) {
    }
}
