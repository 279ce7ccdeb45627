/*
 * Acts as the per-item builder for a lazy list. Each call receives the LazyItemScope, the item
 * index, a Composer and a changed mask. It forwards them, together with the captured list, count,
 * state and click callback, to one of three report item functions chosen by variant.
 */
package app.sales;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.presentation.screens.ReportsScreenKt;

import java.util.List;

public final class ReportsLazyItemContent implements kotlin.jvm.functions.Function4 {
    /**
     * 0 selects reportListItem, 1 slowMovingItem, and any other value topCustomerItem; all three
     * take the same arguments in the same order.
     */
    public final int variant;

    public final List items;

    public final int count;

    public final MutableState state;

    public final kotlin.jvm.functions.Function1 onItemClick;

    public ReportsLazyItemContent(List list, int count, MutableState state, kotlin.jvm.functions.Function1 onItemClick, int variant) {
        this.variant = variant;
        this.items = list;
        this.count = count;
        this.state = state;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        LazyItemScope scope = (LazyItemScope) p0;
        // index and changed are unboxed, so the caller must pass non-null Integers. The index is
        // handed on unchecked, leaving bounds against items to the callee.
        int index = (Integer) p1;
        Composer composerWriter = (Composer) p2;
        int changed = (Integer) p3;
        int variant = this.variant;
        switch (variant) {
            case 0:
                return ReportsScreenKt.reportListItem(
                        this.items,
                        this.count,
                        this.state,
                        this.onItemClick,
                        scope,
                        index,
                        composerWriter,
                        changed
                );
            case 1:
                return ReportsScreenKt.slowMovingItem(
                        this.items,
                        this.count,
                        this.state,
                        this.onItemClick,
                        scope,
                        index,
                        composerWriter,
                        changed
                );
            default:
                return ReportsScreenKt.topCustomerItem(
                        this.items,
                        this.count,
                        this.state,
                        this.onItemClick,
                        scope,
                        index,
                        composerWriter,
                        changed
                );
        }
    }
}
