/*
 * Binds a total and a state holder into a three-argument Compose lambda that forwards them, with
 * the received scope, composer and flags, to a reports builder. Kind 0 expects a ColumnScope and
 * builds the trend card. Any other kind expects a LazyItemScope for a list item, and a mismatched
 * scope throws ClassCastException.
 */
package app.sales;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.presentation.screens.ReportsScreenKt;

public final class ReportsChartLambda implements kotlin.jvm.functions.Function3 {
    public final int kind;
    public final double total;
    public final MutableState state;

    public ReportsChartLambda(double d, int i, MutableState mutableState) {
        this.kind = i;
        this.total = d;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                return ReportsScreenKt.trendCard(this.total, this.state, (androidx.compose.foundation.layout.ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return ReportsScreenKt.reportsScreenItem(this.total, this.state, (androidx.compose.foundation.lazy.LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
