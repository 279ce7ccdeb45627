package app.provider2;

public interface HandlerProvider {
    /**
     * Returns the Handler this provider hands to its callers.
     */
    Handler provideConsumer();
}
