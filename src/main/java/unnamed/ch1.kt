@file:OptIn(InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.material3.MaterialTheme
import kotlin.coroutines.CoroutineContext

/*
 * The composer under the minified name Kotlin code in compiled form declares it by, and its
 * members under the names that code calls them.
 */

typealias ch1 = Composer

/** Whether a restartable body runs (shouldExecute), with the changed flags first. */
fun Composer.R(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)

/** The coroutine context effects launch in (applyCoroutineContext). */
val Composer.R: CoroutineContext get() = applyCoroutineContext

/** The value of [local] at the current position. */
fun <T> Composer.j(local: CompositionLocal<T>): T = consume(local)

/** material3's theme values at the current position (composer.j(kg2.a)). */
fun Composer.j(local: kg2.a): ig2 = composeWith { ig2(MaterialTheme.colorScheme, MaterialTheme.typography) }

/** The composite key hash of the current position. */
val Composer.T: Long get() = compositeKeyHashCode

/** The composition locals at the current position. */
fun Composer.l(): CompositionLocalMap = currentCompositionLocalMap

fun Composer.e0() = startReusableNode()

/** Whether the composer inserts new nodes (inserting). */
val Composer.S: Boolean get() = inserting

fun <T> Composer.k(factory: () -> T) = createNode(factory)

fun Composer.n0() = useNode()

fun Composer.a0(key: Int) = startReplaceGroup(key)

/** Closes the node when [node], else the replace group. */
fun Composer.p(node: Boolean) = endGroup(node)

fun Composer.O(): Any? = rememberedValue()

fun Composer.k0(value: Any?) = updateRememberedValue(value)

fun Composer.f(value: Any?): Boolean = changed(value)

fun Composer.f(value: Boolean): Boolean = changed(value)

fun Composer.h(value: Any?): Boolean = changedInstance(value)

fun Composer.U() = skipToGroupEnd()
