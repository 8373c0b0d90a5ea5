/*
 * Reports Ready or NotInstalled from the probe; any thrown error is logged and reported as
 * Unknown.
 */
package unnamed

import android.util.Log

internal suspend fun probeRoot(): RootProbeResult = try {
    if (BooleanDataSource.probe()) RootProbeResult.Ready else RootProbeResult.NotInstalled
} catch (th: Throwable) {
    Log.d("VyxelSilent", "root probe failed: ${th.message}")
    RootProbeResult.Unknown
}
