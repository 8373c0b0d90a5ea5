package com.renvilor.vyxelapps

/** Default content type for lazy list items: always null. */
internal object NullItemKey : (Any?) -> Nothing? {
    /**
     * The argument is ignored, so every item gets the same content type.
     */
    override fun invoke(item: Any?): Nothing? = null
}
