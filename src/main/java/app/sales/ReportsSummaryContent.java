/*
 * Carries four totals into a three-argument Compose lambda. It forwards them in the order total,
 * cash, UPI, refund, together with the received scope, composer and flags, to a reports summary
 * builder.
 */
package app.sales;

import androidx.compose.runtime.Composer;

import com.solsavia.aizahboutiquekmm.presentation.screens.ReportsScreenKt;

public final class ReportsSummaryContent implements kotlin.jvm.functions.Function3 {
    public final int kind;
    public final double totalSales;
    public final double cashTotal;
    public final double upiTotal;
    public final double refundTotal;

    public ReportsSummaryContent(double d, double d2, double d3, double d4, int i) {
        this.kind = i;
        this.totalSales = d;
        this.cashTotal = d2;
        this.upiTotal = d3;
        this.refundTotal = d4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Kind 0 needs a ColumnScope receiver and builds the summary card. Any other kind needs a
        // LazyItemScope and builds a summary list item.
        switch (this.kind) {
            case 0:
                return ReportsScreenKt.summaryCard(this.totalSales, this.cashTotal, this.upiTotal, this.refundTotal, (androidx.compose.foundation.layout.ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return ReportsScreenKt.summaryItem(this.totalSales, this.cashTotal, this.upiTotal, this.refundTotal, (androidx.compose.foundation.lazy.LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
