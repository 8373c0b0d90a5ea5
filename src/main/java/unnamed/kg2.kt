package unnamed

/** material3's theme as a composition local, under the minified name code in compiled form consumes it by (composer.j(kg2.a)). */
object kg2 {
    /** The key; the composer's j gives material3's theme values ([ig2]) for it. */
    object a
}
