/*
 * Carries three report totals into a composable body that takes a receiver, a Composer and an Int.
 * Kind 0 uses a column layout and every other kind a lazy list item.
 */
package app.sales;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.solsavia.aizahboutiquekmm.presentation.screens.ReportsScreenKt;

import kotlin.jvm.functions.Function3;

// Реализует Function3; ветка выбирается полем kind
public final class ReportsContent2 implements Function3 {
    public final int kind;
    /**
     * The three amounts are forwarded unchanged, and in this order, to both targets. Nothing here
     * relates netTotal to the other two.
     */
    public final double totalSales;
    public final double totalRefunds;
    public final double netTotal;


    /**
     * Kind comes last among the parameters, after the three amounts.
     */
    public ReportsContent2(double d, double d2, double d3, int i) {
        this.kind = i;
        this.totalSales = d;
        this.totalRefunds = d2;
        this.netTotal = d3;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Kind 0 expects a androidx.compose.foundation.layout.ColumnScope receiver. Any other kind expects a LazyItemScope receiver, so it
        // fits only lazy list items.
        switch (this.kind) {
            case 0:
                return ReportsScreenKt.totalsContent(this.totalSales, this.totalRefunds, this.netTotal, (androidx.compose.foundation.layout.ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return ReportsScreenKt.totalsItemContent(this.totalSales, this.totalRefunds, this.netTotal, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
