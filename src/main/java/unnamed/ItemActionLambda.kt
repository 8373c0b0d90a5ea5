/*
 * Two-argument function object that forwards its flag and click callback to
 * ModalScaffoldHelpers.itemAction with the composer.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ItemActionLambda(val flag: Boolean, val onClickLambda: () -> Unit, changed: Int) :
    Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        ModalScaffoldHelpers.itemAction(flag, onClickLambda, composer, 1)
    }
}
