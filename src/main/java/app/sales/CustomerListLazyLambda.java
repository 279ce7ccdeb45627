/*
 * Binds a list and an item callback to a three-argument function used as Compose content. Variant
 * 0 renders a lazy-list item through the purchase-history top-items function, and any other
 * variant renders the top-items detail card. Both branches pass the same list and callback and
 * differ only in the scope type that p0 is cast to.
 */
package app.sales;

import androidx.compose.runtime.Composer;

import com.solsavia.aizahboutiquekmm.presentation.screens.CustomerPurchaseHistoryScreenKt;

import java.util.List;

public final class CustomerListLazyLambda implements kotlin.jvm.functions.Function3 {
    public final int variant;
    public final List items;
    public final kotlin.jvm.functions.Function1 itemCallback;

    /**
     * The parameters come in the order variant, callback, list, while the fields run variant,
     * list, callback, so callers must follow the parameter order.
     */
    public CustomerListLazyLambda(int i, kotlin.jvm.functions.Function1 valueCallback, List list) {
        this.variant = i;
        this.items = list;
        this.itemCallback = valueCallback;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // Holds the chosen renderer's result so that one return serves both branches.
        Object obj;
        switch (this.variant) {
            case 0:
                androidx.compose.foundation.lazy.LazyItemScope $this$LazyColumn = (androidx.compose.foundation.lazy.LazyItemScope) p0;
                Composer $composer = (Composer) p1;
                int $changed = (Integer) p2;

                obj = CustomerPurchaseHistoryScreenKt.renderTopItemsListItem(this.items, this.itemCallback, $this$LazyColumn, $composer, $changed);
                break;
            default:
                androidx.compose.foundation.layout.ColumnScope $this$DetailCard = (androidx.compose.foundation.layout.ColumnScope) p0;
                Composer $composer2 = (Composer) p1;
                int $changed2 = (Integer) p2;

                obj = CustomerPurchaseHistoryScreenKt.renderTopItemsCard(this.items, this.itemCallback, $this$DetailCard, $composer2, $changed2);
                break;
        }
        return obj;
    }
}
