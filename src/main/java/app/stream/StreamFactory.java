/*
 * Exposes one shared companion instance, created when the class is first initialised.
 */
package app.stream;

public abstract class StreamFactory {

    public static final StreamFactoryCompanion Companion = new StreamFactoryCompanion();
}
