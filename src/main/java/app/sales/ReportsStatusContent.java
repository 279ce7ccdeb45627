/*
 * Forwards a captured count and MutableState to one of four list item functions, three for reports
 * and one for sync status. Each call also passes the LazyItemScope, Composer and int mask it was
 * invoked with.
 */
package app.sales;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.presentation.screens.ReportsScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.SyncStatusScreenKt;

public final class ReportsStatusContent implements kotlin.jvm.functions.Function3 {
    /**
     * 0 selects the top-customer row, 1 the slow-moving page item, 2 the top-products detail item,
     * and any other value the sync status item.
     */
    public final int variant;

    public final MutableState state;

    public final int count;

    public ReportsStatusContent(int count, MutableState state, int variant) {
        this.variant = variant;
        this.count = count;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        int c = this.variant;
        LazyItemScope scope = (LazyItemScope) p0;
        Composer composer = (Composer) p1;
        int intValue = (Integer) p2;
        switch (c) {
            case 0:
                return ReportsScreenKt.topCustomerRow(this.count, this.state, scope,
                        composer, intValue);
            case 1:
                return ReportsScreenKt.slowMovingPageItem(this.count, this.state, scope,
                        composer, intValue);
            case 2:
                return ReportsScreenKt.topProductsDetailItem(this.count, this.state,
                        scope, composer, intValue);
            default:
                return SyncStatusScreenKt.syncListItemZero(this.count, this.state, scope,
                        composer, intValue);
        }
    }

    /**
     * Fixes variant 3, so this instance always routes to the sync status function; its parameters
     * come state first, then count, the reverse of the other constructor.
     */
    public ReportsStatusContent(MutableState state, int count) {
        this.variant = 3;
        this.state = state;
        this.count = count;
    }
}
