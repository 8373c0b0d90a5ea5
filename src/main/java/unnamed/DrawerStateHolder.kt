/*
 * Wraps an a9 holder built from an initial j11 value and callback, offering animation to a target,
 * closing, and an Open check.
 */
package unnamed

class i11(
    j: j11,
    val a: (j11) -> Unit
) {
    val b = a9(j, a).apply {
        b = { _, _ ->  }
        c = { this@i11.c.value }
        d = ip2.a
        e = f8.c
    }

    val c: gz2<Any?> = d92.c0(null)
    var d: wa1 = uz3()
    var e: wa1 = uz3()

    suspend fun a(j: j11, bh1: bh<Float>) {
        b.a(j, eo2.Default, DrawerAnimationBlock(this, b.k.h(), bh1))
    }

    suspend fun b() {
        // Closing reuses e as the animation spec.
        a(j11.Closed, e)
    }

    fun c(): Boolean = b.h.value == j11.Open
}
