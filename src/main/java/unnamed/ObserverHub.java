/*
 * Combines several observed sources. observe records each source once, with its observer, in an
 * insertion-ordered linked map, and attaches the observer to the source only while this hub is
 * active. onActive walks every recorded source and registers a wrapper in that source's own
 * observer map; onInactive removes those wrappers and deactivates them. The recorded entries are
 * the state the three methods share, and every attach or removal asserts the main thread.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ObserverHub
extends LiveDataBase {
    /**
     * Maps each source to its VersionedObserver, kept in insertion order by the head and tail
     * links updated below.
     */
    public final LinkedEntryMap observers = new LinkedEntryMap();

    public final void observe(ObservedSource source, DataObserver observer) {
        if (source == null) {
            ComposeWarnings.warn("source cannot be null");
            return;
        }
        // Built before the lookup; if the source is already present, this instance is dropped and
        // the stored one is kept.
        VersionedObserver versioned = new VersionedObserver(source, observer);
        LinkedEntryMap sources = this.observers;
        LinkedNode node = sources.findEntry(source);
        Object previousValue = null;
        Object existingValue;
        if (node != null) {
            existingValue = node.value;
        } else {
            // Appends at the tail. An empty map (null tail) makes the node both head and tail, and
            // size grows by one.
            LinkedNode added = new LinkedNode(source, versioned);
            ++sources.size;
            LinkedNode tail = sources.tail;
            if (tail == null) {
                sources.head = added;
                sources.tail = added;
            } else {
                tail.next = added;
                added.previous = tail;
                sources.tail = added;
            }
            existingValue = null;
        }
        VersionedObserver existing = (VersionedObserver)existingValue;
        // A source may map to only one observer: a second observe with a different observer fails,
        // and the same observer is a no-op.
        if (existing != null && existing.observer != observer) {
            AssertionHelper.fail("This source was already added with the different observer");
            return;
        }
        if (existing != null) {
            return;
        }
        // While the hub is inactive, the entry is only recorded; onActive attaches it later.
        if (this.activeCount > 0) {
            ObservedSource.assertMainThread("observeForever");
            ObserverWrapper wrapper = new ObserverWrapper(source, versioned);
            LinkedEntryMap sourceObservers = source.observers;
            LinkedNode sourceNode = sourceObservers.findEntry(versioned);
            if (sourceNode != null) {
                previousValue = sourceNode.value;
            } else {
                LinkedNode added = new LinkedNode(versioned, wrapper);
                ++sourceObservers.size;
                LinkedNode tail = sourceObservers.tail;
                if (tail == null) {
                    sourceObservers.head = added;
                    sourceObservers.tail = added;
                } else {
                    tail.next = added;
                    added.previous = tail;
                    sourceObservers.tail = added;
                }
            }
            // An existing wrapper for this VersionedObserver means it is already attached, so
            // setActive is not called a second time.
            if ((ObserverWrapper)previousValue != null) {
                return;
            }
            wrapper.setActive(true);
        }
    }

    @Override
    public final void onActive() {
        // Attaches every recorded source in insertion order when the hub becomes active.
        Iterator iterator = this.observers.iterator();
        while (true) {
            EntryIterator entries = (EntryIterator)iterator;
            if (!entries.hasNext()) {
                return;
            }
            VersionedObserver value = (VersionedObserver)((Map.Entry)entries.next()).getValue();
            ObservedSource source = value.source;
            source.getClass();
            ObservedSource.assertMainThread("observeForever");
            ObserverWrapper wrapper = new ObserverWrapper(source, value);
            LinkedEntryMap sourceObservers = source.observers;
            LinkedNode node = sourceObservers.findEntry(value);
            Object previousValue;
            if (node != null) {
                previousValue = node.value;
            } else {
                LinkedNode added = new LinkedNode(value, wrapper);
                ++sourceObservers.size;
                LinkedNode tail = sourceObservers.tail;
                if (tail == null) {
                    sourceObservers.head = added;
                    sourceObservers.tail = added;
                } else {
                    tail.next = added;
                    added.previous = tail;
                    sourceObservers.tail = added;
                }
                previousValue = null;
            }
            // Skips entries whose source already holds a wrapper, so repeated activation does not
            // duplicate registrations.
            if ((ObserverWrapper)previousValue != null) continue;
            wrapper.setActive(true);
        }
    }

    @Override
    public final void onInactive() {
        Iterator iterator = this.observers.iterator();
        while (true) {
            EntryIterator entries = (EntryIterator)iterator;
            if (!entries.hasNext()) {
                return;
            }
            VersionedObserver value = (VersionedObserver)((Map.Entry)entries.next()).getValue();
            ObservedSource source = value.source;
            source.getClass();
            ObservedSource.assertMainThread("removeObserver");
            // Removes by the same VersionedObserver key used when attaching. A null result means
            // nothing was attached, so there is nothing to deactivate.
            ObserverWrapper wrapper = (ObserverWrapper)source.observers.remove(value);
            if (wrapper == null) continue;
            wrapper.setActive(false);
        }
    }
}
