package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow exception handler that sets [flag] when it is invoked.
 */
internal fun <T> flowCompletionFlagLambda(flag: Ref.BooleanRef): suspend FlowCollector<T>.(Throwable) -> Unit = {
    flag.element = true
}
