/*
 * Drives one loading-indicator animation step chosen by caseIndex: 0 animates the color, 1
 * animates the scale between the owner's min and max, and any other index collects samples.
 * Targets come from the owner's current flags. Reversed owners use the theme's motion scheme,
 * while others use a default spec.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class StateUpdateLambda(
    private val caseIndex: Int,
    private val owner: LoadingIndicatorState,
) {
    suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                // Without a color animation there is nothing to drive, so case 0 returns early.
                val animation = owner.animation ?: return

                val specs = owner.spec
                // An explicit spec wins. Otherwise a default spec is built from the current color
                // scheme and style local, then resolved with the same flags.
                val target =
                    if (specs != null) {
                        specs.resolveColor(owner.reversed, owner.repeat, owner.running)
                    } else {
                        NullCallbacks.defaultSpec(
                            (CompositionLocals.currentValue(owner, AppColors.local) as MaterialThemeValues).colorScheme,
                            CompositionLocals.currentValue(owner, StyleLocals.local),
                        ).resolveColor(owner.reversed, owner.repeat, owner.running)
                    }

                animation.animateTo(
                    ColorValue(target),
                    if (owner.reversed) {
                        MotionSchemes.specFor(
                            (CompositionLocals.currentValue(owner, AppColors.local) as MaterialThemeValues).motionScheme,
                            MotionToken.FastEffects,
                        )
                    } else {
                        DefaultAnimationSpec()
                    },
                )
            }
            1 -> {
                val animatable = owner.animatable

                // Running and reversed targets maxScale. Running but not reversed, or not running,
                // targets minScale.
                val shapeTarget = if (owner.running && owner.reversed) {
                    owner.maxScale
                } else {
                    owner.minScale
                }
                val value = DpValue(shapeTarget)

                animatable.animateTo(
                    value,
                    if (owner.reversed) {
                        MotionSchemes.specFor(
                            (CompositionLocals.currentValue(owner, AppColors.local) as MaterialThemeValues).motionScheme,
                            MotionToken.FastSpatial,
                        )
                    } else {
                        DefaultAnimationSpec()
                    },
                )
            }
            2 -> owner.collectSamples()
            else -> owner.collectSamples()
        }
    }

}
