package unnamed

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition

/** An enter transition of [nf4]'s parts (compose-animation's EnterTransitionImpl) under the minified name code in compiled form builds it by. */
@Suppress("FunctionName")
fun t51(parts: EnterTransition): EnterTransition = parts

/** EnterTransition.plus, as code in compiled form calls it. */
fun EnterTransition.a(other: EnterTransition): EnterTransition = this + other

/** ExitTransition.plus, as code in compiled form calls it. */
fun ExitTransition.a(other: ExitTransition): ExitTransition = this + other
