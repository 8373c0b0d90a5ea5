package unnamed

import android.graphics.drawable.Drawable

/**
 * The result of an image request that was unsuccessful.
 *
 * @param drawable A drawable to display instead.
 * @param request The request that was executed.
 * @param throwable The throwable that caused the request to fail.
 */
@ConsistentCopyVisibility
data class ErrorImageResult internal constructor(
    override val drawable: Drawable?,

    /** The request that was executed. */
    override val request: ImageRequestOptions,

    /** The throwable that caused the request to fail. */
    val throwable: Throwable,
) : DrawableSource()
