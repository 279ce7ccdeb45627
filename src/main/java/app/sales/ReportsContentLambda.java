/*
 * Holds five report figures and hands them to one of two reports-screen pieces: index 0 draws the
 * bar-chart card in a column scope, any other index the gauge item in a lazy-list item scope.
 */
package app.sales;

import androidx.compose.runtime.Composer;

import com.solsavia.aizahboutiquekmm.presentation.screens.ReportsScreenKt;

public final class ReportsContentLambda implements kotlin.jvm.functions.Function3 {
    public final int $switch_field;
    public final int $grandTotalExp;
    public final double $growthPct;
    public final int $simpleProfit;
    public final double $totalRevenue;
    public final double $totalSales;

    /**
     * Parameters arrive as growthPct, grandTotalExp, simpleProfit, totalSales, totalRevenue and
     * then the branch index, unlike the field declaration order.
     */
    public ReportsContentLambda(double d, int i, int i2, double d2, double d3, int i3) {
        this.$switch_field = i3;
        this.$grandTotalExp = i;
        this.$simpleProfit = i2;
        this.$growthPct = d;
        this.$totalSales = d2;
        this.$totalRevenue = d3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The scope cast depends on the branch, so passing a lazy item scope to index 0 throws
        // ClassCastException.
        switch (this.$switch_field) {
            case 0:
                return ReportsScreenKt.barChartCard(this.$growthPct, this.$grandTotalExp, this.$simpleProfit, this.$totalSales, this.$totalRevenue, (androidx.compose.foundation.layout.ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return ReportsScreenKt.gaugeItem(this.$growthPct, this.$grandTotalExp, this.$simpleProfit, this.$totalSales, this.$totalRevenue, (androidx.compose.foundation.lazy.LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
