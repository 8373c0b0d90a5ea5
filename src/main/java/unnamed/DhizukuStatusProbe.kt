/*
 * Reports Dhizuku's state in four steps: NotInstalled if the package check fails, then Ready or
 * Running depending on the permission query. A failing permission query counts as not granted, so
 * the result is Running rather than Unknown.
 */
package unnamed

import android.content.Context
import android.util.Log

class DhizukuStatusProbe(private val context: Context) {

    suspend fun probe(): RootProbeResult {
        return try {
            val app = context.applicationContext
            if (!PackageChecker.isDhizukuInstalled(app)) return RootProbeResult.NotInstalled
            // A granted permission counts as ready; otherwise Dhizuku is
            // only reported as running.
            val granted = try {
                DescriptorFactory.isPermissionGranted()
            } catch (t: Throwable) {
                Log.d("VyxelDhizuku", "Dhizuku.isPermissionGranted failed: ${t.message}")
                false
            }
            if (granted) RootProbeResult.Ready else RootProbeResult.Running
        } catch (t: Throwable) {
            Log.d("VyxelSilent", "dhizuku probe failed: ${t.message}")
            RootProbeResult.Unknown
        }
    }
}
