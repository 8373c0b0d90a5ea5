/*
 * Builds a suspend coroutine block that reads the color value from currentColorDelegate and passes
 * it to onColorChange.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

public fun colorChangeLambda(
    onColorChange: (Color) -> Unit,
    currentColorDelegate: ColorState
): suspend CoroutineScope.() -> Unit = { onColorChange(Color(getColorValue(currentColorDelegate))) }
