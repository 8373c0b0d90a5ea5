package unnamed

import androidx.compose.runtime.Composable

// Shows the slot that matches the current image state; when no slot handles it,
// the default content is placed instead.
class LoadStateContent(
    val onLoading: (@Composable (ItemProps, ImageState) -> Unit)?,
    val onError: (@Composable (ItemProps, ImageState) -> Unit)?,
) {
    @Composable
    operator fun invoke(props: ItemProps) {
        val state = props.image.imageState.value
        var handled = false
        when (state) {
            is LoadingState -> {
                if (onLoading != null) { onLoading.invoke(props, state); handled = true }
            }
            is SuccessState -> Unit

            is EmptyState -> Unit

            is ErrorState -> {
                if (onError != null) { onError.invoke(props, state); handled = true }
            }

            else -> Unit
        }
        // Success, empty and unrecognized states, and loading or error states without a slot, all
        // fall through to the default placement.
        if (!handled) {
            PlacementUtils.placeItem(props, null, null, null, null, null, 0f, false)
        }
    }
}
