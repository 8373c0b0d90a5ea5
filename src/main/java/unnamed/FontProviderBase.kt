/*
 * Declares an abstract base whose subclasses build Typeface objects from font family entries, font
 * file infos or resource font files, and encode, decode and validate byte buffers, with isValid
 * derived from validationState. A companion holds static helpers that don't depend on an instance:
 * packing two floats into a long, unwrapping serializer descriptors and choosing a JSON write mode
 * from them, finding a saved-state owner up the view tree, and setting window fits for the running
 * API level. selectWriteMode calls resolveCarrier to unwrap a map's key descriptor before checking
 * its kind.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Build
import android.view.View
import android.view.Window
import com.renvilor.vyxelapps.R
import java.util.concurrent.ConcurrentHashMap
import kotlin.collections.emptyList

public abstract class FontProviderBase {
    public constructor() {
        // The map is created but not kept.
        ConcurrentHashMap<Any, Any>()
    }

    public constructor(variant: Int)

    public abstract fun createFromFamilyEntry(ctx: Context, cancellationSignal: FontFamilyEntry, resources: Resources): Typeface

    public abstract fun createFromFontInfo(context: Context, fonts: Array<out FontFileInfo>?): Typeface

    public abstract fun createFromResourcesFontFile(context: Context, resources: Resources, id: Int, cacheId: String?): Typeface

    /**
     * The default throws, so only subclasses that override this can answer the call.
     */
    public open fun createFromFontInfoWithFallback(context: Context, fonts: List<*>): Typeface {
        throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
    }

    public abstract fun decode(buffer: ByteArray, style: Int, weight: Int): String?

    public open fun isValid(
        buffer: ByteArray?,
        style: Int,
        weight: Int
    ): Boolean {
        // The style and weight arguments go into validationState's offset and capacity positions,
        // and any nonzero state makes this false.
        return this.validationState(buffer, style, weight) == 0
    }

    public abstract fun encode(
        outRectAbsoluteX: Int,
        outRectAbsoluteY: Int,
        text: String?,
        bytes: ByteArray?
    ): Int

    public abstract fun validationState(buffer: ByteArray?, offset: Int, capacity: Int): Int

    public companion object {
        /** Packs two floats into one long, the first in the high 32 bits. */
        @JvmStatic
        public fun packFloats(first: Float, second: Float): Long {
            val high = first.toRawBits().toLong()
            // The mask matters because toLong sign-extends: -1.0f has raw bits 0xBF800000, a
            // negative int, which widens to 0xFFFFFFFFBF800000; masking keeps 0xBF800000 so the
            // high half stays the first float's bits.
            return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        /**
         * Returns null for a contextual descriptor whose class is registered in [module],
         * unwraps inline descriptors to their first element, and returns others unchanged.
         */
        @JvmStatic
        public fun resolveCarrier(descriptor: TypeDescriptor, module: ModuleRegistry): TypeDescriptor? {
            var current: TypeDescriptor? = descriptor
            if (descriptor.kind == ContextualKinds.instance) {
                val kClass = DescriptorUtils.capturedClass(descriptor)
                if (kClass != null) {
                    emptyList<Any>()
                    // Only a registered class short-circuits to null; a contextual descriptor with
                    // no captured class or no registry entry falls through and is returned as
                    // given.
                    if ((module.classMap as Map<*, *>)[kClass] != null) {
                        SerializerLookup.reportContextual()
                        return null
                    }
                }
            } else if (descriptor.isInline) {
                // Recursion unwraps nested inline descriptors one level per call until it reaches
                // a descriptor that is neither inline nor registered contextual.
                current = resolveCarrier(descriptor.elementAt(0), module)
            }
            return current
        }

        /** Walks up the view tree until a view tagged with a SavedStateOwner is found. */
        @JvmStatic
        public fun findSavedStateOwner(view: View): SavedStateOwner? {
            var current: View? = view
            while (current != null) {
                val tag = current.getTag(R.id.view_tree_saved_state_registry_owner)
                val owner = if (tag is SavedStateOwner) tag else null
                if (owner != null) {
                    return owner
                }
                // The loop ends with null once a parent is missing or not a View, so the topmost
                // View's tag is the last one checked.
                val parent = ViewParents.parentOf(current)
                current = if (parent is View) parent else null
            }
            return null
        }

        /**
         * Sets whether the window's content fits the system windows, delegating on API 30 and
         * above and otherwise editing the decor view's visibility flags; the checks go from the
         * highest level down so API 35 never takes the API 30 path.
         */
        @JvmStatic
        public fun setFitsSystemWindows(window: Window, fits: Boolean) {
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 35) {
                WindowInsetsHelper.applyApi35(window, fits)
                return
            }
            if (sdk >= 30) {
                WindowInsetsHelper.applyApi30(window, fits)
                return
            }
            val decorView = window.decorView
            val systemUiVisibility = decorView.systemUiVisibility
            // With fits true the three 0x700 bits are cleared, so flags 0x1700 become 0x1000; with
            // fits false they are set, so 0 becomes 0x700, and other bits are kept either way.
            decorView.systemUiVisibility = if (fits) systemUiVisibility and 0x700.inv() else systemUiVisibility or 0x700
        }

        /**
         * Checks the descriptor's kind in order: polymorphic first, then list, then map, and any
         * other kind is written as an object.
         */
        @JvmStatic
        public fun selectWriteMode(format: JsonFormat, descriptor: TypeDescriptor): StructureMode {
            val kind = descriptor.kind
            if (kind is PolymorphicKinds) {
                return StructureMode.POLY_OBJ
            }
            if (kind == StructureKinds.LIST) {
                return StructureMode.LIST
            }
            if (kind == StructureKinds.MAP) {
                // The key descriptor is unwrapped through resolveCarrier with the format's module
                // registry, so an inline key is judged by its underlying kind.
                val keyDescriptor = resolveCarrier(descriptor.elementAt(0), format.moduleRegistry)!!
                val keyKind = keyDescriptor.kind
                // Map keys must be primitive or enum after unwrapping; any other kind is written as a
                // list when structured map keys are allowed, and throws otherwise.
                if (keyKind !is PrimitiveKinds && keyKind != EnumKinds.instance) {
                    if (format.allowStructuredMapKeys) return StructureMode.LIST
                    throw JsonFormatException("Value of type '" + keyDescriptor.typeName()
                            + "' can't be used in JSON as a key in the map. It should have either primitive or enum kind, but its kind is '"
                            + keyDescriptor.kind
                            + "'.\nUse 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays.")
                }
                return StructureMode.MAP
            }
            return StructureMode.OBJ
        }
    }
}
