/*
 * Walks a slot table's control words eight bytes at a time, as a restricted sequence coroutine,
 * and yields one value for each occupied slot. kind picks the control array and what is yielded: 0
 * gives an IndexedItem2 of key and value, 1 the key, 2 the storage element and any other kind the
 * value. Before each yield the loop state is saved into fields and label becomes 1. A later resume
 * then reenters the scan just past the byte it yielded.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.sequences.SequenceScope

class WordSequence(
    private val owner: Any,
    completion: Continuation<Any?>?,
    private val kind: Int
) : RestrictedSuspendLambda(2, completion), Function2<SequenceScope<Any?>, Continuation<Unit>, Any?> {
    private var label = 0
    private var scope: SequenceScope<Any?>? = null
    private var words: LongArray? = null
    private var last = 0
    private var index = 0
    private var position = 0
    private var bits = 0L
    private var size = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        WordSequence(owner, completion as Continuation<Any?>, kind).also { it.scope = value as SequenceScope<Any?>? }

    override fun invoke(scope: SequenceScope<Any?>, completion: Continuation<Unit>): Any? =
        (create(scope, completion) as WordSequence).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        var start: Boolean
        when (label) {
            0 -> {
                result.getOrThrow()
                val w = wordsOf()
                words = w
                // With fewer than two control words, last is negative and nothing is yielded; with
                // five words, words 0 through 3 are scanned.
                val l = w.size - 2
                last = l
                if (l < 0) return Unit
                index = 0
                start = false
            }

            1 -> {
                result.getOrThrow()
                start = true
            }

            else -> error("call to 'resume' before 'invoke' with coroutine")
        }

        val w = words!!

        while (true) {
            var i: Int
            var e: Int
            var b: Long
            if (start) {
                start = false
                i = position + 1
                e = size
                // When resuming, the byte just yielded is shifted out and the scan restarts at the
                // next position, with the saved limit.
                b = bits shr 8
            } else {
                b = w[index]
                // A group whose eight control bytes are all marked empty holds nothing to yield.
                if (b and (b.inv() shl 7) and -9187201950435737472L == -9187201950435737472L) {
                    i = 0
                    e = 8
                } else {
                    i = 0
                    // Words before last scan all 8 bytes, so index 1 with last 3 gives (-2).inv()
                    // ushr 31 = 0 and e = 8. At index == last, (0).inv() ushr 31 is 1, so e is 7.
                    e = 8 - (((index - last).inv()) ushr 31)
                }
            }
            while (i < e) {
                // A control byte below 0x80 marks an occupied slot.
                if ((b and 255L) < 128L) {
                    position = i
                    bits = b
                    size = e
                    label = 1
                    // The slot number is the word index times eight plus the byte index, so byte 3
                    // of word 2 is slot 19. A suspending yield passes COROUTINE_SUSPENDED back to
                    // the caller.
                    if (yieldValue(scope!!, elementOf((index shl 3) + i)) === COROUTINE_SUSPENDED)
                        return COROUTINE_SUSPENDED
                }
                b = b shr 8
                i++
            }
            // A scan shorter than eight bytes happens only at the last word, so the walk ends
            // there.
            if (e != 8) return Unit
            if (index == last) return Unit
            index++
        }
    }

    // Calls the suspending yield directly, with this lambda as its continuation.
    private fun yieldValue(scope: SequenceScope<Any?>, value: Any?): Any? =
        (SequenceScope<Any?>::yield as (SequenceScope<Any?>, Any?, Continuation<Unit>) -> Any?)(scope, value, this)

    private fun wordsOf(): LongArray = when (kind) {
        0, 1 -> (owner as ChunkSource).map.control
        2 -> (owner as ChunkWrapper).storage.control
        else -> (owner as SourceWrapper).map.control
    }

    private fun elementOf(i: Int): Any? = when (kind) {
        0 -> {
            val m = (owner as ChunkSource).map
            IndexedItem2(1, m.keys[i], m.values[i])
        }
        1 -> (owner as ChunkSource).map.keys[i]
        2 -> (owner as ChunkWrapper).storage.elements[i]
        else -> (owner as SourceWrapper).map.values[i]
    }
}
