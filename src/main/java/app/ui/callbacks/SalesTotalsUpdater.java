/*
 * Adapts a three-argument callback (product id, quantity, discount text) onto
 * LoginSyncRunner.updateProgress. It hands along three snapshot maps and two states captured at
 * construction. $callIndex is stored, but invoke does not read it.
 */
package app.ui.callbacks;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SalesTotalsUpdater implements Function3 {
    public final int $callIndex;
    public final SnapshotStateMap quantities;
    public final SnapshotStateMap prices;
    public final SnapshotStateMap discounts;
    public final MutableState selectedState;
    public final MutableState totalState;

    public SalesTotalsUpdater(SnapshotStateMap $quantities, SnapshotStateMap $prices, SnapshotStateMap $discounts, MutableState $selectedState, MutableState $totalState, int callIndex) {
        this.$callIndex = callIndex;
        this.quantities = $quantities;
        this.prices = $prices;
        this.discounts = $discounts;
        this.selectedState = $selectedState;
        this.totalState = $totalState;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // p1 and p2 may be any Number, and intValue truncates, so 2.7 becomes 2.
        int productId = ((Number) p1).intValue();
        int qty = ((Number) p2).intValue();
        String discountText = (String) p3;
        // The discount text moves ahead of the id and quantity here, so the callback's argument
        // order differs from that of updateProgress.
        LoginSyncRunner.updateProgress(this.quantities, this.prices, this.discounts, this.selectedState, this.totalState, discountText, productId, qty);
        return Unit.INSTANCE;
    }
}
