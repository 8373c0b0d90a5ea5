/*
 * Tracks start and end style values per key, records which keys are present, and syncs them into a
 * lock-guarded slot cache tied to change trackers. Keys below 50 are flagged in presentMask and
 * higher keys in flags; updateBit, refresh and attachListener resolve values, and storeValues
 * files them into the primary, secondary and removed maps. flushPending compares the base and
 * primary trackers, writes the resolved values into cache slots and copies the consumed bits into
 * pendingTracker, which applyChanges later replays against that cache.
 */
package unnamed

class SpanStyleState : DensityScope, AwaitFilter {
    /**
     * collect reads this field and flushPending detaches it, and both use !!, so calling either
     * after a flush without setting it again throws.
     */
    var source: JobScopeHolder? = null

    /**
     * Holds one bit per key below 50, and a bit is set only while both the start and end values of
     * that key resolve to non-null.
     */
    var presentMask: Long = 0L
    /**
     * Plays the same role for keys from 50 up: bit 1 shl k stands for key 50 + k, so 2 is key 51
     * and 8 is key 53.
     */
    var flags: Int = 0
    var startStyle: StyleValue? = null
    var endStyle: StyleValue? = null
    var primaryValues: IntValueMap<StyleValue>? = null
    var secondaryValues: IntValueMap<StyleValue>? = null
    /**
     * Keeps the last secondary value cleared for a key, and flushPending prefers it over the
     * current secondary value.
     */
    var removedValues: IntValueMap<StyleValue>? = null
    var baseTracker: ChangeTracker? = null
    var primaryTracker: ChangeTracker? = null
    var overlayTracker: ChangeTracker? = null
    var pendingTracker: ChangeTracker? = null
    /**
     * flushPending creates this cache lazily, and it is set back to null whenever it holds no
     * slots.
     */
    var spanCache: JobSlotRegistry? = null
    override var scale: Float = 0f

    override fun collect(collector: AttrListDecoder): Any? = source!!.lookup(collector)

    /**
     * Applies m to the primary tracker, or to the default one, first. Then, if a cache and a
     * pending or base tracker exist, it forwards only the change kinds that the cache reports as
     * interrupted.
     */
    fun applyChanges(changes: Int, m: ChangeTracker) {
        val target = primaryTracker ?: MaskUtils.defaultTracker
        target.applyTo(m)
        val cache = spanCache ?: return
        val pending = pendingTracker ?: baseTracker ?: return
        val isEmpty = synchronized(cache.lock) {
            cache.slots.size == 0
        }
        // An empty cache has nothing to forward, so both the cache and the pending tracker are
        // dropped.
        if (isEmpty) {
            pendingTracker = null
            spanCache = null
            return
        }
        // Each change bit 1, 2, 4, 8, 16 and 32 maps to a matching long flag and int flag; for
        // example, changes = 9 sets the flag-1 and flag-8 entries of both masks.
        val hadParentChange = (changes and 1) != 0
        val hadVisualChange = (changes and 8) != 0
        var overlayChange = if (hadParentChange) MaskUtils.LONG_MASK_FLAG_1 else 0L
        overlayChange = overlayChange or (if (hadVisualChange) MaskUtils.LONG_MASK_FLAG_8 else 0L)
        overlayChange = overlayChange or (if ((changes and 2) != 0) MaskUtils.LONG_MASK_FLAG_2 else 0L)
        overlayChange = overlayChange or (if ((changes and 4) != 0) MaskUtils.LONG_MASK_FLAG_4 else 0L)
        overlayChange = overlayChange or (if ((changes and 32) != 0) MaskUtils.LONG_MASK_FLAG_32 else 0L)
        overlayChange = overlayChange or (if ((changes and 16) != 0) MaskUtils.LONG_MASK_FLAG_16 else 0L)
        val baseChangedMask = (if (hadParentChange) MaskUtils.INT_MASK_FLAG_1 else 0) or
            (if (hadVisualChange) MaskUtils.INT_MASK_FLAG_8 else 0) or
            (if ((changes and 2) != 0) MaskUtils.INT_MASK_FLAG_2 else 0) or
            (if ((changes and 4) != 0) MaskUtils.INT_MASK_FLAG_4 else 0) or
            (if ((changes and 32) != 0) MaskUtils.INT_MASK_FLAG_32 else 0) or
            (if ((changes and 16) != 0) MaskUtils.INT_MASK_FLAG_16 else 0)
        // low bits hold the long mask, the bits from 50 up hold the int mask
        val masks = cache.interruptedMask()
        val handlerMask = (masks shr 50).toInt()
        val interruptedMask = MaskUtils.toLongMask(handlerMask, masks and 0x7FFFFFFFFFFFFL) and overlayChange
        val overlayMask = MaskUtils.toIntMask(handlerMask, interruptedMask) and baseChangedMask
        // Nothing is applied unless at least one bit survives the intersection with the cache's
        // mask.
        if (interruptedMask != 0L || overlayMask != 0) {
            MaskUtils.applyMaskedChanges(pending, target, cache, interruptedMask, overlayMask, m)
        }
    }

