/*
 * Holds the Android text toolbar state for one view: the current ActionMode, a snapshot observer
 * whose change notifications run on the view's thread, and prebuilt callbacks that invalidate the
 * mode or only its content rect. handle runs each session input through SaleSyncStatusBinder under
 * a MutatorMutex at default priority. A new call therefore cancels a running one of equal priority
 * rather than overlapping it.
 */
package app.textselection;

import android.view.ActionMode;
import android.view.View;

import androidx.compose.runtime.snapshots.SnapshotStateObserver;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.compose.foundation.MutatePriority;
import androidx.compose.foundation.MutatorMutex;

public final class TextToolbarSession implements toolbar.SessionHandler {
    public ActionMode actionMode;
    public final SelectionCallbackLambda invalidateAction;
    public final SelectionCallbackLambda invalidateRectAction;
    public final MutatorMutex mutatorMutex;
    public final kotlin.jvm.functions.Function0 onShow;
    public final kotlin.jvm.functions.Function1 onChanged;
    public final SnapshotStateObserver observer;
    /**
     * Not set by the constructor, so it starts as null.
     */
    public SelectionToolbarState pending;
    public final View view;

    public TextToolbarSession(View view, kotlin.jvm.functions.Function1 valueCallback, kotlin.jvm.functions.Function0 unitAction) {
        this.view = view;
        this.onChanged = valueCallback;
        this.onShow = unitAction;
        this.mutatorMutex = new MutatorMutex();
        this.observer = new SnapshotStateObserver(new SelectionCallbackLambda(this, 0));
        this.invalidateAction = new SelectionCallbackLambda(this, 1);
        this.invalidateRectAction = new SelectionCallbackLambda(this, 2);
    }

    @Override
    public final Object handle(toolbar.SessionInput sessionInput, SuspendLambda suspendLambda) {
        Object result = mutatorMutex.mutate(MutatePriority.Default, new SaleSyncStatusBinder(this, sessionInput, null), suspendLambda);
        // Passes the suspension marker through so the caller suspends; a completed result is
        // reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
