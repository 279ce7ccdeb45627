/*
 * Holds two boolean flags that may not both be true. The constructor rejects that combination with
 * IllegalArgumentException.
 */
package app.flags;

public class ExclusiveFlags {

    /**
     * UNSET has neither flag set.
     */
    public static final ExclusiveFlagsImpl UNSET = new ExclusiveFlagsImpl(-1, false, false);
    public final boolean first;
    public final boolean second;

    static {
        // Three instances are built and not kept; each has at most one flag true, so each passes
        // the check.
        new ExclusiveFlags(-1, true, false);
        new ExclusiveFlags(76, false, true);
        new ExclusiveFlags(64, false, true);
    }

    public ExclusiveFlags(int bitset, boolean first, boolean second) {
        this.first = first;
        this.second = second;
        // The two flags may not both be set
        if (first && second) {
            // This throws only after both fields have been assigned.
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
    }
}
