/*
 * A doubly linked list of key/value nodes whose iterators are tracked weakly. Removal treats head
 * as the node with no next and tail as the node with no previous, and lookups start at head and
 * follow previous links. Before a removed node is unlinked, every iterator still held in the weak
 * map is notified. equals, hashCode and toString all walk the list through iterator(), which also
 * registers each iterator it returns.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class LinkedEntryMap implements Iterable {
    public LinkedNode head;
    public LinkedNode tail;
    public final WeakHashMap iterators = new WeakHashMap<>();
    public int size = 0;

    public LinkedNode findEntry(final Object key) {
        LinkedNode node = head;
        // A linear scan from head; node keys must be non-null because equals is called on them,
        // and if keys repeat, the match nearest head wins.
        while ((node != null) && (!node.key.equals(key))) {
            node = node.previous;
        }
        return node;
    }

    public Object removeEntry(final Object key) {
        LinkedNode node = findEntry(key);
        if (node == null) return null;
        size--;
        if (!iterators.isEmpty()) {
            // The observers run while the node is still linked, so its next and previous links are
            // still intact when they see it.
            for (RemovalObserver iterator : (Set<RemovalObserver>) iterators.keySet()) iterator.onRemoved(node);
        }
        LinkedNode next = node.next;
        LinkedNode prev = node.previous;
        // A node with no next was the head, so its previous becomes the new head; the mirrored
        // check below updates tail.
        if (next != null) next.previous = prev;
        else head = prev;
        if (node.previous != null) node.previous.next = next;
        else tail = next;
        node.previous = null;
        node.next = null;
        return node.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof LinkedEntryMap)) return false;
        LinkedEntryMap other = (LinkedEntryMap) obj;
        if (size != other.size) return false;
        final Iterator it1 = iterator();
        final Iterator it2 = other.iterator();
        while (it1.hasNext() && it2.hasNext()) {
            final Map.Entry e1 = (Map.Entry) it1.next();
            final Object e2 = it2.next();
            if (e1 == null && e2 != null || e1 != null && !(e1.equals(e2))) return false;
        }
        return !it1.hasNext() && !it2.hasNext();
    }

    @Override
    public final int hashCode() {
        int hash = 0;
        final Iterator it = iterator();
        while (it.hasNext()) hash += ((Map.Entry) it.next()).hashCode();
        return hash;
    }

    @Override
    public final Iterator iterator() {
        EntryIterator it = new EntryIterator(head, tail, 0);
        iterators.put(it, Boolean.FALSE);
        return it;
    }

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder();
        result.append("[");
        Iterator it = iterator();
        while (it.hasNext()) {
            result.append(((Map.Entry) it.next()).toString());
            if (it.hasNext()) result.append(", ");
        }
        result.append("]");
        return result.toString();
    }
}
