/*
 * Hands two lists, a selection callback, an index and three MutableState holders to one of three
 * reports-screen sections: product trend for index 0, category profit for 1, category gauge for
 * any other value. All three get the same arguments in the same order, so only the branch index
 * changes what is drawn.
 */
package app.sales;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.presentation.screens.ReportsScreenKt;

import java.util.List;

public final class ReportsSectionLambda implements kotlin.jvm.functions.Function3 {
    public final int switching_field;
    public final List items;
    public final List otherItems;
    /**
     * Forwarded as is to the section; this class never calls it.
     */
    public final kotlin.jvm.functions.Function1 onSelect;
    public final int index;
    public final MutableState trendState;
    public final MutableState profitState;
    public final MutableState gaugeState;

    /**
     * The last parameter is the branch index; the int before the states is the index passed on to
     * the sections.
     */
    public ReportsSectionLambda(List list, List list2, kotlin.jvm.functions.Function1 function1, int i, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int i2) {
        this.switching_field = i2;
        this.items = list;
        this.otherItems = list2;
        this.onSelect = function1;
        this.index = i;
        this.trendState = mutableState;
        this.profitState = mutableState2;
        this.gaugeState = mutableState3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // These casts run before the switch, so every case needs a `androidx.compose.foundation.layout.PaddingValues` scope, a `Composer` and
        // an `Integer`.
        androidx.compose.foundation.layout.PaddingValues scope = (androidx.compose.foundation.layout.PaddingValues) obj;
        Composer composer = (Composer) obj2;
        // Unboxing fails with NullPointerException on a null third argument, before any branch
        // runs.
        int intValue = ((Integer) obj3).intValue();
        List list = this.items;
        List list2 = this.otherItems;
        kotlin.jvm.functions.Function1 function1 = this.onSelect;
        int i = this.index;
        MutableState mutableState = this.trendState;
        MutableState mutableState2 = this.profitState;
        MutableState mutableState3 = this.gaugeState;
        switch (this.switching_field) {
            case 0:
                // The padding scope, first when it arrives, goes after the three states when
                // passed on.
                return ReportsScreenKt.productTrendSection(list, list2, function1, i, mutableState, mutableState2, mutableState3, scope, composer, intValue);
            case 1:
                return ReportsScreenKt.categoryProfitSection(list, list2, function1, i, mutableState, mutableState2, mutableState3, scope, composer, intValue);
            default:
                return ReportsScreenKt.categoryGaugeSection(list, list2, function1, i, mutableState, mutableState2, mutableState3, scope, composer, intValue);
        }
    }
}
