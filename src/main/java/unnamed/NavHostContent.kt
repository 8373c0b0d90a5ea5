/*
 * Renders one screen as a Function3 over a PaddingValues, a ch1 and a flag word. When content.R
 * accepts the flags, it builds an outer node with a background modifier and an inner node that is
 * padded by tabs only when tabsEnabled is set. It hands the route, a NavTransitions(10) transition
 * and an AppRouteContent to i54.D, starts a RepoSyncEffect, passes BottomBarContent to jv4.c and
 * shows a MessageBanner when a message is current and not hidden. Objects made inside invoke are
 * read back with content.O(). They are created and passed to content.k0 only when O() returns the
 * mk0.a object or a key has changed.
 */
package unnamed

import android.content.Context
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DrawerState
import com.renvilor.vyxelapps.AppViewModel
import kotlinx.coroutines.CoroutineScope

class NavHostContent(
    val tabsEnabled: Boolean, val tabs: PaddingValues, val showBackButton: Boolean, val route: String,
    val appState: UiState, val navigator: AppViewModel, val scope: PaddingValues,
    val screenStates: Set<*>, val holder: LazyListState, val onNavigate: (Any?) -> Unit, val context: Context,
    val tint: vn2<Any?>, val iconColor: vn2<Any?>, val repository: vn2<Any?>, val refreshing: vn2<Any?>, val expanded: vn2<Any?>,
    val selectedRepo: vn2<Any?>, val listState: vn2<Any?>, val barState: vn2<Any?>, val dialogState: vn2<Any?>, val sheetState: vn2<Any?>,
    val filterState: vn2<Any?>, val sortState: vn2<Any?>, val queryState: vn2<Any?>, val pageState: vn2<Any?>,
    val sharedHolder: LazyListState, val scopeState: CoroutineScope, val navigatorState: DrawerState,
    val selected: HashSet<*>, val onItemSelected: (Any?) -> Unit, val items: List<*>,
    val pendingHolder: LazyListState, val stateRef: vn2<Any?>, val flag: vn2<Any?>,
) : Function3<PaddingValues, ch1, Int, Unit> {
    override fun invoke(config: PaddingValues, content: ch1, flags: Int) {
        // For example, flags 16 gives R(0, false) and flags 17 gives R(1, true). When R returns
        // false, only content.U() runs.
        if (content.R(flags and 1, (flags and 0x11) != 16)) {
            // Outer box filling the screen with the theme background
            val fillModifier = qx3.c
            val backgroundModifier = k3.q(fillModifier, (content.j(kg2.a) as ig2).a.n, va.n)
            val alignment = r90.v
            val outerPolicy = m80.d(alignment, false)
            val outerKeyHash = content.T.hashCode()
            val outerLocals = content.l()
            val outerModifier = mz.L(content, backgroundModifier)
            content.e0()
            val inserting = content.S
            val nodeFactory = t52.w0
            // content.S picks between k(nodeFactory) and n0(), and the inner node repeats the same
            // choice.
            if (inserting) {
                content.k(nodeFactory)
            } else {
                content.n0()
            }
            val setPolicy = ok1.S
            // Policy, locals and key hash are set, then kk4.c runs, then the modifier is set. The
            // inner node keeps this order but uses q93.s for the key hash.
            kk4.d(content, outerPolicy, setPolicy)
            val setLocals = ok1.R
            kk4.d(content, outerLocals, setLocals)
            val setKeyHash = ok1.T
            kk4.d(content, outerKeyHash, setKeyHash)
            kk4.c(content)
            val setModifier = ok1.Q
            kk4.d(content, outerModifier, setModifier)

            // Inner box holding the navigation host, padded when tabs are shown
            val emptyModifier = lj2.c
            // The inner modifier appends to fillModifier either the tabs padding on lj2.c or lj2.c
            // alone.
            val contentModifier = fillModifier.d(if (tabsEnabled) va.x(emptyModifier, tabs) else emptyModifier)
            val innerPolicy = m80.d(alignment, false)
            val innerKeyHash = content.T.hashCode()
            val innerLocals = content.l()
            val innerModifier = mz.L(content, contentModifier)
            content.e0()
            if (content.S) {
                content.k(nodeFactory)
            } else {
                content.n0()
            }
            kk4.d(content, innerPolicy, setPolicy)
            kk4.d(content, innerLocals, setLocals)
            q93.s(innerKeyHash, content, setKeyHash, content)
            kk4.d(content, innerModifier, setModifier)
            // Both branches call a0 with their own constant before the shared p(false), so either
            // path issues exactly one a0 ahead of it.
            if (tabsEnabled) {
                content.a0(-1750329978)
                ut2.f(va.x(fillModifier, scope), content, 0)
            } else {
                content.a0(-1783995234)
            }
            content.p(false)
            var navTransition = content.O()
            val empty = mk0.a
            // NavTransitions(10) is built only when O() returns mk0.a; otherwise the object
            // returned by O() is reused.
            if (navTransition === empty) {
                navTransition = NavTransitions(10)
                content.k0(navTransition)
            }
            val screens = i54.J0(
                1616725050,
                AppRouteContent(
                    navigator, appState, screenStates, holder, onNavigate, context, tint, iconColor,
                    repository, refreshing, expanded, selectedRepo, listState, barState, dialogState, sheetState,
                    filterState, sortState, queryState, pageState, sharedHolder, scopeState, navigatorState,
                    selected, onItemSelected, items, pendingHolder, stateRef, flag,
                ),
                content,
            )
            i54.D(route, fillModifier, navTransition as (AnimatedContentTransitionScope<String>) -> ContentTransform, null, "screen_nav", null, screens, content, 1597872, 40)
            content.p(true)

            // Effect restarted whenever the selected repo, expansion or refresh flag changes
            val repo = selectedRepo.value as GitHubRepo?
            val isExpanded = MainScreen.isExpanded(expanded)
            val isRefreshing = refreshing.value as Boolean
            var effect = content.O()
            if (effect === empty) {
                // The effect captures the vn2 holders themselves, not their values, and is not
                // rebuilt here when the keys change; only the s42 below is.
                effect = RepoSyncEffect(selectedRepo, expanded, refreshing, flag, null)
                content.k0(effect)
            }
            val effectBlock = effect as Function2<*, *, *>
            val effectContext = content.R
            // Plain or is used instead of ||, so f is called for all three keys on every pass.
            // Short-circuiting would skip the later calls as soon as an earlier key reports a
            // change.
            val keysChanged = content.f(repo) or content.f(isExpanded) or content.f(isRefreshing)
            var launched = content.O()
            if (keysChanged || launched === empty) {
                // A new s42 pairs content.R with the effect block whenever any key changed or O()
                // returned mk0.a.
                launched = s42(effectContext, effectBlock)
                content.k0(launched)
            }

            // Bottom bar, only on the tabs route
            val showBar = (tabsEnabled || showBackButton || flag.value as Boolean) && route == "TABS"
            val bottomAlignment = r90.Q
            val boxScope = q80.a
            val barModifier = boxScope.a(emptyModifier, bottomAlignment)
            val enterSpec = k3.g0(220, 0, null, 6)
            var slideInOffset = content.O()
            if (slideInOffset === empty) {
                // Slide-in and slide-out each get their own NavTransitions(12), stored separately
                // through two O() and k0 pairs.
                slideInOffset = NavTransitions(12)
                content.k0(slideInOffset)
            }
            val slideIn = n51(5, slideInOffset as Function1<*, *>)
            // Entry passes 220 and 180 to k3.g0, while exit passes 180 and 140.
            val enter = t51(nf4(null, ay3(slideIn, enterSpec), null, null, null, 125)).a(o51.e(k3.g0(180, 0, null, 6), 2))
            val exitSpec = k3.g0(180, 0, null, 6)
            var slideOutOffset = content.O()
            if (slideOutOffset === empty) {
                slideOutOffset = NavTransitions(12)
                content.k0(slideOutOffset)
            }
            jv4.c(
                showBar, barModifier, enter,
                o51.j(exitSpec, slideOutOffset as Function1<*, *>).a(o51.f(k3.g0(140, 0, null, 6), 2)), null,
                i54.J0(-1956012270, BottomBarContent(appState, navigator, barState, selectedRepo, expanded, flag, repository), content),
                content, 200064, 16,
            )

            val message = appState.currentMessage()
            // The banner needs both a non-null message and isMessageHidden() returning false. The
            // else branch still calls a0, so the later p(false) follows an a0 either way.
            if (message != null && !appState.isMessageHidden()) {
                content.a0(276741554)
                val navigatorChanged = content.h(navigator)
                var onDismiss = content.O()
                // ActionClickFn(navigator, 9) is rebuilt when h(navigator) returns true or O()
                // returns mk0.a.
                if (navigatorChanged || onDismiss === empty) {
                    onDismiss = ActionClickFn(navigator, 9)
                    content.k0(onDismiss)
                }
                MainScreen.MessageBanner(message, onDismiss as Function0<*>, boxScope.a(emptyModifier, r90.w), content, 0)
            } else {
                content.a0(208736792)
            }
            content.p(false)
            content.p(true)
        } else {
            content.U()
        }
    }
}
