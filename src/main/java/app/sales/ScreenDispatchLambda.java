/*
 * Routes one two-argument Compose call, with two shared state holders, to a content function on
 * one of four screens selected by screenId. Each callee gets the same two states plus the caller's
 * composer and flag, and its result is returned.
 */
package app.sales;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.presentation.screens.DeletedCustomersScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.DeletedSalesScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.PrintableProductTagsScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.SaleDetailScreenKt;

public final class ScreenDispatchLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Value 0 selects deleted customers, 1 deleted sales and 2 printable product tags. Every other
     * value, negatives included, falls to the sale detail screen.
     */
    public final int screenId;
    public final MutableState state;
    public final MutableState selection;

    public ScreenDispatchLambda(int i, MutableState mutableState, MutableState mutableState2) {
        this.screenId = i;
        this.state = mutableState;
        this.selection = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Integer) obj2).intValue();
        switch (this.screenId) {
            case 0:
                return DeletedCustomersScreenKt.deletedCustomersContent(this.state, this.selection, composer, changed);
            case 1:
                return DeletedSalesScreenKt.DismissRestoreButton(this.state, this.selection, composer, changed);
            case 2:
                return PrintableProductTagsScreenKt.renderGeneratePdfBar(this.state, this.selection, composer, changed);
            default:
                return SaleDetailScreenKt.saleDetailScreenContent(this.state, this.selection, composer, changed);
        }
    }
}
