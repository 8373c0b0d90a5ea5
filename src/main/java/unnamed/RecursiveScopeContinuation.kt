/*
 * A continuation that keeps the locals of FieldDescriptor.invokeRecursive across suspension
 * points. When resumed, it stores the result, sets the top bit of label and passes itself back to
 * invokeRecursive.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.DeepRecursiveScope
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl

public class RecursiveScopeContinuation(
    public val owner: FieldDescriptor,
    completion: BaseContinuationImpl?,
) : ContinuationImpl(completion) {
    public var scope: DeepRecursiveScope<*, *>? = null
    public var receiver: FieldDescriptor? = null
    public var cache: LinkedHashMap<*, *>? = null
    public var key: String? = null
    public var index: Int = 0

    public var result: Any? = null

    public var label: Int = 0

    public override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the top bit while keeping the lower bits of label.
        this.label = this.label or 0x80000000.toInt()
        return FieldDescriptor.invokeRecursive(owner, null, this)
    }
}
