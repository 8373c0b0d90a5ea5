/*
 * Flow that forwards each collect call to kotlinx.coroutines' combineInternal with the stored flow
 * array. FlowArrayFactory builds the array of latest values, and FlattenListsFlow, bound to the
 * stored downstream collector, is the transform applied to each combination.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.CombineKt;

public final class CombinedFlow implements Flow {
    final FlowCollector downstream;
    final Flow[] flowArray;
    public CombinedFlow(Flow[] flowArray, FlowCollector downstream) {
        this.flowArray = flowArray;
        this.downstream = downstream;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object obj = CombineKt.combineInternal(flowCollector, flowArray, new FlowArrayFactory(flowArray), new FlattenListsFlow(null, downstream), continuation);
        // combineInternal returns the suspension marker when it suspends, and that marker must be
        // handed back so the coroutine can resume later; any other result means collection
        // finished, signalled with Unit.
        if (obj == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return obj;
        }
        return Unit.INSTANCE;
    }
}
