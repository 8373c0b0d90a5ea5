/*
 * Keeps the property values of one graphics layer and records in a bit set which ones changed.
 * Each tracked setter compares the new value with the stored one. Only on a real change does it OR
 * its own bit into changedFlags before storing, so a reader can test the flags to see what to
 * reapply. reset restores the defaults and zeroes the flags. Density and font scale are read from
 * defaultScope rather than stored here.
 */
package unnamed

internal class GraphicsLayerState : ComposeDensity {
    /**
     * Bit set of pending changes, where each tracked property owns one distinct bit; only reset
     * clears it, so code that consumes the bits must zero them itself.
     */
    var changedFlags = 0
    var alpha = 1f
        set(value) {
            if (field != value) {
                // Setting alpha from 1f to 0.5f turns 0 into 0x4; setting 0.5f again leaves the
                // flags alone, since equal values skip this block.
                changedFlags = changedFlags or 0x00000004
                field = value
            }
        }
    var renderEffect: RenderEffect? = null
        set(value) {
            if (field != value) {
                changedFlags = changedFlags or 0x00040000
                field = value
            }
        }

    /**
     * Source for density() and fontScale(); replacing it changes both at once and marks no flag.
     */
    var defaultScope: ComposeDensity = BitmapDecoder.defaultDensity()

    var size = SizeUtils.Default
        set(value) {
            // Size is compared through SizeUtils.areEqual rather than !=, so only values it treats
            // as different set bit 0x1000.
            if (!SizeUtils.areEqual(field, value)) {
                changedFlags = changedFlags or 0x00001000
                field = value
            }
        }

    var translationX = 0f
        set(value) {
            if (field != value) {
                changedFlags = changedFlags or 0x00000008
                field = value
            }
        }

    var translationY = 0f
        set(value) {
            if (field != value) {
                changedFlags = changedFlags or 0x00000010
                field = value
            }
        }

    var rotationX: Float = 0f
        set(value) {
            if (field != value) {
                changedFlags = changedFlags or 0x00000100
                field = value
            }
        }

    var rotationY: Float = 0f
        set(value) {
            if (field != value) {
                changedFlags = changedFlags or 0x00000200
                field = value
            }
        }

    var rotationZ: Float = 0f
        set(value) {
            if (field != value) {
                changedFlags = changedFlags or 0x00000400
                field = value
            }
        }

    var shadowElevation: Float = 0f
        set(value) {
            if (field != value) {
                changedFlags = changedFlags or 0x00000020
                field = value
            }
        }

    var scaleX = 1f
        set(value) {
            if (field != value) {
                changedFlags = changedFlags or 0x00000001
                field = value
            }
        }

    var scaleY = 1f
        set(value) {
            if (field != value) {
                changedFlags = changedFlags or 0x00000002
                field = value
            }
        }

    var transformOrigin = TransformOrigin.Default
        set(value) {
            if (field != value) {
                changedFlags = changedFlags or 0x00000080
                field = value
            }
        }

    var pivotOffset = TransformOrigin.Default
        set(value) {
            if (field != value) {
                changedFlags = changedFlags or 0x00000040
                field = value
            }
        }

    var compositingStrategy = 0
        set(value) {
            if (field != value) {
                changedFlags = changedFlags or 0x00008000
                field = value
            }
        }

    /**
     * layerPaint, layerSize and layoutDirectionState have plain setters, so writing them never
     * touches changedFlags.
     */
    var layerPaint: BaseItem?=null

    // Packed size whose two halves are NaN, i.e. unspecified
    var layerSize: Long = 9205357640488583168L

    var clip = false
        set(value) {
            if (field != value) {
                changedFlags = changedFlags or 0x00004000
                field = value
            }
        }

    var outline: CornerShape? = ShapeDefaults.Default
        set(value) {
            if (field != value) {
                changedFlags = changedFlags or 0x00002000
                field = value
            }
        }

    var layoutDirection = RenderMode.Default
        set(value) {
            if (field != value) {
                changedFlags = changedFlags or 0x00100000
                field = value
            }
        }

    var cameraDistance = 8.0f
        set(value) {
            if (field != value) {
                changedFlags = changedFlags or 0x00000800
                field = value
            }
        }

    var tileMode = 3
        set(value) {
            if (field != value) {
                changedFlags = changedFlags or 0x00080000
                field = value
            }
        }

    var layoutDirectionState: LayoutDirection = LayoutDirection.Ltr

    /**
     * reset assigns through the setters, so each property that differs from its default sets its
     * bit on the way; the flags are zeroed last to discard those bits. defaultScope and
     * layoutDirectionState keep their values.
     */
    fun reset() {
        scaleX = 1f
        scaleY = 1f
        alpha = 1f
        translationX = 0f
        translationY = 0f
        shadowElevation = 0f
        pivotOffset = TransformOrigin.Default
        transformOrigin = TransformOrigin.Default
        rotationX = 0f
        rotationY = 0f
        rotationZ = 0f
        cameraDistance = 8.0f
        size = SizeUtils.Default
        outline = ShapeDefaults.Default
        clip = false
        renderEffect = null
        tileMode = 3
        compositingStrategy = 0
        layoutDirection = RenderMode.Default
        layerSize = 9205357640488583168L
        layerPaint = null
        // Must stay the final step, or the bits set by the assignments above would remain.
        changedFlags = 0
    }

    /**
     * Both overrides forward to defaultScope, so they follow whatever scope was last assigned.
     */
    override fun density(): Float = defaultScope.density()

    override fun fontScale(): Float = defaultScope.fontScale()
}
