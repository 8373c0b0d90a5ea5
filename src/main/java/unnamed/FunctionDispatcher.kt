/*
 * Packs many small one-argument functions into one class, and funcId picks which one invoke runs.
 * The cases are integer offset functions, Action runners, builders that pick an enter/exit
 * animation pair from a transition's initial and target states, byte and label formatters, a Char
 * mapping, a descriptor builder and a map-entry printer. The transition builders create further
 * FunctionDispatcher instances (ids 0, 1, 2, 12, 13 and 14) as the offset functions they pass to
 * SlideOffset and slideOutOf. So those ids' arithmetic sets the slide direction. Each case casts
 * arg1 to the type it expects, so a wrong argument type throws ClassCastException.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlin.time.InstantKt

class FunctionDispatcher(
    val funcId: Int
) : (Any?) -> Any? {

    /**
     * The ref is ignored, and the object always gets id 15. That id casts its argument to
     * Candidate and returns true.
     */
    constructor(ref: Ref.ObjectRef<*>) : this(15)

    override fun invoke(arg1: Any?): Any? {
        when (funcId) {
            0 -> {
                // Integer division truncates toward zero: 10 gives 2 and -10 gives -2.
                return (arg1 as Int) / 4
            }
            1 -> {
                return -(arg1 as Int)
            }
            2 -> {
                return -(arg1 as Int)
            }
            // Ids 3 through 7 all compute the same value.
            3 -> {
                // The value is negated first, then divided, with truncation: 10 gives -3 and -7
                // gives 2.
                return -(arg1 as Int) / 3
            }
            4 -> {
                return -(arg1 as Int) / 3
            }
            5 -> {
                return -(arg1 as Int) / 3
            }
            6 -> {
                return -(arg1 as Int) / 3
            }
            7 -> {
                return -(arg1 as Int) / 3
            }
            // Ids 8, 9 and any id not listed here (including negative ids) all run the Action and
            // return Unit.
            8 -> {
                (arg1 as Action).perform()
                return Unit
            }
            9 -> {
                (arg1 as Action).perform()
                return Unit
            }
            10 -> {
                val scope: StateSegment = arg1 as TransitionScope
                // States are matched against these strings by equality. A state missing from the
                // list gets index -1. So a move from an unknown state to a listed one counts as
                // forward, and a move between two unknown states takes the else branch.
                val order: List<Any?> = listOf(
                    "TABS", "DRAWER_DEST", "SEE_ALL", "DETAIL", "COMPARE",
                    "TRACK_APP", "TRACK_REPO_SEARCH"
                )
                val transition: EnterExitPair
                // A later section slides in from the right, an earlier one from the left
                if (order.indexOf(scope.targetState) > order.indexOf(scope.initialState)) {
                    val enterSpec = AnimSpecs.tweenOf(320, 0, null, 6)
                    // Going forward, the enter offset uses id 12 (input unchanged) and the exit
                    // offset uses id 13 (negated). The else branch mirrors this with ids 14 and
                    // 12. For an input of 300, forward gives enter 300 and exit -300, and backward
                    // gives enter -300 and exit 300.
                    val enterOffset = FunctionDispatcher(12)
                    val slideIn = SlideOffset(4, enterOffset)
                    val enter = EnterAnim(TransitionParts(null, SlideData(slideIn, enterSpec), null, null, null, 125))
                        .combine(Transitions.fadeInOf(AnimSpecs.tweenOf(250, 0, null, 6), 2))
                    val exitSpec = AnimSpecs.tweenOf(280, 0, null, 6)
                    val exitOffset = FunctionDispatcher(13)
                    val slideOut = SlideOffset(6, exitOffset)
                    val exit = ExitAnim(TransitionParts(null, SlideData(slideOut, exitSpec), null, null, null, 125))
                        .combine(Transitions.fadeOutOf(AnimSpecs.tweenOf(180, 0, null, 6), 2))
                    transition = EnterExitPair(enter, exit)
                } else {
                    val enterSpec = AnimSpecs.tweenOf(320, 0, null, 6)
                    val enterOffset = FunctionDispatcher(14)
                    val slideIn = SlideOffset(4, enterOffset)
                    val enter = EnterAnim(TransitionParts(null, SlideData(slideIn, enterSpec), null, null, null, 125))
                        .combine(Transitions.fadeInOf(AnimSpecs.tweenOf(250, 0, null, 6), 2))
                    val exitSpec = AnimSpecs.tweenOf(280, 0, null, 6)
                    val exitOffset = FunctionDispatcher(12)
                    val slideOut = SlideOffset(6, exitOffset)
                    val exit = ExitAnim(TransitionParts(null, SlideData(slideOut, exitSpec), null, null, null, 125))
                        .combine(Transitions.fadeOutOf(AnimSpecs.tweenOf(180, 0, null, 6), 2))
                    transition = EnterExitPair(enter, exit)
                }
                return transition
            }
            11 -> {
                val scope: StateSegment = arg1 as TransitionScope
                // The SEARCH checks come first. So a move into SEARCH takes the first branch even
                // if it also starts from SEARCH, and ordinal order is used only when neither side
                // is SEARCH.
                val toSearch = scope.targetState == Destination.SEARCH
                val fromSearch = scope.initialState == Destination.SEARCH
                val transition: EnterExitPair
                if (toSearch) {
                    val enterSpec = AnimSpecs.tweenOf(420, 0, SlideEasing.curve, 2)
                    val enterFraction = SlideFraction(27, 0.toByte())
                    val slideIn = SlideOffset(5, enterFraction)
                    val slid = EnterAnim(TransitionParts(null, SlideData(slideIn, enterSpec), null, null, null, 125))
                    val fadeCurve = FadeEasing.curve
                    val enter = slid.combine(Transitions.fadeInOf(AnimSpecs.tweenOf(360, 0, fadeCurve, 2), 2))
                    val exit = Transitions.slideOutOf(AnimSpecs.tweenOf(380, 0, fadeCurve, 2), SlideFraction(28, 0.toByte()))
                        .combine(Transitions.fadeOutOf(AnimSpecs.tweenOf(300, 0, fadeCurve, 2), 2))
                    transition = EnterExitPair(enter, exit)
                } else if (fromSearch) {
                    val enterSpec = AnimSpecs.tweenOf(420, 0, SlideEasing.curve, 2)
                    val enterFraction = SlideFraction(29, 0.toByte())
                    val slideIn = SlideOffset(5, enterFraction)
                    val slid = EnterAnim(TransitionParts(null, SlideData(slideIn, enterSpec), null, null, null, 125))
                    val fadeCurve = FadeEasing.curve
                    val enter = slid.combine(Transitions.fadeInOf(AnimSpecs.tweenOf(360, 0, fadeCurve, 2), 2))
                    // This exit offset is id 0, a quarter of its input: 400 becomes 100.
                    val exit = Transitions.slideOutOf(AnimSpecs.tweenOf(380, 0, fadeCurve, 2), FunctionDispatcher(0))
                        .combine(Transitions.fadeOutOf(AnimSpecs.tweenOf(300, 0, fadeCurve, 2), 2))
                    transition = EnterExitPair(enter, exit)
                } else if ((scope.targetState as Destination).ordinal > (scope.initialState as Destination).ordinal) {
                    val enterSpec = AnimSpecs.tweenOf(280, 0, null, 6)
                    // Forward uses ids 12 and 1 (enter unchanged, exit negated). Backward uses ids
                    // 2 and 12, the same pair with the signs swapped.
                    val enterOffset = FunctionDispatcher(12)
                    val slideIn = SlideOffset(4, enterOffset)
                    val enter = EnterAnim(TransitionParts(null, SlideData(slideIn, enterSpec), null, null, null, 125))
                        .combine(Transitions.fadeInOf(AnimSpecs.tweenOf(200, 0, null, 6), 2))
                    val exitSpec = AnimSpecs.tweenOf(280, 0, null, 6)
                    val exitOffset = FunctionDispatcher(1)
                    val slideOut = SlideOffset(6, exitOffset)
                    val exit = ExitAnim(TransitionParts(null, SlideData(slideOut, exitSpec), null, null, null, 125))
                        .combine(Transitions.fadeOutOf(AnimSpecs.tweenOf(160, 0, null, 6), 2))
                    transition = EnterExitPair(enter, exit)
                } else {
                    val enterSpec = AnimSpecs.tweenOf(280, 0, null, 6)
                    val enterOffset = FunctionDispatcher(2)
                    val slideIn = SlideOffset(4, enterOffset)
                    val enter = EnterAnim(TransitionParts(null, SlideData(slideIn, enterSpec), null, null, null, 125))
                        .combine(Transitions.fadeInOf(AnimSpecs.tweenOf(200, 0, null, 6), 2))
                    val exitSpec = AnimSpecs.tweenOf(280, 0, null, 6)
                    val exitOffset = FunctionDispatcher(12)
                    val slideOut = SlideOffset(6, exitOffset)
                    val exit = ExitAnim(TransitionParts(null, SlideData(slideOut, exitSpec), null, null, null, 125))
                        .combine(Transitions.fadeOutOf(AnimSpecs.tweenOf(160, 0, null, 6), 2))
                    transition = EnterExitPair(enter, exit)
                }
                return transition
            }
            12 -> {
                val input = arg1 as Int
                return input
            }
            13 -> {
                return -(arg1 as Int)
            }
            14 -> {
                return -(arg1 as Int)
            }
            15 -> {
                // Only the cast can fail; every Candidate gives true.
                arg1 as Candidate
                return true
            }
            16 -> {
                SemanticsActions.assign(arg1 as SemanticsReceiver, 0)
                return Unit
            }
            17 -> {
                arg1 as Signal
                return Unit
            }
            18 -> {
                val value = arg1 as Byte
                // The formatter shows a negative Byte in its unsigned two-digit form: 10 gives
                // "0a" and -1 gives "ff".
                return String.format("%02x", value)
            }
            19 -> {
                // Ids 19 and 20 return the same label.
                return (arg1 as Labeled).label()
            }
            20 -> {
                return (arg1 as Labeled).label()
            }
            21 -> {
                // Ids 21 to 26 each pass the Char to a different InstantKt function and return
                // that result unchanged.
                return InstantKt.b(arg1 as Char)
            }
            22 -> {
                return InstantKt.e(arg1 as Char)
            }
            23 -> {
                return InstantKt.c(arg1 as Char)
            }
            24 -> {
                return InstantKt.a(arg1 as Char)
            }
            25 -> {
                return InstantKt.f(arg1 as Char)
            }
            26 -> {
                return InstantKt.d(arg1 as Char)
            }
            27 -> {
                val builder = arg1 as DescriptorBuilder
                // Five elements are added in this order, each wrapped in a LazyDescriptor. Four
                // use DescriptorFactory with ids 26 to 29, and the last uses
                // DescriptorSupplier(0).
                DescriptorBuilder.addElement(builder, "JsonPrimitive", LazyDescriptor(DescriptorFactory(26)))
                DescriptorBuilder.addElement(builder, "JsonNull", LazyDescriptor(DescriptorFactory(27)))
                DescriptorBuilder.addElement(builder, "JsonLiteral", LazyDescriptor(DescriptorFactory(28)))
                DescriptorBuilder.addElement(builder, "JsonObject", LazyDescriptor(DescriptorFactory(29)))
                DescriptorBuilder.addElement(builder, "JsonArray", LazyDescriptor(DescriptorSupplier(0)))
                return Unit
            }
            28 -> {
                val entry = arg1 as Map.Entry<*, *>
                // The key and value casts throw if the map holds other types.
                val key = entry.key as String
                val value = entry.value as JsonNode
                val builder = StringBuilder()
                Quoting.appendQuoted(builder, key)
                // The result is whatever appendQuoted wrote for the key, then ':', then the
                // value's toString(), with no spaces between them.
                return builder.append(':').append(value).toString()
            }
            else -> {
                (arg1 as Action).perform()
                return Unit
            }

        }

    }
}
