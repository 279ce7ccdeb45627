/*
 * Insertion-ordered map built as a doubly linked list of Node objects between head and tail, with
 * size kept alongside. Iterators are recorded as keys of a WeakHashMap, so remove can notify every
 * one still reachable before it unlinks a node. put only adds absent keys, and equals, hashCode
 * and toString each walk the list through iterator(), which also registers that iterator.
 */
package app.collections;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class SafeIterableMap implements Iterable {
    public Node head;
    public final WeakHashMap iterators = new WeakHashMap();
    public int size = 0;
    public Node tail;

    /**
     * Linear scan from head comparing with key.equals; returns null when no node matches,
     * including on an empty list.
     */
    public Node findEntry(Object obj) {
        Node node = this.head;
        while (node != null && !node.key.equals(obj)) {
            node = node.next;
        }
        return node;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SafeIterableMap)) {
            return false;
        }
        SafeIterableMap safeIterableMap = (SafeIterableMap) obj;
        if (this.size != safeIterableMap.size) {
            return false;
        }
        Iterator iterator = iterator();
        Iterator otherIterator = safeIterableMap.iterator();
        SafeIterator safeIterator;
        while (true) {
            safeIterator = (SafeIterator) iterator;
            // Walks both maps in step, comparing entries pairwise; the size check above already
            // rejects maps of different length, and the final line also requires both iterators to
            // be exhausted.
            if (!safeIterator.hasNext() || !((SafeIterator) otherIterator).hasNext()) {
                break;
            }
            Map.Entry entry = (Map.Entry) safeIterator.next();
            Object next = ((SafeIterator) otherIterator).next();
            if ((entry == null && next != null) || (entry != null && !entry.equals(next))) {
                return false;
            }
        }
        return !safeIterator.hasNext() && !((SafeIterator) otherIterator).hasNext();
    }

    /**
     * Returns the value already stored when the key exists and leaves it unchanged, e.g. put(k, 1)
     * then put(k, 2) returns 1 and k still maps to 1; a new key is appended at the tail and null
     * is returned.
     */
    public Object put(Object obj, Object obj2) {
        Node existing = findEntry(obj);
        if (existing != null) {
            return existing.value;
        }
        Node node = new Node(obj, obj2);
        this.size++;
        Node node2 = this.tail;
        if (node2 == null) {
            this.head = node;
            this.tail = node;
        } else {
            node2.next = node;
            node.prev = node2;
            this.tail = node;
        }
        return null;
    }

    public Object remove(Object obj) {
        Node removedNode = findEntry(obj);
        if (removedNode == null) {
            return null;
        }
        this.size--;
        // Registered iterators are told about the node while its prev and next links are still
        // intact.
        WeakHashMap weakHashMap = this.iterators;
        if (!weakHashMap.isEmpty()) {
            Iterator it = weakHashMap.keySet().iterator();
            while (it.hasNext()) {
                ((RemovalListener) it.next()).onRemoved(removedNode);
            }
        }
        // Relinks around the node: a missing prev means it was the head and a missing next means
        // it was the tail, so removing the only node leaves both head and tail null.
        Node node = removedNode.prev;
        if (node != null) {
            node.next = removedNode.next;
        } else {
            this.head = removedNode.next;
        }
        Node node2 = removedNode.next;
        if (node2 != null) {
            node2.prev = node;
        } else {
            this.tail = node;
        }
        removedNode.next = null;
        removedNode.prev = null;
        return removedNode.value;
    }

    @Override
    public final int hashCode() {
        Iterator iterator = iterator();
        // Sums entry hash codes, so the result does not depend on entry order.
        int hash = 0;
        while (true) {
            SafeIterator safeIterator = (SafeIterator) iterator;
            if (!safeIterator.hasNext()) {
                return hash;
            }
            hash += ((Map.Entry) safeIterator.next()).hashCode();
        }
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        SafeIterator safeIterator = new SafeIterator(this.head, this.tail, 0);
        this.iterators.put(safeIterator, Boolean.FALSE);
        return safeIterator;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("[");
        Iterator iterator = iterator();
        while (true) {
            SafeIterator safeIterator = (SafeIterator) iterator;
            if (!safeIterator.hasNext()) {
                sb.append("]");
                return sb.toString();
            }
            sb.append(((Map.Entry) safeIterator.next()).toString());
            if (safeIterator.hasNext()) {
                sb.append(", ");
            }
        }
    }
}
