/*
 * Runnable that invokes a no-argument action directly for kind 0, which is how actions are posted
 * to a view's Handler, or passes it to Actual_androidKt.a for any other kind.
 */
package app.textselection;

import androidx.compose.ui.Actual_androidKt;

public final class ActionRunnable implements Runnable {
    public final kotlin.jvm.functions.Function0 action;
    public final int kind;

    public ActionRunnable(int kind, kotlin.jvm.functions.Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                action.invoke();
                return;
            default:
                Actual_androidKt.a(action);
                return;
        }
    }
}
