/*
 * Waits on events for target and stores a verdict in resultRef rather than returning it:
 * StatusFailed holding the first change once every change is finished, otherwise StatusDone,
 * StatusLoading or another round.
 */
package unnamed

import kotlin.jvm.internal.Ref

suspend fun CoroutineHost.awaitStatus(target: DispatchTarget, resultRef: Ref.ObjectRef<Any?>) {
    var p = awaitEvent(target)
    outer@ while (true) {
        val list = p.changes
        for (item in list) {
            if (!item.isFinished()) {
                // Only reached for an unfinished change; the checks below then look at every
                // change, not only that one.
                if (p.type == 2) {
                    resultRef.element = StatusDone
                    return
                }
                for (item2 in list) {
                    if (item2.isHandled() || item2.isOutOfRange(node.bounds, this.padding())) {
                        resultRef.element = StatusLoading
                        return
                    }
                }
                val p2 = awaitEvent(DispatchTarget.Final)
                for (item3 in p2.changes) {
                    if (item3.isHandled()) {
                        resultRef.element = StatusLoading
                        return
                    }
                }
                p = awaitEvent(target)
                continue@outer
            }
        }
        resultRef.element = StatusFailed(list[0])
        return
    }
}
