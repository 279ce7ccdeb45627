/*
 * Declares the suspending contract for producing a size, and exposes a shared Default resolver
 * built once when the interface initialises.
 */
package app.geometry;

import kotlin.coroutines.Continuation;

public interface SizeResolver {

    public static final SizeResolverCompanion Companion = SizeResolverCompanion.INSTANCE;
    public static final RealSizeResolver Default = createDefault();

    static RealSizeResolver createDefault() {
        Size2.Companion companion = Size2.Companion;
        return new RealSizeResolver();
    }

    Object resolve(Continuation continuation);
}
