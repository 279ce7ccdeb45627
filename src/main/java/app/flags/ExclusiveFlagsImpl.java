/*
 * Forwards all three arguments to ExclusiveFlags, so the same check applies.
 */
package app.flags;

public final class ExclusiveFlagsImpl extends ExclusiveFlags {
    public ExclusiveFlagsImpl(int bitset, boolean first, boolean second) {
        super(bitset, first, second);
    }
}
