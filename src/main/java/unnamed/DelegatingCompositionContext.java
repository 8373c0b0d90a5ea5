/*
 * Serves as a composition context that forwards most work, such as initial and paused composition,
 * effect context, lookups and content insertion or removal, to parent.parentContext, while
 * answering start time, transparency, shareability and locals from its own fields. It keeps two
 * collections: recomposeScope, the composers added by registerComposer, and registeredSets, the
 * sets added by registerSet. When a composer leaves, its table is removed from every registered
 * set; dispose does this for every composer still held and then empties recomposeScope.
 * startComposing and doneComposing raise and lower parent.composingCount, so their calls have to
 * come in pairs to keep the count balanced.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class DelegatingCompositionContext extends ComposeCoroutineContext {
    /**
     * Every forwarded call goes through parent.parentContext, and the composing counter and the
     * composition are read from this parent.
     */
    public final Composer parent;
    public final long startTime;
    public final boolean transparent;
    public final boolean shareable;
    /**
     * Holds the composers registered here; dispose walks its raw slots and then empties it.
     */
    public final ObjectHashSet recomposeScope;
    public final ParcelableMutableState stateValue;
    /**
     * Stays null until the first registerSet call; unregisterComposer and dispose skip the set
     * cleanup while it is null.
     */
    public HashSet registeredSets;

    public DelegatingCompositionContext(Composer parent, long startTime, boolean transparent, boolean shareable, KeyboardController keyboardController) {
        this.parent = parent;
        this.startTime = startTime;
        this.transparent = transparent;
        this.shareable = shareable;
        ObjectHashSet emptySet = ObjectSets.EMPTY;
        this.recomposeScope = new ObjectHashSet();
        StateReader defaultReader = StateReader.DEFAULT;
        NullCallbacks nullCallbacks = NullCallbacks.INSTANCE;
        // Locals start at StateReader.DEFAULT; getLocals reads them back with a cast, so any value
        // held here has to be a StateReader.
        this.stateValue = new ParcelableMutableState(defaultReader, nullCallbacks);
    }

    @Override // unnamed.ComposeCoroutineContext
    public final void composeInitial(CompositionTarget target, Function2 content) {
        this.parent.parentContext.composeInitial(target, content);
    }

    @Override // unnamed.ComposeCoroutineContext
    public final ScopeSet composeInitialPaused(CompositionTarget target, PauseCallback pauseCallback, Function2 content) {
        return this.parent.parentContext.composeInitialPaused(target, pauseCallback, content);
    }

    @Override // unnamed.ComposeCoroutineContext
    public final void doneComposing() {
        // Subtracts the one that startComposing added.
        this.parent.composingCount--;
    }

    @Override // unnamed.ComposeCoroutineContext
    public final boolean collectingCallInfo() {
        return this.parent.parentContext.collectingCallInfo();
    }

    @Override // unnamed.ComposeCoroutineContext
    public final boolean isTransparent() {
        return this.transparent;
    }

    @Override // unnamed.ComposeCoroutineContext
    public final boolean isShareable() {
        return this.shareable;
    }

    @Override // unnamed.ComposeCoroutineContext
    public final long getStartTime() {
        return this.startTime;
    }

    @Override // unnamed.ComposeCoroutineContext
    public final OwnedComposition getComposition() {
        return this.parent.composition;
    }

    @Override // unnamed.ComposeCoroutineContext
    public final StateReader getLocals() {
        return (StateReader) this.stateValue.getValue();
    }

    @Override // unnamed.ComposeCoroutineContext
    public final CoroutineContext getEffectContext() {
        return this.parent.parentContext.getEffectContext();
    }

    @Override // unnamed.ComposeCoroutineContext
    public final boolean trackingReads() {
        return this.parent.parentContext.trackingReads();
    }

    @Override // unnamed.ComposeCoroutineContext
    public final void invalidate(CompositionTarget target) {
        Composer composer = this.parent;
        // The parent's own composition is invalidated first and the given target second, so both
        // are marked whenever a child target is.
        composer.parentContext.invalidate(composer.composition);
        this.parent.parentContext.invalidate(target);
    }

    @Override // unnamed.ComposeCoroutineContext
    public final MovableState resolveMovableState(MovableStateReference reference) {
        return this.parent.parentContext.resolveMovableState(reference);
    }

    @Override // unnamed.ComposeCoroutineContext
    public final ScopeSet recomposePaused(CompositionTarget target, PauseCallback pauseCallback, ScopeSet invalidScopes) {
        return this.parent.parentContext.recomposePaused(target, pauseCallback, invalidScopes);
    }

    @Override // unnamed.ComposeCoroutineContext
    public final void registerSet(Set set) {
        HashSet hashSet = this.registeredSets;
        // Created on first use; the HashSet keeps each set once, so registering an equal set again
        // adds nothing.
        if (hashSet == null) {
            hashSet = new HashSet();
            this.registeredSets = hashSet;
        }
        hashSet.add(set);
    }

    @Override // unnamed.ComposeCoroutineContext
    public final void registerComposer(Composer composer) {
        this.recomposeScope.add(composer);
    }

    @Override // unnamed.ComposeCoroutineContext
    public final void reportRemoved(RecomposeScope recomposeScope) {
        this.parent.parentContext.reportRemoved(recomposeScope);
    }

    @Override // unnamed.ComposeCoroutineContext
    public final void insertContent(ContentReference reference) {
        this.parent.parentContext.insertContent(reference);
    }

    @Override // unnamed.ComposeCoroutineContext
    public final ResolvedValue lookup(ValueRequest request) {
        return this.parent.parentContext.lookup(request);
    }

    @Override // unnamed.ComposeCoroutineContext
    public final void startComposing() {
        this.parent.composingCount++;
    }

    @Override // unnamed.ComposeCoroutineContext
    public final void unregisterComposer(Composer composer) {
        HashSet<Set> hashSet = this.registeredSets;
        if (hashSet != null) {
            // Each registered set loses the composer's table before the composer itself is dropped
            // from recomposeScope.
            for (Set set : hashSet) {
                set.remove(composer.getTable());
            }
        }
        if (composer != null) {
            this.recomposeScope.remove(composer);
        }
    }

    @Override // unnamed.ComposeCoroutineContext
    public final void deleteContent(ContentReference reference) {
        this.parent.parentContext.deleteContent(reference);
    }

    public final void dispose() {
        ObjectHashSet set = this.recomposeScope;
        // An empty recomposeScope needs no work, and the clear below is skipped as well.
        if (set.isNotEmpty()) {
            HashSet<Set> hashSet = this.registeredSets;
            // With no registered sets there is no table to remove, but the scope is still cleared
            // below.
            if (hashSet != null) {
                Object[] elements = set.elements;
                long[] metadata = set.metadata;
                // Groups run from 0 to metadata.length - 2; a metadata array of length 1 gives -1,
                // so no group is visited.
                int lastGroup = metadata.length - 2;
                if (lastGroup >= 0) {
                    int groupIndex = 0;
                    // Walk the metadata groups of eight slots and visit each occupied slot.
                    while (true) {
                        long group = metadata[groupIndex];
                        if ((((~group) << 7) & group & (-9187201950435737472L)) != -9187201950435737472L) {
                            // Evaluates to 8 for every group before lastGroup and to 7 for
                            // lastGroup, e.g. with metadata length 3, lastGroup is 1, so group 0
                            // visits 8 slots and group 1 visits 7.
                            int slotCount = 8 - ((~(groupIndex - lastGroup)) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                // A slot byte below 128 marks an occupied slot holding a Composer;
                                // the group is shifted right by 8 after each slot to bring the
                                // next byte down.
                                if ((group & 255) < 128) {
                                    // The element index is groupIndex * 8 + slot, e.g. group 1,
                                    // slot 2 reads elements[10].
                                    Composer composer = (Composer) elements[(groupIndex << 3) + slot];
                                    for (Set registered : hashSet) {
                                        registered.remove(composer.getTable());
                                    }
                                }
                                group >>= 8;
                            }
                            // Only the last group visits fewer than 8 slots, so this ends the walk
                            // once that group is done.
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (groupIndex == lastGroup) {
                            break;
                        }
                        groupIndex++;
                    }
                }
            }
            // Cleared after the walk, so a later dispose finds the set empty and returns at once.
            set.clear();
        }
    }
}
