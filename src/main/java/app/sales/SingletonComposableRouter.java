/*
 * Routes a three-argument composable call to one of thirty content functions held by seven
 * singleton holders, chosen by a fixed index. The caller supplies the receiver, the Composer and a
 * boxed Int. Invoke casts the receiver to the scope that index expects and unboxes the Int before
 * forwarding. Indices run in holder groups: 0 to 5 deleted customers, 6 to 12 deleted sales, 13
 * force update, 14 to 17 leads, 18 and 19 manual sale components, 20 to 24 modern sales, and 25
 * onward new sale.
 */
package app.sales;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.SnackbarData;
import androidx.compose.runtime.Composer;

import com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$DeletedCustomersScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$DeletedSalesScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$ForceUpdateScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$LeadsScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$ManualSaleComponentsKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$ModernSalesScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$NewSaleScreenKt;

import kotlin.jvm.functions.Function3;

// Реализует Function3; вызываемая лямбда выбирается по индексу
public final class SingletonComposableRouter implements Function3 {
    /**
     * Fixed at construction and read on each invoke. An index past 28, or a negative one, falls to
     * the default branch.
     */
    public final int index;


    /**
     * Accepts any int, and no range check is made here.
     */
    public SingletonComposableRouter(int i) {
        this.index = i;
    }

