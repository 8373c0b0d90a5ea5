package unnamed

import android.util.Log

internal suspend fun probeRoot(): ProbeResult = try {
    if (BooleanDataSource.probe()) ProbeResult.`Ready` else ProbeResult.`NotInstalled`
} catch (th: Throwable) {
    Log.d("VyxelSilent", "root probe failed: ${th.message}")
    ProbeResult.`Unknown`
}
