/*
 * Packs two longs into a pair, reusing EMPTY when both are zero.
 */
package app.geometry2;

public final class PackedLongPairs {
    public static PackedLongPair pairOf(long j, long j2) {
        return (j == 0 && j2 == 0) ? PackedLongPair.EMPTY : new PackedLongPair(j, j2);
    }
}
