/*
 * Dispatcher for composable bodies that have no receiver. Each instance keeps one index, and every
 * invoke passes only the composer and the Integer from Compose to the matching static body,
 * returning its result unchanged. Indexes 0 to 9 reach sale detail singletons, 10 to 22 reach
 * stock screen singletons, and 23 upward reach sync status singletons. In every branch, a composer
 * that is not a Composer, or content that is not an Integer, throws ClassCastException.
 */
package app.sales;

/**
 * Runs one of the composable bodies held by the sale detail, stock and sync status
 * screens' composable singletons, chosen by {@link #index}.
 */
public final class SingletonContentDispatcherB implements kotlin.jvm.functions.Function2 {

    /**
     * Set once in the constructor. It alone decides which body runs.
     */
    public final int index;

    public SingletonContentDispatcherB(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Object composer, Object content) {
        // Unlike the three-argument dispatchers, no scope is cast here, so any index can be run
        // from plain composable content.
        switch (index) {
            // Indexes 0 to 9 are the sale detail range, called with no receiver scope.
            case 0:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$SaleDetailScreenKt.A(
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content
                );
            case 1:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$SaleDetailScreenKt.a(
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content
                );
            case 2:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$SaleDetailScreenKt.M(
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content
                );
            case 3:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$SaleDetailScreenKt.e0(
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content
                );
            case 4:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$SaleDetailScreenKt.b0(
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content
                );
            // The callee letters in this range do not follow index order, so look a body up by its
            // case number, not by its name.
            case 5:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$SaleDetailScreenKt.H(
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content
                );
            case 6:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$SaleDetailScreenKt.N(
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content
                );
            case 7:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$SaleDetailScreenKt.D(
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content
                );
            case 8:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$SaleDetailScreenKt.m(
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content
                );
            // Index 9 is the last sale detail case. The next index changes to the stock screen's
            // singleton class.
            case 9:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$SaleDetailScreenKt.b(
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content
                );
            // Index 10 opens the stock screen range, which runs to 22. As before, letter order and
            // index order do not match.
            case 10:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$StockScreenKt.p(
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content
                );
            case 11:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$StockScreenKt.m(
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content
                );
            case 12:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$StockScreenKt.b(
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content
                );
            case 13:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$StockScreenKt.k(
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content
                );
            case 14:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$StockScreenKt.f(
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content
                );
            case 15:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$StockScreenKt.n(
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content
                );
            // Indexes 16 to 22 still belong to the stock screen range.
            case 16:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$StockScreenKt.d(
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content
                );
            case 17:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$StockScreenKt.a(
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content
                );
            case 18:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$StockScreenKt.h(
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content
                );
            case 19:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$StockScreenKt.g(
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content
                );
            case 20:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$StockScreenKt.i(
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content
                );
            case 21:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$StockScreenKt.e(
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content
                );
            // Index 22 is the last stock screen case.
            case 22:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$StockScreenKt.o(
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content
                );
            // Index 23 opens the sync status range. It is the only range that also owns the
            // default branch.
            case 23:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$SyncStatusScreenKt.syncStatusTitleContent(
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content
                );
            case 24:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$SyncStatusScreenKt.backIconContent(
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content
                );
            case 25:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$SyncStatusScreenKt.inventoryIconContent(
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content
                );
            // pendingRow1Content, pendingRow2Content and pendingRow3Content sit at 26, 27 and the
            // default branch, with inventoryAltIconContent at 28 between them.
            case 26:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$SyncStatusScreenKt.pendingRow1Content(
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content
                );
            case 27:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$SyncStatusScreenKt.pendingRow2Content(
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content
                );
            case 28:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$SyncStatusScreenKt.inventoryAltIconContent(
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content
                );
            // Index 29 and any other value, negatives included, end here, so pendingRow3Content is
            // also the fallback for an index outside 0 to 28.
            default:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$SyncStatusScreenKt.pendingRow3Content(
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content
                );
        }
    }
}
