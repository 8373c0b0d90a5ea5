/*
 * Holds six untyped captured values and a lambdaId, and when called with no arguments it runs one
 * of two actions chosen by that id. Each branch casts the fields to the types it needs. Id 0
 * treats the fields as navigation state: it launches a hide on the navigator, sets the screen to
 * HOME and clears the related state. Any other id copies the fields into an AppListImageRequest
 * and registers its entry again when the owner or key changed. In that branch the field names do
 * not match their use; for example, scope becomes the request's value.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DeferredUpdate(
    val pageCtx: Any?,
    val boundState: Any?,
    val dispatcher: Any?,
    val navigator: Any?,
    val scope: Any?,
    val onHomeTab: Any?,
    val lambdaId: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (lambdaId) {
            0 -> {
                val mutableStateOfClassScreenDestination = pageCtx as MutableState<Destination>
                val mutableStateOfAny = boundState as MutableState<Any?>
                val mutableState = dispatcher as MutableState<Boolean>
                val mutableStateOfAny2 = navigator as MutableState<Any?>
                val coroutineScope = scope as CoroutineScope
                val repo = onHomeTab as AppNavigator
                // The launched job is not joined, so the state writes below do not wait for hide
                // to finish.
                coroutineScope.launch {
                    repo.hide()
                }
                mutableStateOfClassScreenDestination.value = Destination.HOME
                mutableStateOfAny.value = null
                InfoSheetContent.setShown(mutableState, false)
                mutableStateOfAny2.value = null
                return Unit
            }

            else -> {
                val imageRequest = pageCtx as AppListImageRequest

                val type = boundState as Type?

                val owner = dispatcher as Owner?

                val key = navigator as String?

                val inputs = onHomeTab as Array<Any?>?
                // The entry only needs to be registered again when the owner or the key changed
                var reloadNeeded = false
                // The owner is compared by identity and the key by equality, so an equal but
                // distinct owner still counts as a change.
                if (imageRequest.owner !== owner) {
                    imageRequest.owner = owner
                    reloadNeeded = true
                }
                if (imageRequest.key != key) {
                    imageRequest.key = key
                    reloadNeeded = true
                }

                // The type, value and inputs are stored on every call, but on their own they never
                // cause a new registration.
                imageRequest.type = type
                imageRequest.value = scope
                imageRequest.inputs = inputs

                val entry = imageRequest.entry
                // If no entry is registered yet, nothing happens even when the owner or key
                // changed. Otherwise the old entry is unregistered and set to null before
                // register() is called.
                if (entry != null && reloadNeeded) {
                    entry.unregister()
                    imageRequest.entry = null
                    imageRequest.register()
                }
                return Unit
            }

        }

    }
}
