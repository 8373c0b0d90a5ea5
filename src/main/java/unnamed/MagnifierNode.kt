package unnamed

import android.view.View
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Shows a platform magnifier at the position from positionProvider, offset by the derived size,
 * and reports each new magnifier size through onSizeChanged.
 */
class MagnifierNode(
    var positionProvider: OffsetProvider,
    var onSizeChanged: SizeCallback,
    var magnifierFactory: ViewTouchHandler,
) :
    ModifierNode2(),
    MagnifierModifier,
    PositionedNode,
    ContentNode,
    DensityAware {

    var view: View? = null

    var density: ComposeDensity? = null

    var magnifier: PlatformMagnifier? = null

    val contentState = ParcelableMutableState(null, NullProviders.statePolicy)

    var sizeState: StateHolder2? = null

    // stores the most up to date position for the magnifier
    var currentPosition = Offset.Unspecified

    // to track if size changed and `onSizeChanged` needs to be invoked
    var lastSize: LongComparator? = null

    // signalled after every draw, so the magnifier is updated once its content has been drawn
    var updateChannel: Channel<Unit>? = null

    override fun startUpdates() {
        observePositioning()
        // The channel must exist before the loop is launched, because an undispatched launch runs
        // the loop up to its first suspension right away.
        updateChannel = Channel()

        coroutineScope.launch(
            start = CoroutineStart.UNDISPATCHED,
            block = UpdateLoopLambda(this, null, 7)
        )
    }

    override fun releaseMagnifier() {
        (magnifier as PlatformMagnifierImpl?)?.dismiss()
        magnifier = null
    }

    // observe changes in positioning, and updates the magnifier to stay in sync.
    override fun observePositioning() {
        NodeCoordinator.observe(
            target = this,
            onObservedReadsChanged = DeferredSupplier(this, 0)
        )
    }

    override fun signalFrame(scope: Disposable) {
        scope.dispose()
        // trySend never suspends. On this rendezvous channel the signal is dropped when no
        // receiver is waiting.
        updateChannel?.trySend(Unit)
    }

    fun getSize(): Offset {
        if (sizeState == null) {
            // The derived state is created on the first call and reused afterwards.
            sizeState = StateFactory.derivedStateOf(DeferredSupplier(this, 2))
        }
        return sizeState
            ?.let { it.value as Offset }
            ?: Offset.Unspecified
    }

    fun createMagnifier() {
        // dismiss the previous instance before creating a new one
        (magnifier as PlatformMagnifierImpl?)?.dismiss()

        // The view and density are looked up once, then cached for later magnifiers.
        val view = view ?: requireView()
        this.view = view
        val density = density ?: requireLayoutNode().density
        this.density = density
        this.magnifier = magnifierFactory.onTouch(view, density)

        // notify the client of the new magnifier's size
        notifySizeChanged()
    }

    // updates the magnifier with the current position/size values.
    fun updatePosition() {
        var density = density
        if (density == null) {
            density = requireLayoutNode().density
            this.density = density
        }
        val position = positionProvider(density)

        // An unspecified position or size hides the magnifier and returns before one is created.
        if (!position.isSpecified() || !getSize().isSpecified()) {
            currentPosition = Offset.Unspecified
            (magnifier as PlatformMagnifierImpl?)?.dismiss()
            return
        }

        // For example, size (10, 20) plus position (100, 50) gives (110, 70).
        currentPosition = getSize() + position

        if (magnifier == null) createMagnifier()
        magnifier?.update(currentPosition, Offset.Unspecified)

        // onSizeChanged is only invoked when the size actually changed
        notifySizeChanged()
    }

    fun notifySizeChanged() {
        val magnifier = magnifier ?: return
        val density = density ?: return
        val platformMagnifier = magnifier as PlatformMagnifierImpl
        val newSize = platformMagnifier.size
        val currentSize = lastSize

        // The first call always reports, because lastSize is null. Later calls report only when
        // the packed size differs.
        if (currentSize == null || newSize != currentSize.packedValue) {
            onSizeChanged(DpSize(density.toDpSize(StateUtils.toSize(newSize))))
            lastSize = LongComparator(newSize)
        }
    }

    override fun applyModifier(scope: Scope) {
        scope.bind(MagnifierKeys.Position, DeferredSupplier(this, 1))
    }

    override fun setContent(coordinates: DragScope) {
        contentState.value = coordinates
    }
}