    /**
     * Returns whatever the chosen content function returns, unchanged.
     */
    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // A receiver of the wrong scope type throws ClassCastException, and a null third argument
        // throws NullPointerException when it is unboxed.
        switch (this.index) {
            // Indices 0 to 5 cover the deleted customers holder in order, first to sixth, all with
            // a RowScope receiver.
            case 0:
                return ComposableSingletons$DeletedCustomersScreenKt.firstScopeContent(
                    (androidx.compose.foundation.layout.RowScope) obj,
                    (Composer) obj2,
                    ((Integer) obj3).intValue()
                );
            case 1:
                return ComposableSingletons$DeletedCustomersScreenKt.secondScopeContent(
                    (androidx.compose.foundation.layout.RowScope) obj,
                    (Composer) obj2,
                    ((Integer) obj3).intValue()
                );
            case 2:
                return ComposableSingletons$DeletedCustomersScreenKt.thirdScopeContent(
                    (androidx.compose.foundation.layout.RowScope) obj,
                    (Composer) obj2,
                    ((Integer) obj3).intValue()
                );
            case 3:
                return ComposableSingletons$DeletedCustomersScreenKt.fourthScopeContent(
                    (androidx.compose.foundation.layout.RowScope) obj,
                    (Composer) obj2,
                    ((Integer) obj3).intValue()
                );
            case 4:
                return ComposableSingletons$DeletedCustomersScreenKt.fifthScopeContent(
                    (androidx.compose.foundation.layout.RowScope) obj,
                    (Composer) obj2,
                    ((Integer) obj3).intValue()
                );
            case 5:
                return ComposableSingletons$DeletedCustomersScreenKt.sixthScopeContent(
                    (androidx.compose.foundation.layout.RowScope) obj,
                    (Composer) obj2,
                    ((Integer) obj3).intValue()
                );
            // Deleted sales starts here at 6, and its first four row contents fill 6 to 9.
            case 6:
                return ComposableSingletons$DeletedSalesScreenKt.firstScopeContent(
                    (androidx.compose.foundation.layout.RowScope) obj,
                    (Composer) obj2,
                    ((Integer) obj3).intValue()
                );
            case 7:
                return ComposableSingletons$DeletedSalesScreenKt.secondScopeContent(
                    (androidx.compose.foundation.layout.RowScope) obj,
                    (Composer) obj2,
                    ((Integer) obj3).intValue()
                );
            case 8:
                return ComposableSingletons$DeletedSalesScreenKt.thirdScopeContent(
                    (androidx.compose.foundation.layout.RowScope) obj,
                    (Composer) obj2,
                    ((Integer) obj3).intValue()
                );
            case 9:
                // Last deleted sales RowScope content before the snackbar entry.
                return ComposableSingletons$DeletedSalesScreenKt.fourthScopeContent(
                    (androidx.compose.foundation.layout.RowScope) obj,
                    (Composer) obj2,
                    ((Integer) obj3).intValue()
                );
            // This index takes a SnackbarData receiver, unlike its neighbours, which take androidx.compose.foundation.layout.RowScope.
            case 10:
                return ComposableSingletons$DeletedSalesScreenKt.snackbarContent(
                    (SnackbarData) obj,
                    (Composer) obj2,
                    ((Integer) obj3).intValue()
                );
            // Because the snackbar entry sits at 10, the fifth and sixth row contents land at 11
            // and 12, so index minus 6 no longer gives the ordinal.
            case 11:
                return ComposableSingletons$DeletedSalesScreenKt.fifthScopeContent(
                    (androidx.compose.foundation.layout.RowScope) obj,
                    (Composer) obj2,
                    ((Integer) obj3).intValue()
                );
            case 12:
                return ComposableSingletons$DeletedSalesScreenKt.sixthScopeContent(
                    (androidx.compose.foundation.layout.RowScope) obj,
                    (Composer) obj2,
                    ((Integer) obj3).intValue()
                );
            // The only entry for the force update holder.
            case 13:
                return ComposableSingletons$ForceUpdateScreenKt.scopeContent(
                    (androidx.compose.foundation.layout.RowScope) obj,
                    (Composer) obj2,
                    ((Integer) obj3).intValue()
                );
            // Leads occupies 14 to 17, first to fourth, all with RowScope.
            case 14:
                return ComposableSingletons$LeadsScreenKt.firstScopeContent(
                    (androidx.compose.foundation.layout.RowScope) obj,
                    (Composer) obj2,
                    ((Integer) obj3).intValue()
                );
            case 15:
                return ComposableSingletons$LeadsScreenKt.secondScopeContent(
                    (androidx.compose.foundation.layout.RowScope) obj,
                    (Composer) obj2,
                    ((Integer) obj3).intValue()
                );
            case 16:
                return ComposableSingletons$LeadsScreenKt.thirdScopeContent(
                    (androidx.compose.foundation.layout.RowScope) obj,
                    (Composer) obj2,
                    ((Integer) obj3).intValue()
                );
            case 17:
                return ComposableSingletons$LeadsScreenKt.fourthScopeContent(
                    (androidx.compose.foundation.layout.RowScope) obj,
                    (Composer) obj2,
                    ((Integer) obj3).intValue()
                );
            // Manual sale components take 18 and 19.
            case 18:
                return ComposableSingletons$ManualSaleComponentsKt.firstScopeContent(
                    (androidx.compose.foundation.layout.RowScope) obj,
                    (Composer) obj2,
                    ((Integer) obj3).intValue()
                );
            case 19:
                return ComposableSingletons$ManualSaleComponentsKt.secondScopeContent(
                    (androidx.compose.foundation.layout.RowScope) obj,
                    (Composer) obj2,
                    ((Integer) obj3).intValue()
                );
            // This index casts the receiver to androidx.compose.foundation.layout.ColumnScope, not androidx.compose.foundation.layout.RowScope.
            case 20:
                return ComposableSingletons$ModernSalesScreenKt.firstScopeContent(
                    (androidx.compose.foundation.layout.ColumnScope) obj,
                    (Composer) obj2,
                    ((Integer) obj3).intValue()
                );
            // Modern sales mixes receivers: 21 and 24 take RowScope, 22 and 23 take LazyItemScope,
            // and 20 takes ColumnScope.
            case 21:
                return ComposableSingletons$ModernSalesScreenKt.secondScopeContent(
                    (androidx.compose.foundation.layout.RowScope) obj,
                    (Composer) obj2,
                    ((Integer) obj3).intValue()
                );
            // These two item contents need a LazyItemScope, so they fit only inside lazy list
            // items.
            case 22:
                return ComposableSingletons$ModernSalesScreenKt.firstItemContent(
                    (LazyItemScope) obj,
                    (Composer) obj2,
                    ((Integer) obj3).intValue()
                );
            case 23:
                return ComposableSingletons$ModernSalesScreenKt.secondItemContent(
                    (LazyItemScope) obj,
                    (Composer) obj2,
                    ((Integer) obj3).intValue()
                );
            // The ordinals count scope contents and item contents separately, so 20, 21 and 24 are
            // the first to third scope contents.
            case 24:
                return ComposableSingletons$ModernSalesScreenKt.thirdScopeContent(
                    (androidx.compose.foundation.layout.RowScope) obj,
                    (Composer) obj2,
                    ((Integer) obj3).intValue()
                );
            // New sale runs from 25 to 28 here, first to fourth, and its fifth content is in the
            // default branch.
            case 25:
                return ComposableSingletons$NewSaleScreenKt.firstScopeContent(
                    (androidx.compose.foundation.layout.RowScope) obj,
                    (Composer) obj2,
                    ((Integer) obj3).intValue()
                );
            case 26:
                return ComposableSingletons$NewSaleScreenKt.secondScopeContent(
                    (androidx.compose.foundation.layout.RowScope) obj,
                    (Composer) obj2,
                    ((Integer) obj3).intValue()
                );
            case 27:
                return ComposableSingletons$NewSaleScreenKt.thirdScopeContent(
                    (androidx.compose.foundation.layout.RowScope) obj,
                    (Composer) obj2,
                    ((Integer) obj3).intValue()
                );
            case 28:
                return ComposableSingletons$NewSaleScreenKt.fourthScopeContent(
                    (androidx.compose.foundation.layout.RowScope) obj,
                    (Composer) obj2,
                    ((Integer) obj3).intValue()
                );
            // Serves index 29 and any value without its own case, so an out-of-range index renders
            // the new sale fifth content instead of failing.
            default:
                return ComposableSingletons$NewSaleScreenKt.fifthScopeContent(
                    (androidx.compose.foundation.layout.RowScope) obj,
                    (Composer) obj2,
                    ((Integer) obj3).intValue()
                );
        }
    }
}
