/*
 * Binds composable content to an AttachedView by reusing or creating an AndroidComposeView as its
 * first child, then reusing or creating a WrappedComposition cached in that view's tag. The first
 * call in the process also adds a write observer to SnapshotRegistry; the observer feeds a channel
 * served by a coroutine on the main context.
 */
package unnamed

import com.renvilor.vyxelapps.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

val wrapContentParams = android.view.ViewGroup.LayoutParams(
    android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
    android.view.ViewGroup.LayoutParams.WRAP_CONTENT
)

fun AttachedView.composeInto(
    composeViewContext: ComposeViewContext,
    content: ComposableContent
): WrappedComposition {
    // One-time registration of the global write observer and the loop that serves its channel
    if (SnapshotSetupFlag.started.compareAndSet(false, true)) {
        // This buffered channel of capacity one links the observer to the coroutine launched
        // below.
        val channel = Channel<Unit>(1)
        CoroutineScope(DispatcherHolder.mainContext.value).launch(
            block = SuspendTask(channel, null, 17) as suspend CoroutineScope.() -> Unit
        )
        val observer = ChannelObserver(0, channel)
        synchronized(SnapshotRegistry.lock) {
            SnapshotRegistry.writeObservers = SnapshotRegistry.writeObservers + observer
        }
        SnapshotRegistry.refresh()
    }
    val composeView = getOrCreateComposeView(composeViewContext)
    if (composeView.composeViewContext != composeViewContext) setComposeViewContext(composeViewContext)
    // When this view already has a context, beginInit is paired with the endInit below, and the
    // flag records that the count was raised during init.
    if (this.composeViewContext != null) {
        composeViewContext.beginInit()
        composeView.composeViewContextIncrementedDuringInit = true
    }
    // Reusing the composition stored in the view's tag keeps one composition per view across
    // repeated calls.
    val composition = composeView.getTag(R.id.wrapped_composition_tag) as? WrappedComposition
        ?: WrappedComposition(composeView, createComposition(composeView, composeViewContext)).also {
            composeView.setTag(R.id.wrapped_composition_tag, it)
        }
    composition.setContent(content)
    composeViewContext.endInit()
    composeView.frameEndScheduler = FrameEndScheduler(composeViewContext.parentContext)
    return composition
}

private fun AttachedView.getOrCreateComposeView(composeViewContext: ComposeViewContext): AndroidComposeView {
    // If the first child is not an AndroidComposeView, the result is null, so a new view is added
    // after the existing children. With no children, removeAllViews runs first.
    val composeView = when {
        childCount > 0 -> getChildAt(0) as? AndroidComposeView
        else -> {
            removeAllViews()
            null
        }
    } ?: AndroidComposeView(context, composeViewContext).also { createdComposeView ->
        addView(createdComposeView.view, wrapContentParams)
    }
    return composeView
}

private fun createComposition(
    androidComposeView: AndroidComposeView,
    composeViewContext: ComposeViewContext
): Composition {
    // The applier inserts nodes under the view's root, and the composition is parented to the
    // context's parentContext.
    val applier = NodeApplier(androidComposeView.root)
    return Composition(
        parent = composeViewContext.parentContext,
        applier = applier
    )
}
