package app.sales;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.presentation.screens.ReportsScreenKt;

import java.util.List;

/**
 * Captures a list, a retry action, a filter state and a selection callback for one of two report
 * list renderers.
 */
public final class ReportsListLambda implements kotlin.jvm.functions.Function3 {
    public final int kind;
    public final List items;
    public final kotlin.jvm.functions.Function0 onRetry;
    public final MutableState filterState;
    public final kotlin.jvm.functions.Function1 onSelect;

    public ReportsListLambda(List list, kotlin.jvm.functions.Function0 unitAction, MutableState mutableState, kotlin.jvm.functions.Function1 valueCallback, int i) {
        this.kind = i;
        this.items = list;
        this.onRetry = unitAction;
        this.filterState = mutableState;
        this.onSelect = valueCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Kind 0 calls salesList and every other value falls through to salesListItem. The first
        // argument is cast to androidx.compose.foundation.layout.ColumnScope or the lazy a_2 type to match, so a caller passing the wrong
        // one gets a ClassCastException.
        switch (this.kind) {
            case 0:
                return ReportsScreenKt.salesList(this.items, this.onRetry, this.filterState, this.onSelect, (androidx.compose.foundation.layout.ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return ReportsScreenKt.salesListItem(this.items, this.onRetry, this.filterState, this.onSelect, (androidx.compose.foundation.lazy.LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
