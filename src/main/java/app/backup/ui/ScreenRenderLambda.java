/*
 * Wraps three composable content calls as one three-argument function: the backup destination
 * section, the product form and the lead details card. The general constructor takes seven values
 * plus an explicit kind and stores them in order. A second constructor fixes kind 1 and places its
 * values in the slots that case 1 reads. Invoke switches on kind, casts the seven slots back to
 * the types each target needs, and passes p0 as the receiver scope, p1 as the Composer and p2 as
 * an Integer.
 */
package app.backup.ui;

import androidx.compose.foundation.layout.ColumnScope;

import app.product.ProductEditViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import com.solsavia.aizahboutiquekmm.data.backup.scheduler.BackupScheduler;
import com.solsavia.aizahboutiquekmm.data.preferences.BackupSchedulePreferences;
import com.solsavia.aizahboutiquekmm.domain.model.Lead;
import com.solsavia.aizahboutiquekmm.presentation.backup.ScheduleBackupScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.products.screens.ProductFormScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.LeadsScreenKt;

import androidx.compose.foundation.ScrollState;

public final class ScreenRenderLambda implements kotlin.jvm.functions.Function3 {
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final Object arg6;
    public final Object arg7;

    /**
     * Stores the arguments in slot order without checks, so the caller must supply values whose
     * types match the casts for the chosen kind, or invoke throws ClassCastException.
     */
    public ScreenRenderLambda(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
        this.arg7 = arg7;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                // Kind 0 expects preferences, scope, scheduler and four MutableStates in arg1 to
                // arg7.
                return ScheduleBackupScreenKt.DestinationSection((BackupSchedulePreferences) this.arg1, (kotlinx.coroutines.CoroutineScope) this.arg2, (BackupScheduler) this.arg3, (MutableState) this.arg4, (MutableState) this.arg5, (MutableState) this.arg6, (MutableState) this.arg7, (androidx.compose.foundation.lazy.LazyItemScope) p0, (Composer) p1, (Integer) p2);
            case 1:
                // Reads the slots in the order arg1, arg3, arg2, arg5, arg4, arg6, arg7, which
                // matches the order in which the kind 1 constructor takes its parameters.
                return ProductFormScreenKt.productFormContent((ScrollState) this.arg1, (State) this.arg3, (kotlinx.coroutines.CoroutineScope) this.arg2, (ProductEditViewModel) this.arg5, (MutableState) this.arg4, (SnapshotStateMap) this.arg6, (kotlin.jvm.functions.Function0) this.arg7, (androidx.compose.foundation.layout.PaddingValues) p0, (Composer) p1, (Integer) p2);
            default:
                // Any kind other than 0 or 1 lands here and expects a Function0, five Strings and
                // a Lead.
                return LeadsScreenKt.leadDetailsCardContent((kotlin.jvm.functions.Function0) this.arg1, (String) this.arg2, (String) this.arg3, (String) this.arg4, (String) this.arg5, (String) this.arg6, (Lead) this.arg7, (ColumnScope) p0, (Composer) p1, (Integer) p2);
        }
    }

    /**
     * The state goes to arg3 and the scope to arg2, the reverse of their parameter order, so that
     * case 1 hands productFormContent the scroll state, the state and then the scope.
     */
    public ScreenRenderLambda(ScrollState scrollState, State state, kotlinx.coroutines.CoroutineScope scope, ProductEditViewModel viewModel, MutableState mutableState, SnapshotStateMap stateMap, kotlin.jvm.functions.Function0 action) {
        this.kind = 1;
        this.arg1 = scrollState;
        this.arg3 = state;
        this.arg2 = scope;
        this.arg5 = viewModel;
        this.arg4 = mutableState;
        this.arg6 = stateMap;
        this.arg7 = action;
    }
}
