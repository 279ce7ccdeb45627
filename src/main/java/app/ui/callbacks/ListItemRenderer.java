/*
 * Captures an index, an item and a click callback so that a card's content lambda can later be
 * invoked with its ColumnScope, Composer and changed value. $callIndex decides how $expense is
 * cast (a List, a Map.Entry, a Product or a SaleItem) and which screen row function receives it.
 * Each branch returns that function's result. The item's type must match the index chosen at
 * construction, or the cast in invoke fails.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;

import com.solsavia.aizahboutiquekmm.domain.model.Product;
import com.solsavia.aizahboutiquekmm.domain.model.SaleItem;
import com.solsavia.aizahboutiquekmm.presentation.auth.SubscriptionScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.ReportsScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.SaleDetailScreenKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import java.util.List;
import java.util.Map;

public final class ListItemRenderer implements Function3 {
    public final int $callIndex;
    /**
     * Holds the row's item. Its type depends on $callIndex, from a whole List for index 0 to a
     * single SaleItem for index 3 and any other unmatched value.
     */
    public final Object $expense;
    public final int $index;
    public final Function1 $onViewDetails;

    /**
     * The List form always builds index 0, where subscriptionListItem receives the list ahead of
     * the index.
     */
    public ListItemRenderer(int index, Function1 onViewDetails, List list) {
        this.$callIndex = 0;
        this.$expense = list;
        this.$index = index;
        this.$onViewDetails = onViewDetails;
    }

    /**
     * callIndex is stored unchecked. Index 1 expects a Map.Entry, 2 a Product, and any value other
     * than 0, 1 or 2 a SaleItem.
     */
    public ListItemRenderer(int index, Object item, Function1 onViewDetails, int callIndex) {
        this.$callIndex = callIndex;
        this.$index = index;
        this.$expense = item;
        this.$onViewDetails = onViewDetails;
    }

    /**
     * The index and callback are forwarded in the same position for indices 1 to 3, after the item
     * for index 0 and before it for the rest.
     */
    public final Object invoke(Object scope, Object p2, Object p3) {
        switch (this.$callIndex) {
            case 0:
                androidx.compose.foundation.layout.ColumnScope cardScope = (androidx.compose.foundation.layout.ColumnScope) scope;
                Composer composer = (Composer) p2;
                int changed = ((Number) p3).intValue();
                return SubscriptionScreenKt.subscriptionListItem((List) this.$expense, this.$index, this.$onViewDetails, cardScope, composer, changed);
            case 1:
                androidx.compose.foundation.layout.ColumnScope cardScope2 = (androidx.compose.foundation.layout.ColumnScope) scope;
                Composer composer2 = (Composer) p2;
                int changed2 = ((Number) p3).intValue();
                return ReportsScreenKt.reportEntryItem(this.$index, (Map.Entry) this.$expense, this.$onViewDetails, cardScope2, composer2, changed2);
            case 2:
                androidx.compose.foundation.layout.ColumnScope cardScope3 = (androidx.compose.foundation.layout.ColumnScope) scope;
                Composer composer3 = (Composer) p2;
                int changed3 = ((Number) p3).intValue();
                return ReportsScreenKt.reportProductItem(this.$index, (Product) this.$expense, this.$onViewDetails, cardScope3, composer3, changed3);
            default:
                androidx.compose.foundation.layout.ColumnScope cardScope4 = (androidx.compose.foundation.layout.ColumnScope) scope;
                Composer composer4 = (Composer) p2;
                int changed4 = ((Number) p3).intValue();
                return SaleDetailScreenKt.saleItemRow(this.$index, (SaleItem) this.$expense, this.$onViewDetails, cardScope4, composer4, changed4);
        }
    }
}
