package app.ui.callbacks;

/**
 * Singleton {@link AuthState} used as the initial profile state of {@link ScreenViewModel}.
 */
public final class EmptyHolder extends AuthState {
    /**
     * This instance is created when the class loads, and ScreenViewModel's profileState starts
     * from it.
     */
    public static final EmptyHolder INSTANCE = new EmptyHolder();
}
