/*
 * Records the chosen payment option's index in a state holder and then sets the picker flag to
 * true through SaleDetailScreenKt.writeBooleanState.
 */
package app.sales;

import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.presentation.screens.SaleDetailScreenKt;

public final class SaleDetailSelectAction implements kotlin.jvm.functions.Function0 {
    public final MutableState<Integer> $selectedIndexState;
    public final int $selectedPayment;
    public final MutableState<Boolean> $showPicker;

    public SaleDetailSelectAction(int i, MutableState<Integer> mutableState, MutableState<Boolean> mutableState2) {
        this.$selectedPayment = i;
        this.$selectedIndexState = mutableState;
        this.$showPicker = mutableState2;
    }

    @Override
    public final Object invoke() {
        // The index is fixed at construction, so each instance writes the same value every time it
        // runs.
        this.$selectedIndexState.setValue(Integer.valueOf(this.$selectedPayment));
        SaleDetailScreenKt.writeBooleanState(this.$showPicker, true);
        return kotlin.Unit.INSTANCE;
    }
}
