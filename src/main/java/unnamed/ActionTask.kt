/*
 * Runs one of seven deferred actions, chosen by kind, when the object is called as a function,
 * using four untyped captured values. Each branch casts those values to the types it expects, so
 * the kind and the order of values given at construction must match, or invoke throws
 * ClassCastException. The branches dispatch a callback, publish a platform choice, request
 * elevated permission and load status, drive a menu animation, build a filtered see-all repository
 * list, restart a float animation, or swap drawer content.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.renvilor.vyxelapps.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import rikka.shizuku.Shizuku

/** Deferred action whose behaviour is chosen by [kind], over up to four captured values. */
class ActionTask(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
) : () -> Unit {

    /**
     * Drawer variant: it fixes kind at 6, which reaches the else branch in invoke. Only the
     * holder, the content and the open and close transitions are captured.
     */
    constructor(
        holder: DrawerStateHolder,
        content: SafeListFetcher,
        openTransition: DrawerTransition,
        closeTransition: DrawerTransition,
        extraTransition: DrawerTransition,
    ) : this(6, holder, content, openTransition, closeTransition)

    /**
     * Takes the values in the order first, third, fourth, second, so the callback comes just
     * before kind. Each value still lands in its usual slot.
     */
    constructor(first: Any?, third: Any?, fourth: Any?, second: () -> Unit, kind: Int) :
        this(kind, first, second, third, fourth)

    override fun invoke() {
        when (kind) {
            0 -> {
                (first as ActionDispatcher).dispatch(second as () -> Unit, third as DispatchOptions, fourth as DispatchTarget)
            }
            // Publishes the chosen platform to the state, reports it to the callback, then calls
            // the Boolean callback with false, in that order.
            1 -> {
                val platform = first as Platform
                (fourth as ValueState<Platform>).value = platform
                (second as (value: Platform) -> Unit).invoke(platform)
                (third as (value: Boolean) -> Unit).invoke(false)
            }
            2 -> {val ctx = first as Context
                    val elevationMethod = second as ElevationMethod
                    val scope = third as CoroutineScope
                    val statusState = fourth as ValueState<Boolean>
                    val applicationContext = ctx.applicationContext
                    // Root requests nothing here. The other two methods ask for permission and
                    // swallow any failure, so the status load below runs in every case.
                    when (elevationMethod) {
                        ElevationMethod.Root -> Unit
                        ElevationMethod.Dhizuku -> runCatching {
                                val appContext = applicationContext.applicationContext
                                try {
                                    if (DhizukuHelper.init(appContext)) {
                                        DhizukuAccess.requestPermission(PermissionCallback())
                                    }
                                } catch (e: Throwable) {
                                    Log.d("AcmeDhizuku", "Dhizuku.requestPermission failed: " + e.message)
                                }
                            }
                        ElevationMethod.Shizuku -> runCatching {
                                try {
                                    // Shizuku passes request code 1002 back to its permission
                                    // result listener, which identifies this request.
                                    Shizuku.requestPermission(1002)
                                } catch (e2: Throwable) {
                                    // a failed permission request is ignored
                                }
                            }
                    }
                    // Launched as soon as the request call returns, without waiting for a
                    // permission result.
                    scope.launch(block = SilentStatusLoader(scope, ctx, statusState, null))}
            3 -> {val storage = first as MenuState
                    val stateB = third as CoroutineScope
                    val config = fourth as InvalidationObserver
                    val binPath = second as () -> Unit
                    // If the menu is expanded and visible, RepeatContinuation with argument 0 and
                    // the observer job are launched side by side. Otherwise RepeatContinuation
                    // runs with argument 1, and CancelGuardCallback receives the callback once
                    // that job completes or is cancelled.
                    if (storage.currentPhase() == MenuPhase.Expanded &&
                        storage.isVisible()
                    ) {
                        stateB.launch(block = RepeatContinuation(storage, null, 0))
                        stateB.launch(block = ObserverJob(config, null, 1))
                    } else {
                        stateB.launch(block = RepeatContinuation(storage, null, 1))
                            .invokeOnCompletion(
                                CancelGuardCallback(
                                    storage,
                                    binPath,
                                    0
                                )
                            )
                    }}
            4 -> {val viewModel = first as AppViewModel
                    val user = third as String
                    val parsed = fourth as HomeSection
                    val repo = second as () -> Unit
                    val b = parsed.category()
                    // Pools installed, starred, recent and featured repos in that order, so when a
                    // repo appears in several lists its first copy is kept.
                    val concat = viewModel.uiState().installedRepos +
                        viewModel.uiState().starredRepos +
                        viewModel.uiState().recentRepos +
                        viewModel.uiState().featuredRepos
                    // Drop duplicates by full name, or by id where the name is missing.
                    val result = mutableListOf<Any>()
                    val seen = mutableSetOf<Any>()
                    for (next in concat) {
                        val element = next as GitHubRepo
                        // The dedup key is the full name, or the id as text when the name is null.
                        // For example, a repo with no name and id 42 is keyed "42".
                        val element2 = if (element.fullName() != null) element.fullName() else element.id().toString()
                        if (seen.add(element2)) {
                            result.add(next)
                        }
                    }
                    val destination = mutableListOf<GitHubRepo>()
                    for (element3 in result) {
                        val element4 = element3 as GitHubRepo
                        // Keeps only repos whose normalized topic equals the section's category.
                        // The list already holds one repo per key, so filtering cannot bring
                        // duplicates back.
                        val u2 = CategoryMapper.normalize(element4.topic()) == b
                        if (u2) {
                            destination.add(element4)
                        }
                    }
                    // Stores the filtered list under user via withSeeAll. The callback runs only
                    // after the state is updated.
                    viewModel.updateUiState(
                        viewModel.uiState().withSeeAll(user, destination)
                    )
                    repo.invoke()}
            5 -> {val offset = first as Float?
                    val animationSpec = second as ErrorReportCoroutine
                    val offsetY = third as Float?
                    val onAfterReset = fourth as InfiniteRepeatable
                    // Only a change to either endpoint rebuilds the animation. Equal values,
                    // including both null, leave the current animation untouched.
                    if (offset != animationSpec.initialValue || offsetY != animationSpec.targetValue) {
                        animationSpec.initialValue = offset
                        animationSpec.targetValue = offsetY
                        animationSpec.animation = TargetAnimation(onAfterReset, ConfigKeys.floatConverter, offset, offsetY, null)
                        // Flags the spec as changed, not finished and pending a restart, so the
                        // newly built animation is marked to start afresh.
                        animationSpec.tracker.changed.value = true
                        animationSpec.finished = false
                        animationSpec.restartPending = true
                    }
                }
            else -> {
                // Updates the observable content first, then the open and close transitions.
                val holder = first as DrawerStateHolder
                holder.currentContent.value = second as SafeListFetcher
                holder.openTransition = third as DrawerTransition
                holder.closeTransition = fourth as DrawerTransition
            }
        }
    }
}
