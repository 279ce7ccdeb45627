/*
 * Holds a list for a three-argument Compose lambda and hands it, with the received scope, composer
 * and flags, to a reports builder. Kind 0 treats the first argument as a ColumnScope for the list
 * card, and any other kind treats it as a LazyItemScope for a list item.
 */
package app.sales;

import androidx.compose.runtime.Composer;

import com.solsavia.aizahboutiquekmm.presentation.screens.ReportsScreenKt;

import java.util.List;

public final class ReportsListContent implements kotlin.jvm.functions.Function3 {
    public final int kind;
    public final List items;

    public ReportsListContent(List list, int i) {
        this.kind = i;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                return ReportsScreenKt.reportListCard(this.items, (androidx.compose.foundation.layout.ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return ReportsScreenKt.reportListItem(this.items, (androidx.compose.foundation.lazy.LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
