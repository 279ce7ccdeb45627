/*
 * Dispatches a scoped composable call to one of nineteen content functions spread over seven
 * screens, chosen by the index fixed at construction. Every target receives the same two captured
 * MutableStates, the scope cast to its receiver type, the Composer and the unboxed changed value.
 * Whatever the target returns is handed back unchanged. Export data and sync status each own six
 * functions, indices 2 to 7 and 13 onward.
 */
package app.ui.callbacks;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.presentation.auth.GoogleAuthScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.backup.CloudBackupScreenAndroidKt;
import com.solsavia.aizahboutiquekmm.presentation.export.ExportDataScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.products.screens.ProductDetailScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.QuickSaleScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.SaleDetailScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.SyncStatusScreenKt;

// Shared scoped composable callback; screenIndex selects which screen content is rendered.
public final class ScreenInvoker implements kotlin.jvm.functions.Function3 {
    /**
     * Fixed for the object's life; values 0 to 17 pick a specific function, and anything else,
     * negatives included, falls to the last sync status item.
     */
    public final int screenIndex;
    /**
     * Passed as the first argument to every target; this class never reads or writes it.
     */
    public final MutableState firstState;
    /**
     * Passed as the second argument to every target, likewise untouched here.
     */
    public final MutableState secondState;

    public ScreenInvoker(int screenIndex, MutableState firstState, MutableState secondState) {
        this.screenIndex = screenIndex;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    /**
     * Each cast happens inside its own case, so the scope type is checked only for the function
     * actually chosen.
     */
    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // Cases are positional, so renumbering one changes what every caller using that index
        // renders. scope is cast to the receiver type the chosen function expects (RowScope, ColumnScope or
        // LazyItemScope). Pairing an index with a scope of another type throws ClassCastException. changed
        // must be a non-null Integer, or unboxing throws.
        switch (this.screenIndex) {
            case 0:
                // The target's return value goes straight back to the caller of invoke.
                return GoogleAuthScreenKt.renderSignInButtonContent(this.firstState, this.secondState, (RowScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return CloudBackupScreenAndroidKt.cloudBackupColumnContent(this.firstState, this.secondState, (ColumnScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                // Indices 2 to 7 render the export data items first through sixth, in that order.
                return ExportDataScreenKt.exportDataFirstItem(this.firstState, this.secondState, (LazyItemScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 3:
                return ExportDataScreenKt.exportDataSecondItem(this.firstState, this.secondState, (LazyItemScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 4:
                return ExportDataScreenKt.exportDataThirdItem(this.firstState, this.secondState, (LazyItemScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 5:
                return ExportDataScreenKt.exportDataFourthItem(this.firstState, this.secondState, (LazyItemScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 6:
                return ExportDataScreenKt.exportDataFifthItem(this.firstState, this.secondState, (LazyItemScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 7:
                return ExportDataScreenKt.exportDataSixthItem(this.firstState, this.secondState, (LazyItemScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 8:
                // Index 8 is the only product detail entry.
                return ProductDetailScreenKt.productDetailColumnContent(this.firstState, this.secondState, (ColumnScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 9:
                // Cases 0, 9 and 12 take a RowScope scope. Cases 1, 8 and 11 take ColumnScope, and all
                // remaining cases take LazyItemScope.
                return QuickSaleScreenKt.quickSaleRowContent(this.firstState, this.secondState, (RowScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 10:
                return SaleDetailScreenKt.saleDetailItemContent(this.firstState, this.secondState, (LazyItemScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 11:
                return SaleDetailScreenKt.saleDetailColumnContent(this.firstState, this.secondState, (ColumnScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 12:
                return SaleDetailScreenKt.saleDetailRowContent(this.firstState, this.secondState, (RowScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 13:
                // Indices 13 to 17 render sync status items one to five; the sixth has no case of
                // its own and is reached through default.
                return SyncStatusScreenKt.syncStatusFirstItem(this.firstState, this.secondState, (LazyItemScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 14:
                return SyncStatusScreenKt.syncStatusSecondItem(this.firstState, this.secondState, (LazyItemScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 15:
                return SyncStatusScreenKt.syncStatusThirdItem(this.firstState, this.secondState, (LazyItemScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 16:
                return SyncStatusScreenKt.syncStatusFourthItem(this.firstState, this.secondState, (LazyItemScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 17:
                return SyncStatusScreenKt.syncStatusFifthItem(this.firstState, this.secondState, (LazyItemScope) scope, (Composer) composer, ((Integer) changed).intValue());
            default:
                // Reached by 18 and by any other unlisted index, so a mistyped index renders this
                // item without error as long as the scope is a LazyItemScope.
                return SyncStatusScreenKt.syncStatusSixthItem(this.firstState, this.secondState, (LazyItemScope) scope, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
