/*
 * Loops until the context holds a tu1.c element. Each pass registers a new frame callback through
 * dl2, and when progress is zero it waits for the first matching item of a flow before looping.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.first

internal suspend fun CoroutineScope.progressPollingLambda(
    selectedRepo: vn2<GitHubRepo?>,
    repoRefresh: yu1,
) {
    // Shared with the frame callback, which updates it on every frame
    val progress = Ref.FloatRef()
    // Starting at 1.0 means the first pass does not wait on the flow.
    progress.element = 1.0f
    while (true) {
        val frameCallback = lf(6, selectedRepo, repoRefresh, progress, this)
        if (currentCoroutineContext()[tu1.c] != null) {
            xn1.x()
            return
        }
        dl2.a(currentCoroutineContext()).d(frameCallback)
        if (progress.element == 0.0f) {
            val flow = d92.r0(c1(20, this))
            flow.first(wu1(2, null))
        }
    }
}
