package unnamed

import kotlin.jvm.internal.Ref

suspend fun retryingFetch(local: Ref.ObjectRef<Any?>, outer: CounterOwner, result: Ref.IntRef) {
    try {
        local.element = outer.fetchValue()
        // A count that is not a Number throws ClassCastException, which the catch below does not
        // handle.
        result.element = (outer.countGuard().getCount() as Number).toInt()
    } catch (e: FetchException) {
        // retry with whatever value was stored before the failure
        result.element = (outer.retryWith(local.element, true) as Number).toInt()
    }
}
