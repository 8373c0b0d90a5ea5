@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.unit.sp

/** Text units for code in compiled form, as the packed value TextContent takes. */
object TextUnits {
    @JvmStatic
    fun sp(value: Int): Long = value.sp.packedValue
}
