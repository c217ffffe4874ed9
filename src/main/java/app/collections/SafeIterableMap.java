/*
 * Keeps key-value pairs in a doubly linked list of Node objects between head and tail, finds keys
 * by a linear scan, and lets the list be walked while entries are removed. Each call to iterator()
 * registers a new AscendingIterator in the weak iterators map. remove() passes the node it is
 * about to remove to every registered iterator through supportRemove before unlinking it, so each
 * iterator can step past the node while its links still hold. Because the map holds iterators
 * weakly, an iterator that nothing references any more can drop out and stop being notified.
 * equals, hashCode and toString all walk the list through iterator(), so they register iterators
 * too.
 */
package app.collections;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class SafeIterableMap<K, V> implements Iterable<Map.Entry<K, V>> {
    /**
     * First node, or null when the list is empty.
     */
    public Node<K, V> head;

    public Node<K, V> tail;
    public final WeakHashMap<SupportRemove<K, V>, Boolean> iterators = new WeakHashMap<>();
    /**
     * Count of entries; remove() lowers it only when the key is found.
     */
    public int size = 0;

    /**
     * Returns the Node itself rather than its value, comparing with the stored key's equals, so a
     * list of n nodes costs up to n comparisons; a missing key gives null.
     */
    public Node<K, V> get(K key) {
        for (Node<K, V> node = this.head; node != null; node = node.next) {
            if (node.key.equals(key)) {
                return node;
            }
        }
        return null;
    }

    public V remove(K key) {
        Node<K, V> node = get(key);
        if (node == null) {
            return null;
        }
        this.size--;
        // Notification must come before the relinking below: supportRemove calls forward and
        // backward, which read this node's next and previous links, and those links are cleared at
        // the end of this method.
        if (!this.iterators.isEmpty()) {
            Iterator<SupportRemove<K, V>> it = this.iterators.keySet().iterator();
            while (it.hasNext()) {
                it.next().supportRemove(node);
            }
        }
        // With no previous node the removed node was head, and with no next node it was tail;
        // removing the only node sets both to null.
        if (node.previous != null) {
            node.previous.next = node.next;
        } else {
            this.head = node.next;
        }
        if (node.next != null) {
            node.next.previous = node.previous;
        } else {
            this.tail = node.previous;
        }
        node.next = null;
        node.previous = null;
        return node.value;
    }

    @Override
    public final Iterator<Map.Entry<K, V>> iterator() {
        // The tail captured now becomes this iterator's end bound.
        AscendingIterator<K, V> ascendingIterator = new AscendingIterator<>(this.head, this.tail);
        this.iterators.put(ascendingIterator, false);
        return ascendingIterator;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SafeIterableMap)) {
            return false;
        }
        SafeIterableMap safeIterableMap = (SafeIterableMap) o;
        // Sizes are compared first, so maps of different length fail without a walk. The loop then
        // compares entries pairwise in list order, so the same entries in a different order are
        // unequal.
        if (this.size != safeIterableMap.size) {
            return false;
        }
        Iterator<Map.Entry<K, V>> it = iterator();
        Iterator it2 = safeIterableMap.iterator();
        while (it.hasNext() && it2.hasNext()) {
            Map.Entry<K, V> next = it.next();
            Map.Entry entry = (Map.Entry) it2.next();
            if (next == null) {
                if (entry != null) {
                    return false;
                }
            } else if (!next.equals(entry)) {
                return false;
            }
        }
        // Equal only if both iterators ran out at the same time.
        return !(it.hasNext() || it2.hasNext());
    }

    @Override
    public final int hashCode() {
        // Sums each entry's hash, so order does not matter: entries hashing to 6 and 4 give 10 in
        // either order, and the int sum wraps on overflow.
        int hash = 0;
        Iterator<Map.Entry<K, V>> it = iterator();
        while (true) {
            if (!it.hasNext()) {
                return hash;
            }
            Map.Entry<K, V> next = it.next();
            hash += next.hashCode();
        }
    }

    @Override
    public final String toString() {
        // Two entries a=1 and b=2 give "[a=1, b=2]", and an empty map gives "[]".
        StringBuilder sb = new StringBuilder("[");
        Iterator<Map.Entry<K, V>> it = iterator();
        while (true) {
            if (!it.hasNext()) {
                return sb.append("]").toString();
            }
            sb.append(it.next().toString());
            if (it.hasNext()) {
                sb.append(", ");
            }
        }
    }

    public static final class Node<K, V> implements Map.Entry<K, V> {
        /**
         * Key and value are final and setValue throws, so an entry cannot change in place.
         */
        public final K key;
        public final V value;
        public Node<K, V> next;
        public Node<K, V> previous;

        public Node(K key, V value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public final K getKey() {
            return this.key;
        }

        @Override
        public final V getValue() {
            return this.value;
        }

        @Override
        public final V setValue(V value) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public final boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Node)) {
                return false;
            }
            Node node = (Node) o;
            // Only another Node can be equal, and it must match on both key and value; any other
            // Map.Entry gives false.
            return this.key.equals(node.key) && this.value.equals(node.value);
        }

        @Override
        public final int hashCode() {
            // For example, a key hash of 3 and a value hash of 5 give 3 ^ 5 = 6.
            return this.key.hashCode() ^ this.value.hashCode();
        }

        @Override
        public final String toString() {
            return this.key + "=" + this.value;
        }
    }

    /**
     * Callback that remove() invokes on each registered iterator with the node about to be
     * unlinked.
     */
    public abstract static class SupportRemove<K, V> {
        public abstract void supportRemove(Node<K, V> node);
    }

    /**
     * Bounded iterator. The first constructor argument is the start and the second the inclusive
     * end, held in expectedEnd. Nodes added beyond that end are never visited. Check hasNext before
     * next.
     */
    public abstract static class ExternalIterator<K, V> extends SupportRemove<K, V> implements Iterator<Map.Entry<K, V>> {
        public Node<K, V> expectedEnd;
        public Node<K, V> nextNode;

        public abstract Node<K, V> forward(Node<K, V> node);

        public abstract Node<K, V> backward(Node<K, V> node);

        public ExternalIterator(Node<K, V> start, Node<K, V> expectedEnd) {
            this.expectedEnd = expectedEnd;
            this.nextNode = start;
        }

        @Override
        public final void supportRemove(Node<K, V> node) {
            // The removed node is both the next node and the end bound, so it was the last one
            // left to visit and the iteration becomes finished.
            if (this.expectedEnd == node && node == this.nextNode) {
                this.nextNode = null;
                this.expectedEnd = null;
            }
            // Removing the end bound pulls the bound back one step. For example, ascending over A,
            // B, C with C as the end, removing C makes B the end.
            if (this.expectedEnd == node) {
                this.expectedEnd = backward(this.expectedEnd);
            }
            // Removing the node about to be returned advances past it. For example, with next at B
            // over A, B, C and end C, removing B moves next to C.
            if (this.nextNode == node) {
                this.nextNode = nextNode();
            }
        }

        /**
         * Returns null once the end bound has just been returned or has been cleared, which is
         * what keeps nodes beyond the bound from being reached.
         */
        private Node<K, V> nextNode() {
            if (this.nextNode == this.expectedEnd || this.expectedEnd == null) {
                return null;
            }
            return forward(this.nextNode);
        }

        @Override
        public final boolean hasNext() {
            return this.nextNode != null;
        }

        @Override
        public final Map.Entry<K, V> next() {
            // Returns the current node and advances in one step; after the end bound is returned,
            // the next node becomes null.
            Map.Entry<K, V> entry = this.nextNode;
            this.nextNode = nextNode();
            return entry;
        }
    }

    /**
     * Walks from head toward tail using next links; backward uses previous links to shrink the end
     * bound.
     */
    public static final class AscendingIterator<K, V> extends ExternalIterator<K, V> {
        public AscendingIterator(Node<K, V> start, Node<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        @Override
        public final Node<K, V> forward(Node<K, V> node) {
            return node.next;
        }

        @Override
        public final Node<K, V> backward(Node<K, V> node) {
            return node.previous;
        }
    }

    /**
     * Mirror of AscendingIterator: forward follows previous links and backward follows next links,
     * so with the tail as start and the head as end it walks the list in reverse.
     */
    public static final class DescendingIterator<K, V> extends ExternalIterator<K, V> {
        public DescendingIterator(Node<K, V> start, Node<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        @Override
        public final Node<K, V> forward(Node<K, V> node) {
            return node.previous;
        }

        @Override
        public final Node<K, V> backward(Node<K, V> node) {
            return node.next;
        }
    }

    /**
     * Unbounded iterator that reads the live links on every step, so nodes linked after the
     * current one are still visited.
     */
    public final class IteratorWithAdditions extends SupportRemove<K, V> implements Iterator<Map.Entry<K, V>> {
        public Node<K, V> current;
        /**
         * True until the first next(), and true again if removals leave no current node; while it
         * is true, next() starts from head.
         */
        public boolean beforeStart;

        public IteratorWithAdditions() {
            this.beforeStart = true;
        }

        @Override
        public final void supportRemove(Node<K, V> node) {
            // Steps current back to its previous node, so the following next() lands on the
            // removed node's successor. If the removed node was first, beforeStart becomes true
            // and next() starts from the new head.
            if (node == this.current) {
                this.current = this.current.previous;
                this.beforeStart = this.current == null;
            }
        }

        @Override
        public final boolean hasNext() {
            return this.beforeStart ? SafeIterableMap.this.head != null : this.current != null && this.current.next != null;
        }

        @Override
        public final Map.Entry<K, V> next() {
            if (this.beforeStart) {
                this.beforeStart = false;
                this.current = SafeIterableMap.this.head;
            } else {
                // Calling next() after hasNext() returns false gives null rather than throwing.
                this.current = this.current != null ? this.current.next : null;
            }
            return this.current;
        }
    }
}
