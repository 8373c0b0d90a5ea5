/*
 * Adapts one of two okio internal functions, c or a, into a callback that takes a record header id
 * and a data size. It forwards them together with the buffered source and three shared reference
 * cells, so the target works on the same cells the creator holds.
 */
package unnamed

import kotlin.jvm.internal.Ref
import okio.BufferedSource
import okio.internal.a
import okio.internal.c

class ZipFilesFunction private constructor(
    // 0 dispatches to c, anything else to a
    private val mode: Int,
    private val sizeRef: Ref.ObjectRef<Any?>,
    private val source: BufferedSource,
    private val offsetRef: Ref.ObjectRef<Any?>,
    private val entryRef: Ref.ObjectRef<Any?>
) : (Int, Long) -> Unit {

    /**
     * With sizeRef first, mode 0 selects c. Both constructors take the same types, so only
     * argument order picks the target.
     */
    constructor(
        sizeRef: Ref.ObjectRef<Any?>,
        source: BufferedSource,
        offsetRef: Ref.ObjectRef<Any?>,
        entryRef: Ref.ObjectRef<Any?>
    ) : this(0, sizeRef, source, offsetRef, entryRef)

    /**
     * With source first, mode 1 selects a.
     */
    constructor(
        source: BufferedSource,
        sizeRef: Ref.ObjectRef<Any?>,
        offsetRef: Ref.ObjectRef<Any?>,
        entryRef: Ref.ObjectRef<Any?>
    ) : this(1, sizeRef, source, offsetRef, entryRef)

    override fun invoke(recordHeaderId: Int, recordDataSize: Long): Unit =
        when (mode) {
            0 -> c(sizeRef, source, offsetRef, entryRef, recordHeaderId, recordDataSize)
            else -> a(sizeRef, source, offsetRef, entryRef, recordHeaderId, recordDataSize)
        }
}
