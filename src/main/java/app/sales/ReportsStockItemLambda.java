/*
 * Function3 dispatcher for twelve scoped composable bodies: one card content and six list items of
 * the reports screen, plus five list items of the stock screen. Every body receives the same
 * captured state, then the scope receiver, the Composer and the changed flags, in that order, and
 * its return value is passed back unchanged. The variant fixed at construction decides both which
 * body runs and which receiver type the first argument is cast to.
 */
package app.sales;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.presentation.screens.ReportsScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.StockScreenKt;

// Scoped composable bodies of the reports and stock screens; the variant selects the body.
public final class ReportsStockItemLambda implements kotlin.jvm.functions.Function3 {
    public final int variant;
    /**
     * The one state object handed to whichever body runs; this class never reads or writes it
     * itself.
     */
    public final MutableState $allList$delegate;

    /**
     * Nothing ties the variant to the receiver the caller will later pass. The pairing is checked
     * only by the casts in invoke.
     */
    public ReportsStockItemLambda(MutableState mutableState, int i) {
        this.variant = i;
        this.$allList$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Case 0 expects a androidx.compose.foundation.layout.ColumnScope as its first argument, while every other case expects
        // androidx.compose.foundation.lazy.LazyItemScope. Passing the wrong receiver to a variant fails the
        // cast.
        switch (this.variant) {
            // The only body drawn with a column receiver; it also belongs to the reports screen.
            case 0: {
                androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) obj;
                Composer composer = (Composer) obj2;
                // Auto-unboxing throws NullPointerException on a null third argument, before the
                // body runs.
                int intValue = (Integer) obj3;
                return ReportsScreenKt.reportsCardContent(this.$allList$delegate, scope, composer, intValue);
            }
            // Variants 1 to 6 are reports list items; 7 to 10 and the default are stock list
            // items. Both screens have a summaryItem, so the number decides which one is drawn:
            // variant 1 draws the reports summary, variant 8 the stock summary.
            case 1: {
                androidx.compose.foundation.lazy.LazyItemScope item = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return ReportsScreenKt.summaryItem(this.$allList$delegate, item, composer, intValue);
            }
            case 2: {
                androidx.compose.foundation.lazy.LazyItemScope item = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return ReportsScreenKt.salesItem(this.$allList$delegate, item, composer, intValue);
            }
            case 3: {
                androidx.compose.foundation.lazy.LazyItemScope item = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return ReportsScreenKt.refundsItem(this.$allList$delegate, item, composer, intValue);
            }
            case 4: {
                androidx.compose.foundation.lazy.LazyItemScope item = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return ReportsScreenKt.customersItem(this.$allList$delegate, item, composer, intValue);
            }
            case 5: {
                androidx.compose.foundation.lazy.LazyItemScope item = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return ReportsScreenKt.productsItem(this.$allList$delegate, item, composer, intValue);
            }
            case 6: {
                androidx.compose.foundation.lazy.LazyItemScope item = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return ReportsScreenKt.movementsItem(this.$allList$delegate, item, composer, intValue);
            }
            case 7: {
                androidx.compose.foundation.lazy.LazyItemScope item = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                // First of the stock screen's items; the reports variants end at 6.
                return StockScreenKt.headerItem(this.$allList$delegate, item, composer, intValue);
            }
            case 8: {
                androidx.compose.foundation.lazy.LazyItemScope item = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return StockScreenKt.summaryItem(this.$allList$delegate, item, composer, intValue);
            }
            case 9: {
                androidx.compose.foundation.lazy.LazyItemScope item = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return StockScreenKt.filterItem(this.$allList$delegate, item, composer, intValue);
            }
            case 10: {
                androidx.compose.foundation.lazy.LazyItemScope item = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return StockScreenKt.listItem(this.$allList$delegate, item, composer, intValue);
            }
            // Variant 11 and any value outside 0-10, including negatives, draw the stock footer
            // item.
            default: {
                androidx.compose.foundation.lazy.LazyItemScope item = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return StockScreenKt.footerItem(this.$allList$delegate, item, composer, intValue);
            }
        }
    }
}
