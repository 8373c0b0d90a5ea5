package unnamed

import android.content.Context
import rikka.shizuku.Shizuku

/** Probes every silent-install method and puts what it found into [statuses], a map by method. */
class SilentStatusRefresh(private val context: Context, private val statuses: StatusesState) {
    suspend fun refresh() {
        statuses.value = mapOf(
            ElevationMethod.Shizuku to shizukuStatus(),
            ElevationMethod.Dhizuku to DhizukuStatusProbe(context).probe(),
            ElevationMethod.Root to probeRoot(),
        )
    }

    /** Ready with Shizuku's permission granted, Running while its service answers without it, else NotInstalled. */
    private fun shizukuStatus(): RootProbeResult = try {
        when {
            !Shizuku.pingBinder() -> RootProbeResult.NotInstalled
            ShizukuHelper.hasPermission() -> RootProbeResult.Ready
            else -> RootProbeResult.Running
        }
    } catch (t: Throwable) {
        RootProbeResult.Unknown
    }
}