    /**
     * Resolves start and end for key 53. UnsetMarker keeps the stored value, or the default, only
     * when flag 8 is already set, and otherwise yields null. Flag 8 stays set only if both sides
     * resolve.
     */
    fun attachListener(nv: Shape2) {
        val start = if (startStyle === UnsetMarker) {
            if ((flags and 8) != 0) primaryValues?.get(53) ?: DefaultStyleValue else null
        } else startStyle
        val end = if (endStyle === UnsetMarker) {
            if ((flags and 8) != 0) secondaryValues?.get(53) ?: DefaultStyleValue else null
        } else endStyle
        flags = if (start == null || end == null) flags and (8.inv()) else (flags or 8)
        storeValues(53, start, end)
        // Without a primary tracker the values are still stored, but no change is signalled.
        val tracker = primaryTracker ?: return
        tracker.changedFlags = tracker.changedFlags or 8
        tracker.shape = nv
    }

    fun flushPending() {
        // The source is detached before any early return, so it is cleared even when nothing gets
        // flushed.
        val detachedSource = source!!
        source = null
        val cache = spanCache
        // Skips the flush when the cache has no slots and no key is present in either mask.
        val shouldSkip = (cache == null || synchronized(cache.lock) { cache.slots.size == 0 }) &&
            presentMask == 0L && flags == 0
        if (shouldSkip) return
        val primary = primaryTracker ?: return
        val base = baseTracker ?: return
        val parentChanges = MaskUtils.toIntMask(flags, presentMask)
        val parentChangesByte = MaskUtils.toLongMask(flags, presentMask)
        val newPhantomChanges = base.changedIntBits(parentChanges, primary)
        val newVisualChanges = base.changedLongBits(primary, parentChangesByte)
        // Only present keys whose base and primary tracker state differ lead to slot updates.
        if (newVisualChanges == 0L && newPhantomChanges == 0) {
            return
        }
        val cacheTracker = spanCache ?: JobSlotRegistry().also { spanCache = it }
        val prevPhantomChanges = newVisualChanges and 0x3C00000000L.inv()
        // low bits hold the long mask, the bits from 50 up hold the int mask
        val dirtyMask = (MaskUtils.toIntMask(newPhantomChanges, newVisualChanges).toLong() shl 50) or prevPhantomChanges
        val presentMask = (parentChanges.toLong() shl 50) or parentChangesByte
        val primaryValuesLocal = primaryValues
        val secondaryValuesLocal = secondaryValues
        val removedValuesLocal = removedValues
        var consumedMask = 0L
        // Both passes and the dispatch run under the cache lock, the same lock computeMask takes,
        // so it never reads a half-updated registry.
        synchronized(cacheTracker.lock) {
            val registry = cacheTracker.slots
            val values = registry.values
            val metadata = registry.metadata
            // Metadata packs one byte per entry, eight to a long, and index is the last group to
            // scan.
            val index = metadata.size - 2
            if (index >= 0) {
                var i = 0
                while (true) {
                    var word = metadata[i]
                    // Groups that fail this test hold no occupied entry and are skipped. Inside a
                    // group, a byte below 128 marks an occupied entry at index i * 8 + j.
                    if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                        // For i below index the shift yields 0 and all 8 bytes are read. At i ==
                        // index it yields 1, so only 7 bytes are read and the loop ends.
                        val count = 8 - ((i - index).inv() ushr 31)
                        for (j in 0 until count) {
                            if ((word and 255L) < 128L) {
                                val key = (i shl 3) + j
                                val other = values[key] as JobSlot
                                val ordinal = other.state.ordinal
                                // First pass: slots left in states 1 to 3 by an earlier flush are
                                // reset to Untouched before the present keys are applied again.
                                if (ordinal == 1 || ordinal == 2 || ordinal == 3) {
                                    other.state = EntryState.Untouched
                                }
                            }
                            word = word shr 8
                        }
                        if (count != 8) break
                    }
                    if (i == index) break
                    i++
                }
            }
            var remaining = presentMask
            // Visits present keys lowest first; for remaining = 0b1010 it handles key 1 and then
            // key 3, and each xor clears the visited bit.
            while (remaining != 0L) {
                val bit = java.lang.Long.numberOfTrailingZeros(remaining)
                // Values are taken in this order: primary, then the removed value, then secondary,
                // then the default.
                val newValue = primaryValuesLocal?.get(bit)
                    ?: removedValuesLocal?.get(bit)
                    ?: secondaryValuesLocal?.get(bit)
                    ?: DefaultStyleValue
                val slotBit = 1L shl bit
                val isDirty = (dirtyMask and slotBit) != 0L
                val slot = registry.get(bit)
                if (slot != null) {
                    // A non-dirty slot with an equal value is only marked Unchanged and does not
                    // count as consumed.
                    if (!isDirty && slot.value == newValue) {
                        slot.state = EntryState.Unchanged
                    } else {
                        slot.value = newValue
                        slot.state = EntryState.Changed
                        consumedMask = consumedMask or slotBit
                    }
                } else {
                    // A missing slot is created only for a dirty key, but the key counts as
                    // consumed either way.
                    if (isDirty) {
                        registry.set(bit, JobSlot(cacheTracker, newValue))
                    }
                    consumedMask = consumedMask or slotBit
                }
                remaining = remaining xor slotBit
            }
            cacheTracker.dispatchStateChanges(detachedSource)
        }
        // For consumed keys, the base and overlay tracker state is copied into the pending tracker
        // that applyChanges reads. The overlay tracker is used once and then dropped.
        if (consumedMask != 0L) {
            val pending = pendingTracker ?: ChangeTracker().also { pendingTracker = it }
            val consumed = consumedMask and 0x7FFFFFFFFFFFFL
            val overlayChanges = (consumedMask shr 50).toInt()
            val writeTarget = MaskUtils.toLongMask(overlayChanges, consumed)
            val parentChangesAfter = MaskUtils.toIntMask(overlayChanges, consumed)
            base.copyTo(pending, writeTarget, parentChangesAfter)
            overlayTracker?.copyTo(pending, writeTarget, parentChangesAfter)
            overlayTracker = null
        }
        // The cache is dropped when the flush left it empty, matching the emptiness check in
        // applyChanges.
        val isNowEmpty = synchronized(cacheTracker.lock) {
            cacheTracker.slots.size == 0
        }
        if (isNowEmpty) {
            spanCache = null
        }
    }

    /**
     * Updates long bit 34 from the current start and end values, then resolves key 51 under flag 2
     * the same way attachListener handles key 53, and finally passes l to the primary tracker.
     */
    fun refresh(l: Long) {
        updateBit(34.toByte(), startStyle, endStyle)
        val start = if (startStyle === UnsetMarker) {
            if ((flags and 2) != 0) primaryValues?.get(51) ?: DefaultStyleValue else null
        } else startStyle
        val end = if (endStyle === UnsetMarker) {
            if ((flags and 2) != 0) secondaryValues?.get(51) ?: DefaultStyleValue else null
        } else endStyle
        flags = if (start == null || end == null) flags and (2.inv()) else (flags or 2)
        storeValues(51, start, end)
        primaryTracker?.run { update(l) }
    }

    /**
     * Rebuilds the present-key masks from the keys now in the cache and converts both into one
     * flags value. With no cache it returns 0.
     */
    fun computeMask(): Int {
        val cache = spanCache ?: return 0
        var presentMask = 0L
        var removedMask = 0
        synchronized(cache.lock) {
        val registry = cache.slots
        val keys = registry.keys
        val metadata = registry.metadata
        val index = metadata.size - 2
        if (index >= 0) {
            var i = 0
            while (true) {
                var word = metadata[i]
                if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                    val count = 8 - ((i - index).inv() ushr 31)
                    for (j in 0 until count) {
                        if ((word and 255L) < 128L) {
                            // For example, key 53 sets bit 3 of the int mask and key 20 sets bit
                            // 20 of the long mask.
                            val bitLocal = keys[(i shl 3) + j]
                            // keys below 50 go to the long mask, the rest to the int mask
                            if (bitLocal < 50) {
                                presentMask = presentMask or (1L shl bitLocal)
                            } else {
                                removedMask = removedMask or (1 shl (bitLocal - 50))
                            }
                        }
                        word = word shr 8
                    }
                    if (count != 8) break
                }
                if (i == index) break
                i++
            }
        }
        }
        return MaskUtils.flagsFromIntMask(removedMask) or MaskUtils.flagsFromLongMask(presentMask)
    }

    /**
     * Density is fixed at 1, independent of the scale field.
     */
    override fun getDensity(): Float = 1.0f

    /**
     * For a key below 50, UnsetMarker keeps the stored value, or the default, only when the key's
     * presentMask bit is set. Otherwise the value becomes null and the bit is cleared.
     */
    fun updateBit(changedBit: Byte, newValue: StyleValue?, secondaryValue: StyleValue?) {
        val start = if (newValue === UnsetMarker) {
            if (changedBit < 50 && (presentMask and (1L shl changedBit.toInt())) != 0L) {
                primaryValues?.get(changedBit.toInt()) ?: DefaultStyleValue
            } else {
                null
            }
        } else newValue
        val end = if (secondaryValue === UnsetMarker) {
            if (changedBit < 50 && (presentMask and (1L shl changedBit.toInt())) != 0L) {
                secondaryValues?.get(changedBit.toInt()) ?: DefaultStyleValue
            } else {
                null
            }
        } else secondaryValue
        presentMask = if (start == null || end == null) {
            presentMask and (1L shl changedBit.toInt()).inv()
        } else {
            presentMask or (1L shl changedBit.toInt())
        }
        storeValues(changedBit.toInt(), start, end)
    }

    /**
     * A null or default value removes the key instead of being stored, and each map is created
     * only on its first write.
     */
    fun storeValues(changedBit: Int, newValue: StyleValue?, secondaryValue: StyleValue?) {
        if (newValue == null || newValue == DefaultStyleValue) {
            primaryValues?.remove(changedBit)
        } else {
            val pv = primaryValues ?: IntValueMap<StyleValue>().also { primaryValues = it }
            pv.set(changedBit, newValue)
        }
        // Clearing a secondary value moves the old value into removedValues, so flushPending can
        // still write it out; nothing is moved when there was no value.
        if (secondaryValue == null || secondaryValue == DefaultStyleValue) {
            val sv = secondaryValues
            val detachedValue = sv?.get(changedBit)
            sv?.remove(changedBit)
            if (detachedValue == null) return
            val removedMap = removedValues ?: IntValueMap<StyleValue>().also { removedValues = it }
            removedMap.set(changedBit, detachedValue)
        } else {
            val sv = secondaryValues ?: IntValueMap<StyleValue>().also { secondaryValues = it }
            sv.set(changedBit, secondaryValue)
        }
    }
}
