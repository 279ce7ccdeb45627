/*
 * Adapts a lazy list item callback to one of two AllSalesScreenKt composables. The constructor
 * captures a category list, a Float revenue, a MutableState and a classId. invoke casts the scope,
 * composer and changed int, then forwards them after the captured values. classId 0 selects v and
 * every other value selects h, and the callee's result is returned as is.
 */
package app.sales;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.presentation.screens.AllSalesScreenKt;

import java.util.List;

public final class AllSalesLambda implements kotlin.jvm.functions.Function3 {
    // Selects which lazy list item composable this lambda invokes.
    public final int $r8$classId;
    public final List $categories;
    public final Float $categoryRevenue;
    public final MutableState $expanded$delegate;

    public AllSalesLambda(List categories, Float categoryRevenue, MutableState expanded$delegate, int classId) {
        this.$r8$classId = classId;
        this.$categories = categories;
        this.$categoryRevenue = categoryRevenue;
        this.$expanded$delegate = expanded$delegate;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int classId = this.$r8$classId;
        // This cast runs before the switch, so both branches require a LazyItemScope, and any
        // other scope object throws ClassCastException.
        androidx.compose.foundation.lazy.LazyItemScope lazyListScope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        switch (classId) {
            case 0:
                return AllSalesScreenKt.v(this.$categories, this.$categoryRevenue, this.$expanded$delegate, lazyListScope, composer, intValue);
            default:
                return AllSalesScreenKt.h(this.$categories, this.$categoryRevenue, this.$expanded$delegate, lazyListScope, composer, intValue);
        }
    }
}
