/*
 * Acts as a two-argument function whose branch is picked by kind, with flag and value fixed when
 * it is built. Kind 0 composes a repository summary: an optional description, then a row with a
 * star count, a language label and an optional chip. Kinds 1, 2 and 4 cast value and pass it, with
 * flag and the composer, to a single helper. Kind 3 passes a context reference and two context
 * arguments on, and any other kind uses value as colors to draw on a draw scope.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineContextKt

class ComposeLambda2 private constructor(
    val kind: Int,
    val flag: Boolean,
    val value: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Fixes kind to 2 and stores manager as value; flags is accepted but not stored.
     */
    constructor(manager: ContinuationHolder2, flag: Boolean, flags: Int) : this(2, flag, manager)

    constructor(flag: Boolean, kind: Int, value: Any?) : this(kind, flag, value)

    /**
     * flags is not stored and the function becomes value, so kind must name a branch that casts
     * value to that function's type.
     */
    constructor(flag: Boolean, function: Function<*>, flags: Int, kind: Int) : this(kind, flag, function)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {

        // Each branch casts value and the arguments to the types it expects, so a kind that does
        // not match the stored value fails with ClassCastException only when invoked.
        return when(kind){
            0->{
                        val repository = value as GitHubRepo
                        val composer = p1 as ch1
                        val changed = p2 as Int
                        // For changed = 3, R receives 1 and true; for changed = 2 it receives 0
                        // and false; when R returns false only U() runs and none of the content
                        // below is reached.
                        if (composer.R(changed and 1, (changed and 3) != 2)) {
                          // Column: description, then a row with stars, language and an optional chip
                          val columnPolicy = ah0.a(wy(4.0f, true, ur1(13)), r90.V, composer, 6)
                          val columnKeyHash = composer.T.hashCode()
                          val columnLocals = composer.l()
                          val modifier = lj2.c
                          val columnModifier = CoroutineErrors.L(composer, modifier)
                          composer.e0()
                          // Column and row repeat one sequence: e0, then k with this node factory
                          // when S is true or n0 otherwise, then policy, locals, key hash and
                          // modifier passed to kk4.d with the ok1 setters.
                          val nodeFactory = t52.w0
                          if (composer.S) {
                            composer.k(nodeFactory)
                          } else {
                            composer.n0()
                          }
                          val setMeasurePolicy = ok1.S
                          kk4.d(composer, columnPolicy, setMeasurePolicy)
                          val setLocals = ok1.R
                          kk4.d(composer, columnLocals, setLocals)
                          val setKeyHash = ok1.T
                          kk4.d(composer, columnKeyHash, setKeyHash)
                          kk4.c(composer)
                          val setModifier = ok1.Q
                          kk4.d(composer, columnModifier, setModifier)

                          val description = repository.description
                          // Null and empty descriptions are both skipped; each optional section
                          // calls a0 with its own key in both branches and then reaches the shared
                          // p(false).
                          if (!description.isNullOrEmpty()) {
                            composer.a0(-1795971881)
                            val text = repository.description
                            val theme = AppTheme.local
                            val style = (composer.j(theme) as AppThemeValues).typography.body
                            jc4.b(text, null, (composer.j(theme) as AppThemeValues).colors.text, 0L, null, null, 0L,
                              null, null, 0L, 2, false, 2, 0, null, style, composer, 0, 24960, 110586)
                          } else {
                            composer.a0(-1884108167)
                          }
                          composer.p(false)

                          val rowPolicy = wk3.a(wy(6.0f, true, ur1(13)), r90.T, composer, 54)
                          val rowKeyHash = composer.T.hashCode()
                          val rowLocals = composer.l()
                          val rowModifier = CoroutineErrors.L(composer, modifier)
                          composer.e0()
                          if (composer.S) {
                            composer.k(nodeFactory)
                          } else {
                            composer.n0()
                          }
                          kk4.d(composer, rowPolicy, setMeasurePolicy)
                          kk4.d(composer, rowLocals, setLocals)
                          // For the row, q93.s replaces the separate key-hash kk4.d call and the
                          // kk4.c call used for the column.
                          q93.s(rowKeyHash, composer, setKeyHash, composer)
                          kk4.d(composer, rowModifier, setModifier)

                          // Only a positive star count shows the icon and the number formatted by
                          // NumberFormatter.formatDownloads; zero hides both.
                          if (repository.stars > 0) {
                            composer.a0(892994959)
                            val starIcon = l92.O()
                            val starTint = aj.k()
                            ps1.a(starIcon, null, qx3.k(modifier, 11.0f), starTint, composer, 3504, 0)
                            val stars = NumberFormatter.formatDownloads(repository.stars)
                            val theme = AppTheme.local
                            val style = (composer.j(theme) as AppThemeValues).typography.caption
                            jc4.b(stars, null, (composer.j(theme) as AppThemeValues).colors.text, 0L, null, null, 0L,
                              null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131066)
                          } else {
                            // The else branches of the stars, language and chip sections all pass
                            // the same key.
                            composer.a0(804224413)
                          }
                          composer.p(false)

                          val language = repository.language
                          // A null or empty language drops both the middle-dot separator and the
                          // language text, which share the caption style.
                          if (!language.isNullOrEmpty()) {
                            composer.a0(893355210)
                            val theme = AppTheme.local
                            val dotStyle = (composer.j(theme) as AppThemeValues).typography.caption
                            jc4.b("·", null, (composer.j(theme) as AppThemeValues).colors.text, 0L, null, null, 0L,
                              null, null, 0L, 0, false, 0, 0, null, dotStyle, composer, 6, 0, 131066)
                            val languageText = repository.language
                            val languageStyle = (composer.j(theme) as AppThemeValues).typography.caption
                            jc4.b(languageText, null, (composer.j(theme) as AppThemeValues).colors.text, 0L, null, null,
                              0L, null, null, 0L, 0, false, 0, 0, null, languageStyle, composer, 0, 0, 131066)
                          } else {
                            composer.a0(804224413)
                          }
                          composer.p(false)

                          if (flag) {
                            composer.a0(893708052)
                            var action = composer.O()
                            // n7(14) is built and handed to k0 only when O() returns the mk0.a
                            // marker; otherwise the object O() returned serves as the click
                            // action.
                            if (action === mk0.a) {
                              action = n7(14)
                              composer.k0(action)
                            }
                            val label = vi0.d()
                            qe0.g(action as Function0<*>, label, null, false, null,
                              q54.b(ig0.b(0.12f, aj.f()), aj.f(), composer), null, null, null, null, composer, 54, 4028)
                          } else {
                            composer.a0(804224413)
                          }
                          composer.p(false)
                          // The two p(true) calls follow the row and then the column, the reverse
                          // of their e0 order.
                          composer.p(true)
                          composer.p(true)
                        } else {
                          composer.U()
                        }
                        Unit
                    }
            1->{
                        val action = value as Function2<ch1, Int, Unit>
                        val composer = p1 as ch1
                        ConstraintFactoryExt.h(flag, action, composer, qa2.e0(1))
                        Unit
                    }
            2->{
                        val manager = value as ContinuationHolder2
                        val composer = p1 as ch1
                        CoroutineErrors.m(manager, flag, composer, qa2.e0(1))
                        Unit
                    }

            3->{
                        // This branch returns the result of CoroutineContextKt.a, while every
                        // other branch returns Unit.
                        value as Ref.ObjectRef<CoroutineContext>
                p1 as kotlin.coroutines.CoroutineContext

                p2 as CoroutineContext.Element

                CoroutineContextKt.a(value, flag, p1, p2)

            }
            4->{
                val trackColor = value as Function0<Color>
                val composer = p1 as ch1
                ScanProgressBar.h(flag, trackColor, composer, qa2.e0(55))
                Unit
            }
            else->{
                val colors = value as by3
                val drawScope = p1 as u01
                val center = p2 as bs2
                // The third argument is half of iy3.b after conversion through drawScope.A.
                val color = colors.a(flag, true)
                val strokeWidth = iy3.b
                u01.N(drawScope, color, drawScope.A(strokeWidth) / 2.0f, center.a, null, 120)
                Unit
            }
        }

    }
}
