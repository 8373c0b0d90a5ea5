/*
 * Modifier node that holds a set of flags, a scale value and a color value, plus a delegated draw
 * node. On attach it launches a coroutine in the node scope and keeps its job. The first time it
 * attaches, it also builds the color value from the custom spec or from defaults read from
 * composition locals. The flags picked by colorFor come from repeat, reversed and running, and
 * collectEvents resets running before it gathers events from source.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LoadingIndicatorState(
    running: Boolean,
    reversed: Boolean,
    source: EventBus,
    custom: IndicatorColors?,
    palette: Shape2?
) : BaseNode(), ModifierNodeMarker {
    
    /**
     * Starts false whatever the constructor receives; the constructor's running argument is stored
     * in repeat instead.
     */
    var running: Boolean = false
    var reversed: Boolean = reversed
    var repeat: Boolean = running
    var source: EventBus = source
    var maxScale: Float = 2.0f
    var minScale: Float = 1.0f
    var spec: IndicatorColors? = custom
    var config: Shape2? = palette
    
    var job: Job? = null
    /**
     * Reads the field running, which is still false at this point, so the initial value is always
     * Dp(1.0f).
     */
    val animatable = InvalidationObserver(
        Dp(if (!this.running || !repeat) 1.0f else 2.0f),
        ConfigKeys.dpConverter,
        null,
        12
    )
    var animation: InvalidationObserver? = null
    
    /**
     * Created and delegated during construction, so the draw node is attached and detached
     * together with this node.
     */
    val transition = EventListener(3, this).let { listener ->
        DrawNode(CallbackKt1Impl(), listener)
    }.also { delegate(it) }
    
    override fun onAttach() {
        // The job is kept so the coroutine launched with selector 2 can be referenced later.
        job = nodeScope().launch(
            block = StateUpdateLambda(this, null, 2) as suspend CoroutineScope.() -> Unit
        )
        
        // Guarded so reattaching keeps the existing color value and does not re-read the locals.
        if (animation == null) {
            val pulseSpec = spec ?: LoadingDefaults.defaultColors(
                (NodeLocals.currentValueOf(this, AppColors.local) as AppColorsValue).colors,
                NodeLocals.currentValueOf(this, AnimationConfigLocal.local) as AnimationConfig
            )
            
            // Argument order is repeat, reversed, running, which is the custom colors' order
            // rather than the field declaration order.
            val colors = pulseSpec.colorFor(repeat, reversed, running)
            
            animation = InvalidationObserver(
                Color2(colors),
                ColorConverters.forColorSpace.invoke(Color2(colors).colorSpace) as KeyedProviders,
                null,
                12
            )
        }
    }

    fun _markdown_internal_render() {
        // Launches selectors 0 and 1 as separate coroutines whose jobs are not stored.
        nodeScope().launch(
            block = StateUpdateLambda(this, null, 0) as suspend CoroutineScope.() -> Unit
        )
        nodeScope().launch(
            block = StateUpdateLambda(this, null, 1) as suspend CoroutineScope.() -> Unit
        )
    }
    
    override fun shouldAutoInvalidate(): Boolean = false

    companion object {
        @JvmStatic
        suspend fun collectEvents(node: LoadingIndicatorState) {
            // Cleared before collecting, because collect suspends until the flow ends.
            node.running = false
            val list = ArrayList<Any>()
            node.source.events.collect(StateCollector(0, list, node))
        }
    }
}
