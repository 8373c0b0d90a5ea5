@file:OptIn(InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi

/*
 * The composer's members under the names and forms Kotlin code in compiled form calls them by.
 */

/** The composite key hash of the current position. */
val Composer.keyHash: Long get() = compositeKeyHashCode

/** The composition locals at the current position. */
fun Composer.currentLocals(): CompositionLocalMap = currentCompositionLocalMap

/** Opens a replace group under [key]. */
fun Composer.startGroup(key: Int) = startReplaceGroup(key)

/** Closes the node a startReusableNode opened when [node] is true, else the replace group startGroup opened. */
fun Composer.endGroup(node: Boolean) = if (node) endNode() else endReplaceGroup()

/** Records [value] in the next slot and tells whether it changed. */
fun Composer.changedInt(value: Int): Boolean = changed(value)

/** Records [value] in the next slot and tells whether it changed. */
fun Composer.changedBoolean(value: Boolean): Boolean = changed(value)

/** Whether a restartable body runs, with the changed flags first. */
fun Composer.shouldExecute(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)
