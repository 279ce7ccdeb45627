/*
 * Keeps the insertion-ordered linked list of SafeIterableMap but adds a HashMap from key to node,
 * so lookups by key no longer walk the list; put and remove keep both structures in step.
 */
package app.collections;

import java.util.HashMap;

public final class LinkedMapCache extends SafeIterableMap {
    public final HashMap entries = new HashMap();

    @Override // app.collections.SafeIterableMap
    public final Node findEntry(Object obj) {
        return (Node) this.entries.get(obj);
    }

    @Override // app.collections.SafeIterableMap
    public final Object put(Object obj, Object obj2) {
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
        this.entries.put(obj, node);
        return null;
    }

    @Override // app.collections.SafeIterableMap
    public final Object remove(Object obj) {
        // super.remove locates the node through the overridden findEntry, so the hash entry must
        // still exist at that point and is dropped only afterwards.
        Object removed = super.remove(obj);
        this.entries.remove(obj);
        return removed;
    }
}
