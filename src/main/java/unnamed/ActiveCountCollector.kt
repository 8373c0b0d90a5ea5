/*
 * Tracks three reference counts (activities, states, focus) from a stream of app events, holding
 * them in shared IntRef holders, and mirrors whether each count is positive onto the target,
 * invalidating it once per emit if anything flipped.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class ActiveCountCollector(
    private val clAppsCounterActivities: Ref.IntRef,
    private val clAppsCounterStates: Ref.IntRef,
    private val clAppsCounterFocus: Ref.IntRef,
    private val target: CountTarget
) : FlowCollector<AppEvent> {

    override suspend fun emit(event: AppEvent) {
        // Stopped and cancelled both undo a start, and other event types change no counter but
        // still reach the recheck below; two starts then one stop leave 1, so still active.
        if (event is ActivityStarted) clAppsCounterActivities.element++
        else if (event is ActivityStopped) clAppsCounterActivities.element--
        else if (event is ActivityCancelled) clAppsCounterActivities.element--
        else if (event is StateEntered) clAppsCounterStates.element++
        else if (event is StateExited) clAppsCounterStates.element--
        else if (event is FocusGained) clAppsCounterFocus.element++
        else if (event is FocusLost) clAppsCounterFocus.element--

        val isActive = clAppsCounterActivities.element > 0
        val isInForeground = clAppsCounterStates.element > 0
        val hasFocus = clAppsCounterFocus.element > 0

        var changed = false
        // Only differing flags are written, so invalidate runs at most once per emit and only on a
        // real change.
        if (target.active != isActive) { target.active = isActive; changed = true }
        if (target.inForeground != isInForeground) { target.inForeground = isInForeground; changed = true }
        if (target.focused != hasFocus) { target.focused = hasFocus; changed = true }

        if (changed) invalidate(target)
    }
}
