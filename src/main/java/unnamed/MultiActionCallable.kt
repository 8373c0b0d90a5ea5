/*
 * Packs many small callbacks into one zero-argument function: the integer kind chosen at
 * construction selects a branch in invoke, and that branch casts the three untyped arguments to
 * the types it needs. The secondary constructors only reorder their parameters into the primary
 * one, so the same slot plays a different role for each kind. A mismatch between kind and
 * arguments only surfaces as a ClassCastException when invoke runs, not at construction. Most
 * branches call a supplied callback, write observable values or launch a coroutine and return
 * Unit; a few return a computed value instead.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.viewModelScope
import com.renvilor.vyxelapps.MainModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref

class MultiActionCallable(val kind: Int, val firstArg: Any?, val secondArg: Any?, val thirdArg: Any?, extra: Any?) : () -> Any? {

    /**
     * Takes kind last and passes the three arguments through in the same order.
     */
    constructor(firstArg: Any?, secondArg: Any?, thirdArg: Any?, kind: Int) : this(kind, firstArg, secondArg, thirdArg, null)

    /**
     * The middle two are swapped on the way through: thirdState lands in thirdArg and secondState
     * in secondArg, whatever order the caller lists them in.
     */
    constructor(firstArg: Any?, thirdState: vn2<*>, secondState: vn2<*>, kind: Int) : this(kind, firstArg, secondState, thirdState, null)

    /**
     * Fixes kind at 18 and maps keyState to firstArg, countProvider to secondArg and contentState
     * to thirdArg, which matches the casts in branch 18.
     */
    constructor(contentState: vn2<*>, keyState: vn2<*>, countProvider: () -> Any?) : this(18, keyState, countProvider, contentState, null)

    override fun invoke(): Any? {
        // Every branch reads its own meaning from the three slots; any kind not listed, including
        // negative ones, falls through to the else branch.
        return when (kind) {

            0 -> {
                val onSelect = firstArg as (ReleaseInfo) -> Unit
                val release = secondArg as ReleaseInfo
                val visible = thirdArg as vn2<Boolean>
                // The callback runs before visible is cleared, so it still observes visible as
                // true.
                onSelect.invoke(release)
                visible.value = false
                Unit
            }

            1 -> {
                val onCheck = firstArg as () -> Unit
                val onFound = secondArg as () -> Unit
                val status = thirdArg as vn2<SearchStatus>
                // Works as a two-step action: from IDLE the status moves to CHECKING before
                // onCheck runs, so a repeated call during the check hits the else arm and does
                // nothing; FOUND calls onFound, and every other status is ignored.
                when (status.value) {
                    SearchStatus.IDLE -> {
                        status.value = SearchStatus.CHECKING
                        onCheck.invoke()
                    }

                    SearchStatus.FOUND -> onFound.invoke()
                    else -> Unit
                }
                Unit
            }

            2 -> {
                val onSelect = firstArg as (ReleaseAsset2) -> Unit
                val asset = secondArg as ReleaseAsset2
                val visible = thirdArg as vn2<Boolean>
                onSelect.invoke(asset)
                visible.value = false
                Unit
            }

            3 -> {
                val scope = firstArg as CoroutineScope
                val context = secondArg as Context
                val state = thirdArg as vn2<Boolean>
                // launch returns at once; this branch does not wait for ConnectTask to finish.
                scope.launch(block = ConnectTask(context, state, null))
                Unit
            }

            4 -> {
                val onSave = firstArg as (RepoSettings) -> Unit
                val saved = thirdArg as vn2<Boolean>
                val settings = secondArg as vn2<*>
                // The saved flag makes saving one-shot: once it is true, later calls skip onSave
                // until something resets it. settings.value must hold a RepoSettings at call time
                // or the cast throws.
                if (!saved.value) {
                    onSave.invoke(settings.value as RepoSettings)
                    saved.value = true
                }
                Unit
            }

            5 -> {
                val settings = firstArg as AppSettings
                val showPreReleases = thirdArg as vn2<Boolean>
                val dialogVisible = secondArg as vn2<Boolean>
                // Overwrites whatever the toggle currently holds with the stored setting, then
                // closes the dialog.
                showPreReleases.value = settings.isShowPreReleases
                dialogVisible.value = false
                Unit
            }

            6 -> {
                val scope = firstArg as CoroutineScope
                val loading = thirdArg as vn2<Boolean>
                val result = secondArg as vn2<Boolean>
                // loading is already true before the coroutine starts, and the same value is
                // handed to ConnectTaskWithHandle along with result.
                loading.value = true
                scope.launch(block = ConnectTaskWithHandle(result, loading, null))
                Unit
            }

            7 -> {
                val input = firstArg as String?
                val model = secondArg as MainModel
                val repo = thirdArg as GitHubRepo
                // Only a non-null input triggers the update; its text is not passed on, and
                // updateRepo receives just the repo id and MappingFunction(21).
                if (input != null) {
                    model.updateRepo(repo.id, MappingFunction(21))
                }
                Unit
            }

            8 -> {
                val releasable = firstArg as m10
                val gate = secondArg as n10
                val ref = thirdArg as Ref.IntRef
                releasable.a()
                // The compareAndSet loop retries whenever another thread changed the value in
                // between. If the 4-bit field differs from expected, current is written back
                // unchanged so the loop still ends. Example: with expected 2 and current
                // 0x10000005, the field is 2, so the value becomes 0x10000004.
                val state: AtomicInteger = gate.c
                val expected = ref.element
                var current: Int
                // decrement only while bits 27..30 still hold the expected value
                do {
                    current = state.get()
                } while (!state.compareAndSet(current, if ((current ushr 27 and 0xf) == expected) current - 1 else current))
                Unit
            }

            9 -> {
                val state = firstArg as ke4
                val scope = secondArg as CoroutineScope
                val visible = thirdArg as vn2<Boolean>
                val stateImpl = state as le4
                // The launch and the hiding happen only when stateImpl.b() returns true; otherwise
                // this branch changes nothing.
                if (stateImpl.b()) {
                    scope.launch(block = l50(stateImpl, null, 0))
                    visible.value = false
                }
                Unit
            }

            10 -> {
                val sheetState = firstArg as fw3
                val scope = secondArg as CoroutineScope
                val target = thirdArg as fw3
                // Returns true in every case; the coroutine is launched only when sheetState.d
                // returns true for gw3.Expanded.
                if (sheetState.d.invoke(gw3.Expanded) as Boolean) scope.launch(block = r70(target, null, 4))
                true
            }

            11 -> {
                val sheetState = firstArg as fw3
                val firstValue = secondArg as wa1
                val secondValue = thirdArg as wa1
                sheetState.g = firstValue
                sheetState.h = secondValue
                Unit
            }

            12 -> {
                val node = firstArg as a90
                // A null rect makes invoke return null; otherwise the result of rect.i is
                // returned.
                val rect: vf3? = a90.a1(node, secondArg as oq2, thirdArg as q9)
                if (rect == null) null else {
                    val contentNode = node.V
                    if (az1.a(contentNode.c0, -1L)) jv1.c("Expected BringIntoViewRequester to not be used before parents are placed.")
                    // 0x8000000080000000 flips the sign of both packed 32-bit halves
                    rect.i(contentNode.e1(rect, contentNode.b1(), 0L) xor -0x7FFFFFFF80000000L)
                }
            }

            13 -> {
                val contentNode = firstArg as sm0
                val holder = secondArg as dj4
                val delta = thirdArg as d90
                val queue = contentNode.a0
                // Drains requests from the end of the vector: each one whose bounds are null or
                // pass sm0.c1 is removed and its continuation resumed with Unit. The loop stops at
                // the first request that fails the check, or when the vector is empty.
                while (true) {
                    val requests = queue.e as bo2
                    val size = requests.v
                    if (size == 0) break
                    if (size == 0) {
                        nj3.o("MutableVector is empty.")
                        return null
                    }
                    val bounds = (requests.c[size - 1] as pm0).a.invoke() as vf3?
                    if (bounds != null && !sm0.c1(contentNode, bounds, 0L, 0L, 3)) break
                    val pending = queue.e as bo2
                    (pending.l(pending.v - 1) as pm0).b.resumeWith(Result.success(Unit))
                }
                // b0 is cleared only once the bounds from Z are non-null and pass the same check.
                if (contentNode.b0) {
                    val bounds = contentNode.Z.invoke() as vf3?
                    if (bounds != null && sm0.c1(contentNode, bounds, 0L, 0L, 3)) contentNode.b0 = false
                }
                // Runs after the queue has been drained, and stores its result in holder.e.
                holder.e = sm0.a1(contentNode, delta, 0L)
                Unit
            }

            14 -> {
                val composer = firstArg as ch1
                val token = secondArg as md0
                val cursor = thirdArg as xy3
                val state = composer.M
                val previousToken = state.b
                // The nested try/finally blocks swap in the token, the cursor, cleared o and v,
                // and a false e for the duration of composer.F. Each is restored in reverse order
                // even if F throws, so the composer ends in the state it started in.
                try {
                    state.b = token
                    val previousCursor = composer.G
                    val previousInts = composer.o
                    val previousMap = composer.v
                    composer.o = null
                    composer.v = null
                    try {
                        composer.G = cursor
                        val previousFlag = state.e
                        try {
                            state.e = false
                            composer.F(null, null)
                        } finally {
                            state.e = previousFlag
                        }
                    } finally {
                        composer.G = previousCursor
                        composer.o = previousInts
                        composer.v = previousMap
                    }
                } finally {
                    state.b = previousToken
                }
                Unit
            }

            15 -> {
                val announcement = firstArg as Announcement
                val onDismiss = secondArg as () -> Unit
                val context = thirdArg as Context
                // A blank actionUrl skips the launch. runCatching absorbs failures such as no
                // activity being able to handle the URI, and onDismiss runs in either case.
                if (!announcement.actionUrl.isBlank()) {
                    runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(announcement.actionUrl))) }
                }
                onDismiss.invoke()
                Unit
            }

            16 -> {
                val uiState = firstArg as UiState
                val model = secondArg as MainModel
                val pending = thirdArg as vn2<Any?>
                // Launches one coroutine per home section whose key SectionCatalog finds and whose
                // entry is enabled. Unknown keys and disabled entries are skipped, and pending is
                // cleared right after launching, without waiting for any load.
                for (section in uiState.homeSections) {
                    val entry = SectionCatalog.find(section.key)
                    if (entry != null && entry.isEnabled) {
                        model.viewModelScope.launch(block = LoadEntryTask(model, entry, null))
                    }
                }
                pending.value = null
                Unit
            }

            17 -> {
                val onOpen = firstArg as (String) -> Unit
                val appInfo = secondArg as InstalledAppInfo
                val visible = thirdArg as vn2<Boolean>
                // Hides first and opens second, the reverse of the order used in the selection
                // branches.
                visible.value = false
                onOpen.invoke(appInfo.packageName)
                Unit
            }

            18 -> {
                // Both values and the count are read when invoke runs, so the result reflects
                // their current contents. The count must be a Number and is truncated to Int.
                val contentState = thirdArg as vn2<*>
                val keyState = firstArg as vn2<*>
                val countProvider = secondArg as () -> Any?
                mx2(
                    contentState.value as (Any?, Any?, Any?, Any?) -> Unit,
                    keyState.value as (Any?) -> Any?,
                    (countProvider.invoke() as Number).toInt()
                )
            }

            19 -> {
                val derivedContent = firstArg as rv0
                val listState = secondArg as y82
                val itemScope = thirdArg as o62
                val content = derivedContent.value as g82
                // Builds the key-to-index map from the IntRange held in listState and the current
                // content, then returns the value of j82.
                val keyIndexMap = gc((listState.e.e as g72).value as IntRange, content)
                j82(listState, content, itemScope, keyIndexMap)
            }

            20 -> {
                val action = firstArg as (be2, kq1) -> Unit
                val ownerRef = secondArg as Ref.ObjectRef<*>
                val key = thirdArg as kq1
                val owner = ownerRef.element as de2
                // The map on owner and one be2 per key are created lazily, so repeated calls with
                // the same key reuse one instance. ObjectRef lets the owner be swapped between
                // calls, and c is reset to false before every call of action.
                var map = owner.T
                if (map == null) {
                    map = pn2()
                    owner.T = map
                }
                var entry = map.d(key)
                if (entry == null) {
                    entry = be2(owner)
                    map.m(key, entry)
                }
                val scope = entry as be2
                scope.c = false
                action.invoke(scope, key)
                Unit
            }

            21 -> {
                val settings = firstArg as AppSettings
                val model = secondArg as MainModel
                val shown = thirdArg as vn2<Boolean>
                if (!settings.isHasSeenOnboarding)
                    model.updateSettings(settings.copy(isOnboardingVisible = false))
                shown.value = true
                Unit
            }

            22 -> {
                val block = firstArg as (di3) -> Unit
                val coordinator = secondArg as oq2
                val changed = thirdArg as Ref.BooleanRef
                val layerScope = oq2.C0
                // block fills in the shared layer scope; the checks that follow compare it with
                // the coordinator's previous q0, s0 and r0.
                block.invoke(layerScope)
                val sameShape = coordinator.q0 == layerScope.V
                val clipChanged = coordinator.s0 != layerScope.W
                val outline = layerScope.V.b(layerScope.Y, layerScope.b0, layerScope.a0)
                layerScope.e0 = outline
                val bounds = outline?.G() ?: vf3.e
                val sameBounds = coordinator.r0 == bounds
                // changed reports only a change of bounds, while the update below also runs when
                // the shape or clipping changes.
                changed.element = !sameBounds
                if (!sameShape || clipChanged || !sameBounds) {
                    coordinator.q0 = layerScope.V
                    coordinator.s0 = layerScope.W
                    coordinator.r0 = layerScope.e0?.G() ?: vf3.e
                    // b0.I() fires only when t0 was already true from an earlier run and either
                    // clipping changed, or clipping is on and the shape changed; a run that finds
                    // t0 false never calls it.
                    if (coordinator.t0 && (clipChanged || coordinator.s0 && !sameShape)) coordinator.b0.I()
                }
                coordinator.t0 = true
                Unit
            }

            23 -> {
                val anchor = firstArg as xg1?
                val measurer = secondArg as cz3
                val mapper = thirdArg as hv2
                // A null anchor leaves measurer unadjusted before the segments are collected.
                if (anchor != null) {
                    measurer.a(measurer.c(anchor) - measurer.t)
                }
                val segments = ck0.a(measurer, null, measurer.t, null) as List<dk0>
                val lastIndex = segments.lastOrNull()?.b
                var tail = mapper.h(lastIndex) as List<dk0>
                // the first mapped segment is re-anchored to the last collected index
                if (lastIndex != null && tail.isNotEmpty()) {
                    val head = tail.first()
                    // Example: if the last collected segment has b equal to 7 and tail is [X, Y],
                    // tail becomes [dk0(X.a, null, 7), Y].
                    tail = listOf(dk0(head.a, null, lastIndex)) + tail.drop(1)
                }
                ak0(segments + tail, mapper.l())
            }

            24 -> {
                val onChange = firstArg as (SearchFilters) -> Unit
                val filters = secondArg as SearchFilters
                val rating = thirdArg as ContentRating
                // Passes a copy with only contentRating replaced; filters itself is not modified.
                onChange.invoke(filters.copy(contentRating = rating))
                Unit
            }

            25 -> {
                val onSelect = firstArg as (Step) -> Unit
                val step = secondArg as Step
                val visible = thirdArg as vn2<Boolean>
                onSelect.invoke(step)
                visible.value = false
                Unit
            }

            else -> {
                // Detaches the listener from the view and also removes poolingListener from
                // qa2.H(view).a, so neither keeps a reference to the view.
                val view: View = firstArg as a1
                val listener = secondArg as dc
                val poolingListener = thirdArg as nj3
                view.removeOnAttachStateChangeListener(listener)
                qa2.H(view).a.remove(poolingListener)
                Unit
            }
        }
    }
}
