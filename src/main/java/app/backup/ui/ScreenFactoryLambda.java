/*
 * Packs six different composable content calls into one three-argument function type. Each of the
 * six constructors fixes kind and spreads its arguments across the shared arg1 to arg5 and state
 * fields. Invoke switches on kind, casts those fields back, and forwards them with the three
 * invoke arguments to the matching screen function, returning that function's result. The slot a
 * value lands in depends on the constructor, not on its parameter position, so a constructor and
 * its case in invoke must be changed together.
 */
package app.backup.ui;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.solsavia.aizahboutiquekmm.data.backup.scheduler.BackupScheduler;
import com.solsavia.aizahboutiquekmm.data.preferences.BackupSchedulePreferences;
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository;
import com.solsavia.aizahboutiquekmm.data.sync.ProductSyncManager;
import com.solsavia.aizahboutiquekmm.domain.model.Sale;
import com.solsavia.aizahboutiquekmm.presentation.backup.ScheduleBackupScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.products.screens.ProductDetailScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.SaleDetailScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.settings.ConfigurationScreenKt;

import java.util.List;

public final class ScreenFactoryLambda implements kotlin.jvm.functions.Function3 {
    /**
     * Set only by the constructors: 0 for the frequency section, 1 for the delete sheet, 2 for the
     * items sheet, 3 for the info card, 4 for the sale actions card and 5 for the configuration
     * content.
     */
    public final int kind;
    /**
     * Holds a CoroutineScope in kinds 0, 1 and 4, a SheetState in kind 2, a Function2 in kind 3
     * and a State in kind 5.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    /**
     * Every constructor stores a MutableState here, so unlike the arg fields its type does not
     * vary with kind.
     */
    public final MutableState state;
    /**
     * Holds a MutableState in kinds 0, 1, 2 and 5, a String in kind 3 and a Function0 in kind 4.
     */
    public final Object arg5;

    /**
     * In kind 1 the first parameter, action, is stored in arg4, not arg1, because case 1 reads the
     * Function0 from arg4.
     */
    public ScreenFactoryLambda(kotlin.jvm.functions.Function0 action, kotlinx.coroutines.CoroutineScope scope, MutableState state, MutableState otherState, ProductRepository repository, ProductSyncManager syncManager) {
        this.kind = 1;
        this.arg1 = scope;
        this.arg2 = repository;
        this.arg3 = syncManager;
        this.arg4 = action;
        this.state = state;
        this.arg5 = otherState;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                return ScheduleBackupScreenKt.FrequencySection((BackupSchedulePreferences) this.arg2, (kotlinx.coroutines.CoroutineScope) this.arg1, (BackupScheduler) this.arg3, this.state, (MutableState) this.arg5, (MutableState) this.arg4, (androidx.compose.foundation.lazy.LazyItemScope) p0, (Composer) p1, ((Integer) p2).intValue());
            case 1:
                return ProductDetailScreenKt.deleteSheetContent((kotlinx.coroutines.CoroutineScope) this.arg1, (ProductRepository) this.arg2, (ProductSyncManager) this.arg3, (kotlin.jvm.functions.Function0) this.arg4, this.state, (MutableState) this.arg5, (ColumnScope) p0, (Composer) p1, ((Integer) p2).intValue());
            case 2:
                return SaleDetailScreenKt.itemsSheetContent((List) this.arg2, (androidx.compose.material3.SheetState) this.arg1, (kotlin.jvm.functions.Function1) this.arg3, (kotlin.jvm.functions.Function0) this.arg4, this.state, (MutableState) this.arg5, (ColumnScope) p0, (Composer) p1, ((Integer) p2).intValue());
            case 3:
                return SaleDetailScreenKt.infoCardContent((String) this.arg2, (kotlin.jvm.functions.Function2) this.arg1, (String) this.arg3, (String) this.arg5, (kotlin.jvm.functions.Function0) this.arg4, this.state, (ColumnScope) p0, (Composer) p1, ((Integer) p2).intValue());
            case 4:
                return SaleDetailScreenKt.saleActionsCardContent((SnackbarHostState) this.arg2, (Sale) this.arg3, this.state, (kotlin.jvm.functions.Function0) this.arg5, (kotlin.jvm.functions.Function1) this.arg4, (kotlinx.coroutines.CoroutineScope) this.arg1, (ColumnScope) p0, (Composer) p1, ((Integer) p2).intValue());
            default:
                // Serves kind 5, and configurationContent receives the state field first.
                return ConfigurationScreenKt.configurationContent(this.state, (List) this.arg2, (State) this.arg1, (MutableState) this.arg5, (State) this.arg3, (MutableState) this.arg4, (androidx.compose.foundation.layout.PaddingValues) p0, (Composer) p1, ((Integer) p2).intValue());
        }
    }

    /**
     * In kind 4, action is stored in arg5 and callback in arg4. Case 4 passes arg5 before arg4, so
     * the Function0 comes ahead of the Function1.
     */
    public ScreenFactoryLambda(SnackbarHostState snackbarHostState, Sale sale, MutableState state, kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function1 callback, kotlinx.coroutines.CoroutineScope scope) {
        this.kind = 4;
        this.arg2 = snackbarHostState;
        this.arg3 = sale;
        this.state = state;
        this.arg5 = action;
        this.arg4 = callback;
        this.arg1 = scope;
    }

    public ScreenFactoryLambda(MutableState state, List items, State firstState, MutableState otherState, State secondState, MutableState thirdState) {
        this.kind = 5;
        this.state = state;
        this.arg2 = items;
        this.arg1 = firstState;
        this.arg5 = otherState;
        this.arg3 = secondState;
        this.arg4 = thirdState;
    }

    /**
     * In kind 0, case 0 passes arg5 before arg4, so otherState reaches FrequencySection ahead of
     * thirdState, matching this parameter order.
     */
    public ScreenFactoryLambda(BackupSchedulePreferences preferences, kotlinx.coroutines.CoroutineScope scope, BackupScheduler scheduler, MutableState state, MutableState otherState, MutableState thirdState) {
        this.kind = 0;
        this.arg2 = preferences;
        this.arg1 = scope;
        this.arg3 = scheduler;
        this.state = state;
        this.arg5 = otherState;
        this.arg4 = thirdState;
    }

    /**
     * In kind 3, content goes to arg1 and third to arg5. Case 3 then passes first, content, second
     * and third, followed by action and state.
     */
    public ScreenFactoryLambda(String first, kotlin.jvm.functions.Function2 content, String second, String third, kotlin.jvm.functions.Function0 action, MutableState state) {
        this.kind = 3;
        this.arg2 = first;
        this.arg1 = content;
        this.arg3 = second;
        this.arg5 = third;
        this.arg4 = action;
        this.state = state;
    }

    public ScreenFactoryLambda(List items, androidx.compose.material3.SheetState sheetState, kotlin.jvm.functions.Function1 callback, kotlin.jvm.functions.Function0 action, MutableState state, MutableState otherState) {
        this.kind = 2;
        this.arg2 = items;
        this.arg1 = sheetState;
        this.arg3 = callback;
        this.arg4 = action;
        this.state = state;
        this.arg5 = otherState;
    }
}
