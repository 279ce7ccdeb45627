package app.sales;

/**
 * Runs one of two reports screen bodies with the captured counts and totals:
 * kind 0 in a column scope, any other kind as a lazy list item.
 */
public final class ReportsSectionContent implements kotlin.jvm.functions.Function3 {

    public final int kind;
    public final int count;
    public final double totalA;
    public final int countB;
    public final double totalB;

    /**
     * kind is the last parameter here but is stored first. count and countB are ints, and the two
     * totals are doubles.
     */
    public ReportsSectionContent(int count, double totalA, int countB, double totalB, int kind) {
        this.kind = kind;
        this.count = count;
        this.totalA = totalA;
        this.countB = countB;
        this.totalB = totalB;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object content) {
        // Kind 0 needs a androidx.compose.foundation.layout.ColumnScope scope and calls ReportsScreenKt.x. Any other kind needs a lazy list
        // scope and calls percentageCard. Both receive the same four values in the same order.
        switch (kind) {
            case 0:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ReportsScreenKt.x(
                    count, totalA, countB, totalB,
                    (androidx.compose.foundation.layout.ColumnScope) scope,
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content
                );
            default:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ReportsScreenKt.percentageCard(
                    count, totalA, countB, totalB,
                    (androidx.compose.foundation.lazy.LazyItemScope) scope,
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content
                );
        }
    }
}
