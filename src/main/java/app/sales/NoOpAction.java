package app.sales;

/**
 * Action that does nothing.
 */
public final class NoOpAction implements H4.a_2 {
    /** Shared instance. */
    public static final NoOpAction INSTANCE = new NoOpAction();

    /**
     * Returns s4.L_2.a without touching any state, however often it is called.
     */
    @Override
    public Object invoke() {
        return s4.L_2.a;
    }
}
