package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/**
 * Holds animate's suspended state; result and elapsed persist between suspension points.
 */
internal class RetryContinuation2(val owner: SwipeState, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    var labelBits: Int = 0

    // Сохраняет результат, помечает продолжение как возобновлённое и снова вызывает `animate`
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        labelBits = labelBits or Int.MIN_VALUE
        // Passing this continuation back lets animate resume from its saved label.
        return owner.animate(0L, this)
    }

    // Результат выполнения корутины
    var result: Any? = null
    var elapsed: Ref.LongRef? = null
}
