/*
 * Bundles many one-argument functions into a single class: each shared instance in the companion
 * fixes an id, and invoke switches on that id to cast its argument and return a value. Several
 * branches only cast and return a constant, while others convert colors, pack or unpack two floats
 * in a long, format map entries, or read view tags and parents. Branch 8 ties two entries
 * together, because the converter it builds holds branch 7's instance.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.view.View
import com.renvilor.vyxelapps.R
import java.io.File
import kotlin.jvm.internal.Lambda

/**
 * Shared single-argument function objects; [id] selects the branch of [invoke].
 */
class TransformFunction(arity: Int, @JvmField val id: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    /**
     * Every instance is built with arity 1, and ids 0 to 27 each match one branch of invoke, while
     * id 28 lands in the else branch.
     */
    companion object {
        /** (Object) -> Object identity */
        @JvmField val passThrough = TransformFunction(1, 0)
        /** (SearchStateHolder) -> null */
        @JvmField val nullifyFrame = TransformFunction(1, 1)
        /** (Boolean) -> Boolean identity */
        @JvmField val booleanPassThroughA = TransformFunction(1, 2)
        /** (Boolean) -> Boolean identity */
        @JvmField val booleanPassThroughB = TransformFunction(1, 3)
        /** (Boolean) -> Boolean identity */
        @JvmField val booleanPassThroughC = TransformFunction(1, 4)
        /** (ContentCallback) -> Unit */
        @JvmField val unitFromContentCallback = TransformFunction(1, 5)
        /** (Object) -> TaggedItem cast */
        @JvmField val castToTaggedItem = TransformFunction(1, 6)
        /** (Color2) -> Vector4 of the converted color's channels */
        @JvmField val toRectFromLong = TransformFunction(1, 7)
        /** (ColorModel) -> BidirectionalConverter */
        @JvmField val wrapInGesture = TransformFunction(1, 8)
        /** (Object) -> Object identity */
        @JvmField val passThroughR = TransformFunction(1, 9)
        /** (SizeUtils) -> Vector2, unpacking the two floats of the packed long */
        @JvmField val longToOffset = TransformFunction(1, 10)
        /** (Vector2) -> SizeUtils, packing both floats into one long */
        @JvmField val offsetToLong = TransformFunction(1, 11)
        /** (StateSegment) -> default spring spec */
        @JvmField val defaultSizeFromInput = TransformFunction(1, 12)
        /** (Number) -> Integer 0 */
        @JvmField val toZeroIntA = TransformFunction(1, 13)
        /**
         * Like toZeroIntA, these take a Number and always return 0.
         */
        @JvmField val toZeroIntB = TransformFunction(1, 14)
        @JvmField val toZeroIntC = TransformFunction(1, 15)
        @JvmField val toZeroIntD = TransformFunction(1, 16)
        /** (LongComparator) -> LongEquality(0) */
        @JvmField val toZeroLongEquality = TransformFunction(1, 17)
        /** (LongComparator) -> copy of the LongComparator */
        @JvmField val copyLongComparator = TransformFunction(1, 18)
        /** (StateSegment) -> DefaultAnimation.instance */
        @JvmField val defaultAnimationInstance = TransformFunction(1, 19)
        /** (File) -> CountGuard wrapping the canonical absolute path */
        @JvmField val canonicalPathWrapper = TransformFunction(1, 20)
        /** (PaintScope) -> Unit */
        @JvmField val unitFromPaintScope = TransformFunction(1, 21)
        /** (PaintScope) -> Unit, filling with Color2.defaultColor */
        @JvmField val resetPaintScope = TransformFunction(1, 22)
        /** (Map.Entry) -> String */
        @JvmField val formatMapEntry = TransformFunction(1, 23)
        /** (Context) -> empty List */
        @JvmField val emptyListFromContext = TransformFunction(1, 24)
        /** (ContentCallback) -> Unit */
        @JvmField val unitFromContentCallbackB = TransformFunction(1, 25)
        /** (Resources) -> Boolean, resources.configuration.uiMode night check */
        @JvmField val isNightMode = TransformFunction(1, 26)
        /** (View) -> parent View or null */
        @JvmField val getParentView = TransformFunction(1, 27)
        /** (View) -> BackDispatcherOwner tag or null */
        @JvmField val getOwnerTag = TransformFunction(1, 28)
    }
    /**
     * An argument of the wrong type fails at its cast; the nullable casts in branches 1, 5, 6, 12,
     * 19, 21 and 25 accept null, while the non-null casts reject it.
     */
    override fun invoke(arg1: Any?): Any? {
        when (id) { 
            0 -> {
                return arg1
            }
            1 -> {
                // The cast only checks the type; the result is null for any accepted argument.
                arg1 as SearchStateHolder?
                return null
            }
            2 -> {
                return arg1 as Boolean
            }
            3 -> {
                return arg1 as Boolean
            }
            4 -> {
                return arg1 as Boolean
            }
            5 -> {
                    arg1 as ContentCallback?
                    return Unit
            }
            6 -> {
                    return arg1 as TaggedItem?
            }
            7 -> {
                    // The packed color value is first converted to ColorModels.conversionTarget,
                    // and the channels are read from the converted value, not from the input.
                    val converted = Color2.convert((arg1 as Color2).value, ColorModels.conversionTarget)
                    val red = Color2.red(converted)
                    val green = Color2.green(converted)
                    val blue = Color2.blue(converted)
                    val alpha = Color2.alpha(converted)
                    // The channel order is alpha first, then red, green and blue.
                    return Vector4(alpha, red, green, blue)
            }
            8 -> {
                    // The captured transform uses id 2 and holds the model, and it is paired with
                    // branch 7's instance as the converter's first function.
                    val transform = CapturedTransform(2, arg1 as ColorModel)
                    return BidirectionalConverter(toRectFromLong, transform)
            }
            9 -> {
                    return arg1
            }
            10 -> {
                    val packed = (arg1 as SizeUtils).packedValue
                    // The high half is taken by shifting and truncating to Int, the low half by
                    // masking: 0x3F80000040000000 unpacks to x 1.0 and y 2.0.
                    return Vector2(java.lang.Float.intBitsToFloat((packed shr 32).toInt()), java.lang.Float.intBitsToFloat((packed and 4294967295L).toInt()))
            }
            11 -> {
                    val vector = arg1 as Vector2
                    // The packing is done by JsonFields.pack, and the result is wrapped in
                    // SizeUtils.
                    return SizeUtils(JsonFields.pack(vector.x, vector.y))
            }
            12 -> {
                arg1 as StateSegment?
                return AnimationSpecs.springSpec(0f, 0f, null, 7)
            }
            13 -> {
                    (arg1 as Number).toInt()
                    return 0
            }
            14 -> {
                    (arg1 as Number).toInt()
                    return 0
            }
            15 -> {
                    (arg1 as Number).toInt()
                    return 0
            }
            16 -> {
                    (arg1 as Number).toInt()
                    return 0
            }
            17 -> {
                    // The argument is only type-checked; the result is always a LongEquality of 0.
                    arg1 as LongComparator
                    return LongEquality(0L)
            }
            18 -> {
                    // A new LongComparator is built from the argument's bitsToFloat, so the caller
                    // gets a distinct object.
                    return LongComparator((arg1 as LongComparator).bitsToFloat)
            }
            19 -> {
                    arg1 as StateSegment?
                    return DefaultAnimation.instance
            }
            20 -> {
                    // canonicalFile resolves the path against the file system and can throw
                    // IOException.
                    return CountGuard((arg1 as File).canonicalFile.absolutePath)
            }
            21 -> {
                    arg1 as PaintScope?
                    return Unit
            }
            22 -> {
                    PaintScope.fillRect(arg1 as PaintScope, Color2.defaultColor, 0L, 0L, 0f, null, 126)
                    return Unit
            }
            23 -> {
                val entry = arg1 as Map.Entry<*, *>
                val any: Any? = entry.value
                // Byte arrays are joined as "[1, 2]" because their own toString doesn't show
                // contents, and a null value becomes "null"; a key named a holding bytes 1 and 2
                // yields "  a = [1, 2]", and a key that isn't a StoreKey throws.
                val obj2: String = if (any is ByteArray) any.joinToString(", ", "[", "]")
                    else entry.value.toString()
                return "  " + (entry.key as StoreKey).name + " = $obj2"
            }
            24 -> {
                // The Context is only type-checked; the list is empty for every input.
                arg1 as Context
                return emptyList<Any>()
            }
            25 -> {
                    arg1 as ContentCallback?
                    return Unit
            }
            26 -> {
                    val configuration: Configuration = (arg1 as Resources).configuration
                    // The mask 48 keeps two bits of uiMode, so 33 gives 32 and returns true, while
                    // 17 gives 16 and returns false.
                    return (configuration.uiMode and 48) == 32
            }
            27 -> {
                val viewGroup = arg1 as View
                // The safe cast gives null both for a missing parent and for a parent that isn't a
                // View.
                return viewGroup.parent as? View
            }
            else -> {
                    // This branch also runs for any id outside 0 to 27, and the safe cast gives
                    // null when the tag is absent or of another type.
                    val tag = (arg1 as View).getTag(R.id.view_tree_on_back_pressed_dispatcher_owner)
                    return tag as? BackDispatcherOwner
            }
        }
    }
}
