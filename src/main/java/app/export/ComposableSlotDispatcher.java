/*
 * Picks one of thirty scoped composable bodies by an integer fixed at construction, drawing on the
 * export, barcode scanner, image picker, product, sales and customer screens. It runs the chosen
 * body with the receiver, Composer and changed flags passed to invoke. The first argument is a
 * layout scope, an item scope or a SnackbarData, and each case casts it to the one type its target
 * expects. The caller must pair each selector with a matching receiver, because a mismatch only
 * shows up as a ClassCastException when invoke runs.
 */
package app.export;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;

import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.SnackbarData;
import androidx.compose.runtime.Composer;

import com.solsavia.aizahboutiquekmm.presentation.export.ComposableSingletons$ExportDataScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.products.screens.ComposableSingletons$BarcodeScannerScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.products.screens.ComposableSingletons$ImagePickerComponent_androidKt;
import com.solsavia.aizahboutiquekmm.presentation.products.screens.ComposableSingletons$ProductDetailScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.products.screens.ComposableSingletons$ProductFormScreenAndroidKt;
import com.solsavia.aizahboutiquekmm.presentation.products.screens.ComposableSingletons$ProductFormScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.products.screens.ComposableSingletons$ProductListScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$AllSalesScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$CustomerManagementScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$CustomerPurchaseHistoryScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$DeletedCustomersScreenKt;

/* Dispatches to the scoped composable slot selected by value. */
public final class ComposableSlotDispatcher implements Function3 {
    /**
     * Selector that decides both which body runs and which type the first invoke argument is cast
     * to; it is never checked against a range.
     */
    public final int value;

    /**
     * Stores the selector only; no scope or composer is captured, so the same instance can be
     * invoked repeatedly with different arguments.
     */
    public ComposableSlotDispatcher(int value) {
        this.value = value;
    }

