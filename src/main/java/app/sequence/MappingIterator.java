/*
 * Lazily maps a MappedSequence, pulling source elements one at a time and transforming each only
 * when next is called.
 */
package app.sequence;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

/* Iterates the source sequence, applying the transformer to each element. */
public final class MappingIterator implements Iterator, KMappedMarker {
    public final MappedSequence mappedSequence;
    public final Iterator iterator;

    public MappingIterator(MappedSequence mappedSequence) {
        this.mappedSequence = mappedSequence;
        // The source iterator is obtained once, at construction, so each MappingIterator walks the
        // sequence independently from its start.
        this.iterator = ((Sequence) mappedSequence.sequence).iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        // transformer is read from the sequence on every call rather than being cached here.
        return ((Function1) this.mappedSequence.transformer).invoke(this.iterator.next());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
