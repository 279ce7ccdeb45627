package app.registry;

import R.g_2;
import t.L_2;

public final class ListenerHub {
    public final L_2 listeners = new L_2();
    public final L_2 pendingActions = new L_2();

    public final void reset() {
        // Only listeners is passed g_2.b; pendingActions is not touched here.
        this.listeners.g(g_2.b);
    }
}
