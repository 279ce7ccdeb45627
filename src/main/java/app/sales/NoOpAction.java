package app.sales;

/**
 * Action that does nothing.
 */
public final class NoOpAction implements kotlin.jvm.functions.Function0 {
    /** Shared instance. */
    public static final NoOpAction INSTANCE = new NoOpAction();

    /**
     * Returns kotlin.Unit.INSTANCE without touching any state, however often it is called.
     */
    @Override
    public Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
