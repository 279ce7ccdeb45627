/*
 * Holds three Compose State objects and one action. When invoked with a Composer and an Integer,
 * it forwards all of them to one of three screen content functions, chosen by variant. That
 * function's return value is passed straight back, so this object serves as the composable body
 * for that screen section.
 */
package app.sales;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.solsavia.aizahboutiquekmm.presentation.screens.CustomerManagementScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.CustomerSelectionScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.LeadsScreenKt;

public final class CustomerLeadsStateContent implements kotlin.jvm.functions.Function2 {
    public final State primaryState;

    public final State secondaryState;

    public final State tertiaryState;

    public final kotlin.jvm.functions.Function0 onAction;

    /**
     * 0 selects the customer-management function, 1 the customer-selection one, and every other
     * value the leads one.
     */
    public final int variant;

    public CustomerLeadsStateContent(State primaryState, State secondaryState, State tertiaryState, kotlin.jvm.functions.Function0 onAction, int variant) {
        this.variant = variant;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.tertiaryState = tertiaryState;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer;
        int i = this.variant;
        switch (i) {
            case 0:
                composer = (Composer) p0;
                // p1 is cast to Integer but not unboxed, so a null reaches the callee unchanged
                // instead of throwing here.
                return CustomerManagementScreenKt.event(this.primaryState, this.secondaryState, this.tertiaryState, this.onAction, composer, (Integer) p1);
            case 1:
                composer = (Composer) p0;
                return CustomerSelectionScreenKt.selectionStateContent(this.primaryState, this.secondaryState, this.tertiaryState, this.onAction, composer, (Integer) p1);
            default:
                composer = (Composer) p0;
                return LeadsScreenKt.hotUpdate2(this.primaryState, this.secondaryState, this.tertiaryState, this.onAction, composer, (Integer) p1);
        }
    }
}
