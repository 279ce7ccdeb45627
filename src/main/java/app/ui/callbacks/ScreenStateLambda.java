/*
 * Routes a three-argument composable slot to one of five screen content functions that share one
 * shape: three captured MutableState objects, a scope, the Composer and the changed int. The kind
 * chooses both the screen and the type the first argument is cast to, and the callee's result is
 * returned unchanged. The three states are passed in the same A, B, C order to every screen, so
 * what each one means depends on the function that receives it.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.presentation.auth.UserProfileScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.backup.ScheduleBackupScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.export.ExportDataScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.AllSalesScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.DeletedCustomersScreenKt;

public final class ScreenStateLambda implements kotlin.jvm.functions.Function3 {
    public final MutableState stateA;
    public final MutableState stateB;
    public final MutableState stateC;
    public final int kind;

    public ScreenStateLambda(MutableState stateA, MutableState stateB, MutableState stateC, int kind) {
        this.kind = kind;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // Scope types by kind, as the casts require: kind 0 takes ColumnScope, kinds 1 and 3 take
        // LazyItemScope, kind 2 takes PaddingValues, and kind 4 or any other value takes RowScope.
        switch (kind) {
            case 0: {
                // The type of the first argument depends on the kind. Kinds 0 and 2 take G scopes,
                // kinds 1 and 3 take lazy item scopes, and the default takes androidx.compose.foundation.layout.RowScope. A scope that
                // doesn't match the kind throws ClassCastException.
                androidx.compose.foundation.layout.ColumnScope cardScope = (androidx.compose.foundation.layout.ColumnScope) first;
                Composer composer = (Composer) second;
                int intValue = (Integer) third;
                return UserProfileScreenKt.profileStatesContent(stateA, stateB, stateC, cardScope, composer, intValue);
            }
            case 1: {
                // Kinds 1 and 3 cast to the same LazyItemScope type but call different screens:
                // the backup status card and the all-sales item.
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) first;
                Composer composer = (Composer) second;
                int intValue = (Integer) third;
                return ScheduleBackupScreenKt.StatusCardItem(stateA, stateB, stateC, itemScope, composer, intValue);
            }
            case 2: {
                // Kind 2 receives PaddingValues rather than a layout scope, so its caller must
                // hand it padding values or the cast throws.
                androidx.compose.foundation.layout.PaddingValues appScope = (androidx.compose.foundation.layout.PaddingValues) first;
                Composer composer = (Composer) second;
                int intValue = (Integer) third;
                return ExportDataScreenKt.exportList(stateA, stateB, stateC, appScope, composer, intValue);
            }
            case 3: {
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) first;
                Composer composer = (Composer) second;
                int intValue = (Integer) third;
                return AllSalesScreenKt.salesStatesItem(stateA, stateB, stateC, itemScope, composer, intValue);
            }
            default: {
                androidx.compose.foundation.layout.RowScope buttonScope = (androidx.compose.foundation.layout.RowScope) first;
                Composer composer = (Composer) second;
                int intValue = (Integer) third;
                return DeletedCustomersScreenKt.deletedCustomersRowContent(stateA, stateB, stateC, buttonScope, composer, intValue);
            }
        }
    }
}
