/*
 * Final subclass of BaseFuture that declares no members of its own.
 */
package app.concurrent;

public final class ListenableFutureFallback extends BaseFuture {
}
