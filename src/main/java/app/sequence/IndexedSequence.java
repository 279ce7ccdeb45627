/*
 * Sequence that can also drop or take a count of elements.
 */
package app.sequence;

import kotlin.sequences.Sequence;

public interface IndexedSequence extends Sequence {
    Sequence drop(int count);

    Sequence take(int count);
}
