/*
 * Provides an empty abstract base that resolver classes extend to implement SizeResolver.
 */
package app.geometry;

public abstract class SizeResolverBase implements SizeResolver {
}
