/*
 * Turns a changing target into a State that animates toward it. Each composition pushes the newest
 * target into a conflated channel, and one long-lived coroutine animates an Animatable to each
 * target it receives. The Dp and Float entry points choose a converter and spec, then delegate to
 * animateValue.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.channels.Channel

val defaultSpec: SpringSpec<Float> = spring()

private val dpSpring: SpringSpec<Dp> = spring(visibilityThreshold = Dp(0.4f))

@Composable public fun animateDp(targetValue: Dp, animationSpec: SpringSpec<Dp>): State<Dp> {
    return animateValue(targetValue, Dp.VectorConverter, animationSpec, label = "DpAnimation")
}

@Composable public fun animateFloat(targetValue: Float, animationSpec: FiniteAnimationSpec<Float> = defaultSpec, label: String = "FloatAnimation"): State<Float> {
    // only the shared default spring is replaced by one with a visibility threshold
    val resolvedSpec = if (animationSpec === defaultSpec) {
        remember(0.01f) { spring(visibilityThreshold = 0.01f) }
    } else {
        animationSpec
    }
    return animateValue(targetValue, Float.VectorConverter, resolvedSpec, null, label)
}

@Composable public fun <T, V : AnimationVector> animateValue(targetValue: T, typeConverter: TwoWayConverter<T, V>, animationSpec: AnimationSpec<T>, visibilityThreshold: T? = null, label: String): State<T> {
    val toolingOverride = remember { mutableStateOf<State<T>?>(null) }
    // Built once from the first target, so the first frame shows that value without animating;
    // later targets reach it only through the channel.
    val animatable = remember { Animatable(targetValue, typeConverter, visibilityThreshold) }
    val listener = rememberUpdatedState<((T) -> Unit)?>(null)
    var adaptedAnimationSpec = animationSpec
    // A given threshold overrides the spring's own: a spring with threshold 0.01 and a request for
    // 0.5 is rebuilt with the same damping and stiffness and threshold 0.5.
    if (visibilityThreshold != null && animationSpec is SpringSpec<T>) {
        if (animationSpec.visibilityThreshold != visibilityThreshold) {
            adaptedAnimationSpec = SpringSpec(animationSpec.dampingRatio, animationSpec.stiffness, visibilityThreshold)
        }
    }
    // Read through updated state, so the running loop uses the newest spec without restarting.
    val animSpec = rememberUpdatedState(adaptedAnimationSpec)
    // Capacity -1 is Channel.CONFLATED: targets 1, 2 and 3 sent during one animation leave only 3
    // waiting, so one run goes to 3.
    val channel = remember { Channel<T>(-1) }
    SideEffect {
        channel.trySend(targetValue)
    }
    LaunchedEffect(channel) {
        for (target in channel) {
            animatable.animateTo(target, animSpec.value)
            listener.value?.invoke(animatable.value)
        }
    }
    return toolingOverride.value ?: animatable.asState()
}
