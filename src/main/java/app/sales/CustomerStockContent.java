/*
 * Adapts seven caller-held MutableState objects into a three-argument composable body, so one
 * class serves two screens: kind 0 draws the deleted customers body and every other kind draws a
 * stock list item. The constructor fixes the kind and the states once. Each invoke then forwards
 * all seven states in field order, followed by the receiver, the Composer and the Int unboxed from
 * the third argument.
 */
package app.sales;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.presentation.screens.DeletedCustomersScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.StockScreenKt;

import kotlin.jvm.functions.Function3;

// Реализует Function3; ветка выбирается полем kind
public final class CustomerStockContent implements Function3 {
    /**
     * Read on every invoke, and only 0 is special, so 1, 2 or a negative value all take the stock
     * branch.
     */
    public final int kind;
    /**
     * The seven states go to both targets in exactly this order, so reordering the fields or the
     * constructor parameters changes which state each screen reads.
     */
    public final MutableState filterState;
    public final MutableState sortState;
    public final MutableState selectionState;
    public final MutableState dialogState;
    public final MutableState searchState;
    public final MutableState pageState;
    public final MutableState listState;


    public CustomerStockContent(int i, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7) {
        this.kind = i;
        this.filterState = mutableState;
        this.sortState = mutableState2;
        this.selectionState = mutableState3;
        this.dialogState = mutableState4;
        this.searchState = mutableState5;
        this.pageState = mutableState6;
        this.listState = mutableState7;
    }


    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Kind 0 renders the DeletedCustomers body with a androidx.compose.foundation.layout.PaddingValues receiver. Any other kind renders a
        // stock list item and needs a LazyItemScope receiver; a mismatched receiver throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return DeletedCustomersScreenKt.bodyContent(this.filterState, this.sortState, this.selectionState, this.dialogState, this.searchState, this.pageState, this.listState, (androidx.compose.foundation.layout.PaddingValues) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return StockScreenKt.stockItemContent(this.filterState, this.sortState, this.selectionState, this.dialogState, this.searchState, this.pageState, this.listState, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
