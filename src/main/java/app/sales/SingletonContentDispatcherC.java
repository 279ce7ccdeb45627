/*
 * Sends three untyped arguments to one of several static functions, chosen by an index fixed at
 * construction. Indexes 0 to 22 are composable bodies called with (scope, composer, Integer).
 * Index 23 takes (Applier, SlotWriter, RememberManager), index 24 takes (Long, String, String),
 * and 25, 26 and every other index take (String, Double, Long). Callers must pass argument types
 * that suit the index, because each branch casts them and throws ClassCastException on a mismatch.
 * Each result is returned unchanged.
 */
package app.sales;

/**
 * Three-argument dispatcher chosen by {@link #index}: composable singleton bodies of
 * several screens, a compose change list test operation and the sale and
 * configuration query mappers.
 */
public final class SingletonContentDispatcherC implements kotlin.jvm.functions.Function3 {

    /**
     * Fixed branch selector. What first, second and third mean depends entirely on this value.
     */
    public final int index;

    public SingletonContentDispatcherC(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Object first, Object second, Object third) {
        // For the screen bodies, 0 takes a androidx.compose.foundation.layout.ColumnScope, 2 and 6 take SnackbarData, and 5 and 7 to 12
        // take a lazy scope. The rest take a androidx.compose.foundation.layout.RowScope; any mismatch throws ClassCastException.
        switch (index) {
            // Index 0 is the only sale detail body here, and its receiver is a ColumnScope.
            case 0:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$SaleDetailScreenKt.s(
                    (androidx.compose.foundation.layout.ColumnScope) first,
                    (androidx.compose.runtime.Composer) second,
                    (Integer) third
                );
            // Indexes 1 to 4 reach the stock screen's singletons: 1, 3 and 4 take a RowScope and 2
            // takes SnackbarData.
            case 1:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$StockScreenKt.c(
                    (androidx.compose.foundation.layout.RowScope) first,
                    (androidx.compose.runtime.Composer) second,
                    (Integer) third
                );
            case 2:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$StockScreenKt.r(
                    (androidx.compose.material3.SnackbarData) first,
                    (androidx.compose.runtime.Composer) second,
                    (Integer) third
                );
            case 3:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$StockScreenKt.j(
                    (androidx.compose.foundation.layout.RowScope) first,
                    (androidx.compose.runtime.Composer) second,
                    (Integer) third
                );
            case 4:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$StockScreenKt.q(
                    (androidx.compose.foundation.layout.RowScope) first,
                    (androidx.compose.runtime.Composer) second,
                    (Integer) third
                );
            // Indexes 5 to 12 reach sync status singletons. Only 6 takes SnackbarData; the rest
            // take a LazyItemScope.
            case 5:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$SyncStatusScreenKt.noResultsContent(
                    (androidx.compose.foundation.lazy.LazyItemScope) first,
                    (androidx.compose.runtime.Composer) second,
                    (Integer) third
                );
            case 6:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$SyncStatusScreenKt.snackbarContent(
                    (androidx.compose.material3.SnackbarData) first,
                    (androidx.compose.runtime.Composer) second,
                    (Integer) third
                );
            // Indexes 7 to 12 share one shape, a LazyItemScope followed by the composer and an
            // Integer.
            case 7:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$SyncStatusScreenKt.unsyncedProductsHeaderContent(
                    (androidx.compose.foundation.lazy.LazyItemScope) first,
                    (androidx.compose.runtime.Composer) second,
                    (Integer) third
                );
            case 8:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$SyncStatusScreenKt.unsyncedMovementsHeaderContent(
                    (androidx.compose.foundation.lazy.LazyItemScope) first,
                    (androidx.compose.runtime.Composer) second,
                    (Integer) third
                );
            case 9:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$SyncStatusScreenKt.unsyncedSalesHeaderContent(
                    (androidx.compose.foundation.lazy.LazyItemScope) first,
                    (androidx.compose.runtime.Composer) second,
                    (Integer) third
                );
            case 10:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$SyncStatusScreenKt.unsyncedRefundsHeaderContent(
                    (androidx.compose.foundation.lazy.LazyItemScope) first,
                    (androidx.compose.runtime.Composer) second,
                    (Integer) third
                );
            case 11:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$SyncStatusScreenKt.unsyncedCustomersHeaderContent(
                    (androidx.compose.foundation.lazy.LazyItemScope) first,
                    (androidx.compose.runtime.Composer) second,
                    (Integer) third
                );
            case 12:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$SyncStatusScreenKt.unsyncedLeadsHeaderContent(
                    (androidx.compose.foundation.lazy.LazyItemScope) first,
                    (androidx.compose.runtime.Composer) second,
                    (Integer) third
                );
            // Indexes 13 to 16 reach trial expired screen bodies, all with a RowScope receiver.
            case 13:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$TrialExpiredScreenKt.logoutButtonContent(
                    (androidx.compose.foundation.layout.RowScope) first,
                    (androidx.compose.runtime.Composer) second,
                    (Integer) third
                );
            case 14:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$TrialExpiredScreenKt.exitAppButtonContent(
                    (androidx.compose.foundation.layout.RowScope) first,
                    (androidx.compose.runtime.Composer) second,
                    (Integer) third
                );
            case 15:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$TrialExpiredScreenKt.logoutTextButtonContent(
                    (androidx.compose.foundation.layout.RowScope) first,
                    (androidx.compose.runtime.Composer) second,
                    (Integer) third
                );
            // Index 16 and index 17 both call a method named cancelTextButtonContent, but on
            // different singleton classes, so the two indexes are not interchangeable.
            case 16:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$TrialExpiredScreenKt.cancelTextButtonContent(
                    (androidx.compose.foundation.layout.RowScope) first,
                    (androidx.compose.runtime.Composer) second,
                    (Integer) third
                );
            // Indexes 17 to 22 move to the settings package's configuration screen singletons, all
            // with a RowScope receiver.
            case 17:
                return com.solsavia.aizahboutiquekmm.presentation.settings.ComposableSingletons$ConfigurationScreenKt.cancelTextButtonContent(
                    (androidx.compose.foundation.layout.RowScope) first,
                    (androidx.compose.runtime.Composer) second,
                    (Integer) third
                );
            case 18:
                return com.solsavia.aizahboutiquekmm.presentation.settings.ComposableSingletons$ConfigurationScreenKt.addTextButtonContent(
                    (androidx.compose.foundation.layout.RowScope) first,
                    (androidx.compose.runtime.Composer) second,
                    (Integer) third
                );
            case 19:
                return com.solsavia.aizahboutiquekmm.presentation.settings.ComposableSingletons$ConfigurationScreenKt.cancelAddButtonContent(
                    (androidx.compose.foundation.layout.RowScope) first,
                    (androidx.compose.runtime.Composer) second,
                    (Integer) third
                );
            case 20:
                return com.solsavia.aizahboutiquekmm.presentation.settings.ComposableSingletons$ConfigurationScreenKt.deleteButtonContent(
                    (androidx.compose.foundation.layout.RowScope) first,
                    (androidx.compose.runtime.Composer) second,
                    (Integer) third
                );
            case 21:
                return com.solsavia.aizahboutiquekmm.presentation.settings.ComposableSingletons$ConfigurationScreenKt.cancelButtonContent(
                    (androidx.compose.foundation.layout.RowScope) first,
                    (androidx.compose.runtime.Composer) second,
                    (Integer) third
                );
            // Index 22 is the last composable body. From 23 on, the three arguments are not a
            // scope, a composer and an Integer.
            case 22:
                return com.solsavia.aizahboutiquekmm.presentation.settings.ComposableSingletons$ConfigurationScreenKt.deleteTextButtonContent(
                    (androidx.compose.foundation.layout.RowScope) first,
                    (androidx.compose.runtime.Composer) second,
                    (Integer) third
                );
            // Index 23 leaves the screens. Here first, second and third must be the Applier, the
            // SlotWriter and the RememberManager, in that order, and the result of a is returned.
            case 23:
                return androidx.compose.runtime.changelist.Operation.TestOperation.a(
                    (androidx.compose.runtime.Applier) first,
                    (androidx.compose.runtime.SlotWriter) second,
                    (androidx.compose.runtime.RememberManager) third
                );
            // Index 24 expects a Long followed by two Strings. A boxed Integer in first fails the
            // Long cast.
            case 24:
                return com.solsavia.aizahboutiquekmm.db.ConfigurationQueries.g(
                    (Long) first,
                    (String) second,
                    (String) third
                );
            // Indexes 25, 26 and the default share the argument shape String, Double, Long, so one
            // caller can switch among the three SaleQueries functions by index alone.
            case 25:
                return com.solsavia.aizahboutiquekmm.db.SaleQueries.getStatsByPaymentMethodWithTimeFilter2(
                    (String) first,
                    (Double) second,
                    (Long) third
                );
            case 26:
                return com.solsavia.aizahboutiquekmm.db.SaleQueries.queryStatsByPaymentMethodInDateRange(
                    (String) first,
                    (Double) second,
                    (Long) third
                );
            // Index 27 and any unmatched index, negatives included, call
            // queryAllTimeStatsByPaymentMethod, so a wrong index reaches this query instead of
            // failing.
            default:
                return com.solsavia.aizahboutiquekmm.db.SaleQueries.queryAllTimeStatsByPaymentMethod(
                    (String) first,
                    (Double) second,
                    (Long) third
                );
        }
    }
}
