/*
 * Resolves to Size2.ZERO at once without suspending, and bases its hash and text form on that same
 * constant, so every instance behaves alike.
 */
package app.geometry;

import kotlin.coroutines.Continuation;

public final class RealSizeResolver implements SizeResolver {

    @Override
    public Object resolve(Continuation continuation) {
        return Size2.ZERO;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Any two instances count as equal because each resolves to the same constant.
        if (!(other instanceof RealSizeResolver)) return false;
        return Size2.ZERO.equals(Size2.ZERO);
    }

    @Override
    public int hashCode() {
        return Size2.ZERO.hashCode();
    }

    @Override
    public String toString() {
        return "RealSizeResolver(size=" + Size2.ZERO + ")";
    }
}
