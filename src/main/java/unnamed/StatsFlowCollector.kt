/*
 * Collects owner.source.flow with an ActiveCountCollector that shares three new integer counters,
 * which start at zero on each invocation.
 */
package unnamed

import kotlin.jvm.internal.Ref

class StatsFlowCollector(private val owner: StatsOwner) {

    suspend operator fun invoke() {
        val next = Ref.IntRef()
        val verified = Ref.IntRef()
        val unverified = Ref.IntRef()
        owner.source.flow.collect(ActiveCountCollector(next, verified, unverified, owner))
    }
}
