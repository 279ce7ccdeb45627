/*
 * Callbacks owned by a TextToolbarSession, with one behaviour per kind. Kind 0 runs a scheduled
 * action on the view's thread, kind 1 invalidates the current action mode, and kind 2 invalidates
 * only its content rect. Any other kind starts the session's snapshot observer and returns a
 * DisposableEffectHandle built from the session. The session itself creates kinds 0, 1 and 2, and
 * uses kind 0 as the observer's change scheduler.
 */
package app.textselection;

import android.os.Handler;
import android.os.Looper;
import android.view.ActionMode;
import android.view.View;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;

import app.support.DisposableEffectHandle;

import kotlin.Unit;

public final class SelectionCallbackLambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final TextToolbarSession owner;

    public SelectionCallbackLambda(TextToolbarSession session, int kind) {
        this.kind = kind;
        this.owner = session;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) obj;
                View view = owner.view;
                Handler handler = view.getHandler();
                // Run directly when already on the view's looper, otherwise post to it.
                if ((handler != null ? handler.getLooper() : null) == Looper.myLooper()) {
                    action.invoke();
                }
                else {
                    Handler handler2 = view.getHandler();
                    // When the view has no Handler, as when it is not attached to a window, the
                    // action is dropped.
                    if (handler2 != null) {
                        handler2.post(new ActionRunnable(0, action));
                    }
                }
                return Unit.INSTANCE;
            case 1:
                ActionMode mode = owner.actionMode;
                // Nothing happens while no action mode is showing.
                if (mode != null) {
                    mode.invalidate();
                }
                return Unit.INSTANCE;
            case 2:
                ActionMode mode2 = owner.actionMode;
                if (mode2 != null) {
                    mode2.invalidateContentRect();
                }
                return Unit.INSTANCE;
            default:
                // The effect scope is cast but not otherwise used.
                DisposableEffectScope scope = (DisposableEffectScope) obj;
                final TextToolbarSession owner1 = owner;
                final SnapshotStateObserver observer = owner1.observer;
                // Observation starts when the effect enters composition. The returned handle
                // receives the session and the value 2 for the effect's dispose step.
                observer.start();
                return new DisposableEffectHandle(owner1, 2);
        }
    }
}
