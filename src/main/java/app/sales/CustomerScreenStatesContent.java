/*
 * Calls one of three screen content functions, chosen by variant, and returns that function's
 * result. It passes three captured Compose States, the Composer, and the int it is invoked with.
 * No callback is captured here, only state.
 */
package app.sales;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.solsavia.aizahboutiquekmm.presentation.screens.CustomerManagementScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.CustomerSelectionScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.LeadsScreenKt;

public final class CustomerScreenStatesContent implements kotlin.jvm.functions.Function2 {
    /**
     * 0 picks the customer-management function, 1 the customer-selection one, and any other value
     * the leads one.
     */
    public final int variant;

    public final State tertiaryState;

    public final State primaryState;

    public final State secondaryState;

    public CustomerScreenStatesContent(State primaryState, State secondaryState, State tertiaryState, int variant) {
        this.variant = variant;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.tertiaryState = tertiaryState;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Object result;
        int c = this.variant;
        Composer composer = (Composer) p0;
        // Unboxing happens before the switch, so a null p1 throws NullPointerException before any
        // screen function runs.
        int intValue = (Integer) p1;
        switch (c) {
            case 0:
                result = CustomerManagementScreenKt.hotUpdate(this.primaryState, this.secondaryState, this.tertiaryState, composer, intValue);
                return result;
            case 1:
                result = CustomerSelectionScreenKt.TopBarTitle(this.primaryState, this.secondaryState, this.tertiaryState, composer, intValue);
                return result;
            default:
                result = LeadsScreenKt.leadsStateContent(this.primaryState, this.secondaryState, this.tertiaryState, composer, intValue);
                return result;
        }
    }
}
