/*
 * Pairs one captured value and a boolean with a kind that selects one of six calls. Kinds 0 to 4
 * are composable content calls that receive the flag, the captured value, a receiver scope, a
 * Composer and an int. Kind 5 is a measuring call that reads the three invoke arguments as
 * MeasureScope, Measurable and Constraints instead. Nothing checks that the captured value suits
 * the kind, so a mismatch surfaces as a ClassCastException inside invoke.
 */
package app.backup.ui;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import com.solsavia.aizahboutiquekmm.domain.model.BackupFrequency;
import com.solsavia.aizahboutiquekmm.presentation.backup.ScheduleBackupScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.DeletedSalesScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.LeadsScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.PrintableProductTagsScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.SaleDetailScreenKt;

import java.util.List;

public final class ScreenSlotLambda implements kotlin.jvm.functions.Function3 {
    public final int kind;
    /**
     * Despite its name, this holds a BackupFrequency, Function1, MutableState, List, Function0 or
     * State, depending on kind.
     */
    public final Object state;
    public final boolean flag;

    /**
     * Fixes kind 5, the measuring branch, which needs the value to be a State.
     */
    public ScreenSlotLambda(State state, boolean flag) {
        this.kind = 5;
        this.state = state;
        this.flag = flag;
    }

    /**
     * In this general form the caller chooses kind, and any value outside 0 to 4 falls through to
     * the measuring branch.
     */
    public ScreenSlotLambda(boolean flag, Object state, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                return ScheduleBackupScreenKt.FrequencyOptionContent(this.flag, (BackupFrequency) this.state, (ColumnScope) p0, (Composer) p1, ((Integer) p2).intValue());
            case 1:
                return DeletedSalesScreenKt.SelectionCheckbox(this.flag, (kotlin.jvm.functions.Function1) this.state, (androidx.compose.animation.AnimatedVisibilityScope) p0, (Composer) p1, ((Integer) p2).intValue());
            case 2:
                return LeadsScreenKt.createLeadButtonContent(this.flag, (MutableState) this.state, (androidx.compose.foundation.layout.RowScope) p0, (Composer) p1, ((Integer) p2).intValue());
            case 3:
                return PrintableProductTagsScreenKt.renderSelectAllButtonContent(this.flag, (List) this.state, (androidx.compose.foundation.layout.RowScope) p0, (Composer) p1, ((Integer) p2).intValue());
            case 4:
                return SaleDetailScreenKt.actionCardContent(this.flag, (kotlin.jvm.functions.Function0) this.state, (ColumnScope) p0, (Composer) p1, ((Integer) p2).intValue());
            default:
                // Here p2 is passed on as Constraints instead of being unboxed to an int as in the
                // other branches.
                return SegmentedButtonKt.d((State) this.state, this.flag, (MeasureScope) p0, (Measurable) p1, (Constraints) p2);
        }
    }
}