    /**
     * Arguments arrive as receiver, Composer, then a boxed Integer of changed flags; the casts
     * happen inside each case, so only the selected case's casts can fail.
     */
    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        // Switches on the field directly; e.g. value 16 casts the receiver to SnackbarData for the
        // Android product form snackbar, while 18 casts it to RowScope for the form's category
        // body.
        switch (this.value) {
            // Cases 0, 1, 2, 4, 24, 25 and 27 expect an LazyItemScope scope; 3, 12 and 26 a ColumnScope; 16, 17 and
            // 28 a SnackbarData; all others a RowScope.
            case 0:
                // Passing a RowScope here, for example, throws ClassCastException before
                // chooseExportHeaderContent runs.
                return ComposableSingletons$ExportDataScreenKt.chooseExportHeaderContent((LazyItemScope) scope,
                        (Composer) composerArg, (Integer) changedArg);
            case 1:
                return ComposableSingletons$ExportDataScreenKt.exportDescriptionContent((LazyItemScope) scope,
                        (Composer) composerArg, (Integer) changedArg);
            case 2:
                return ComposableSingletons$ExportDataScreenKt.dividerContent((LazyItemScope) scope,
                        (Composer) composerArg, (Integer) changedArg);
            case 3:
                return ComposableSingletons$ExportDataScreenKt.exportingCardContent((ColumnScope) scope, (Composer) composerArg, (Integer) changedArg);
            case 4:
                return ComposableSingletons$ExportDataScreenKt.cardContainerContent((LazyItemScope) scope,
                        (Composer) composerArg, (Integer) changedArg);
            case 5:
                // Cases 5 to 8 come from the barcode scanner and image picker, and all take a RowScope
                // scope.
                return ComposableSingletons$BarcodeScannerScreenKt.buildGrantPermissionButton((RowScope) scope, (Composer) composerArg, (Integer) changedArg);
            case 6:
                return ComposableSingletons$ImagePickerComponent_androidKt.buildPickFromGalleryButton((RowScope) scope, (Composer) composerArg, (Integer) changedArg);
            case 7:
                return ComposableSingletons$ImagePickerComponent_androidKt.buildTakePhotoButton((RowScope) scope, (Composer) composerArg, (Integer) changedArg);
            case 8:
                return ComposableSingletons$ImagePickerComponent_androidKt.buildOkButton((RowScope) scope, (Composer) composerArg, (Integer) changedArg);
            // Cases 9 to 15 are product detail bodies; all take a RowScope except 12, the history
            // body.
            case 9:
                return ComposableSingletons$ProductDetailScreenKt.productShareContent((RowScope) scope, (Composer) composerArg, (Integer) changedArg);
            case 10:
                return ComposableSingletons$ProductDetailScreenKt.productImageContent((RowScope) scope, (Composer) composerArg, (Integer) changedArg);
            case 11:
                return ComposableSingletons$ProductDetailScreenKt.productStockContent((RowScope) scope, (Composer) composerArg, (Integer) changedArg);
            case 12:
                return ComposableSingletons$ProductDetailScreenKt.productHistoryContent((ColumnScope) scope, (Composer) composerArg, (Integer) changedArg);
            case 13:
                return ComposableSingletons$ProductDetailScreenKt.productSkuContent((RowScope) scope, (Composer) composerArg, (Integer) changedArg);
            case 14:
                return ComposableSingletons$ProductDetailScreenKt.productPriceContent((RowScope) scope, (Composer) composerArg, (Integer) changedArg);
            case 15:
                return ComposableSingletons$ProductDetailScreenKt.productBarcodeContent((RowScope) scope, (Composer) composerArg, (Integer) changedArg);
            // Cases 16 and 17 are the two product form snackbars, from ProductFormScreenAndroidKt
            // and ProductFormScreenKt respectively; the SnackbarData stands where a layout scope
            // would be.
            case 16:
                return ComposableSingletons$ProductFormScreenAndroidKt.buildSnackbar((SnackbarData) scope, (Composer) composerArg, (Integer) changedArg);
            case 17:
                return ComposableSingletons$ProductFormScreenKt.formSnackbarContent((SnackbarData) scope, (Composer) composerArg, (Integer) changedArg);
            case 18:
                return ComposableSingletons$ProductFormScreenKt.formCategoryContent((RowScope) scope, (Composer) composerArg, (Integer) changedArg);
            case 19:
                return ComposableSingletons$ProductListScreenKt.productListSearchContent((RowScope) scope, (Composer) composerArg, (Integer) changedArg);
            case 20:
                return ComposableSingletons$ProductListScreenKt.productListHeaderContent((RowScope) scope, (Composer) composerArg, (Integer) changedArg);
            // Cases 21 to 23 serve the all-sales and customer management screens.
            case 21:
                return ComposableSingletons$AllSalesScreenKt.dateFilterButtonContent((RowScope) scope, (Composer) composerArg, (Integer) changedArg);
            case 22:
                return ComposableSingletons$CustomerManagementScreenKt.cancelButtonContent((RowScope) scope, (Composer) composerArg, (Integer) changedArg);
            case 23:
                return ComposableSingletons$CustomerManagementScreenKt.deleteButtonContent((RowScope) scope, (Composer) composerArg, (Integer) changedArg);
            // Cases 24 to 27 come from the customer purchase history screen; 26 takes a
            // ColumnScope while its neighbours take LazyItemScope.
            case 24:
                return ComposableSingletons$CustomerPurchaseHistoryScreenKt.createOverviewHeader((LazyItemScope) scope,
                        (Composer) composerArg, (Integer) changedArg);
            case 25:
                return ComposableSingletons$CustomerPurchaseHistoryScreenKt.createMostPurchasedHeader((LazyItemScope) scope,
                        (Composer) composerArg, (Integer) changedArg);
            case 26:
                return ComposableSingletons$CustomerPurchaseHistoryScreenKt.createEmptyStateCard((ColumnScope) scope, (Composer) composerArg, (Integer) changedArg);
            case 27:
                return ComposableSingletons$CustomerPurchaseHistoryScreenKt.createSummaryCard((LazyItemScope) scope,
                        (Composer) composerArg, (Integer) changedArg);
            // The deleted customers screen supplies both this SnackbarData case and the RowScope
            // default body.
            case 28:
                return ComposableSingletons$DeletedCustomersScreenKt.deletedCustomerSnackbarContent((SnackbarData) scope, (Composer) composerArg, (Integer) changedArg);
            // Every value not matched above, including negatives, lands here and must be paired
            // with a RowScope scope.
            default:
                // For example, selectors 29 and -5 both end here and render
                // deletedCustomerRowContent.
                return ComposableSingletons$DeletedCustomersScreenKt.deletedCustomerRowContent((RowScope) scope, (Composer) composerArg, (Integer) changedArg);
        }
    }
}
