/*
 * Routes one Function2 implementation to one of eleven snackbar composables, chosen by the variant
 * fixed at construction. Each receives the captured SnackbarData together with the composer and
 * change flags passed in by Compose.
 */
package app.navigation;

import androidx.compose.material3.SnackbarData;
import androidx.compose.runtime.Composer;

import com.solsavia.aizahboutiquekmm.ComposableSingletons$AppKt;
import com.solsavia.aizahboutiquekmm.presentation.auth.ComposableSingletons$AuthNavGraphKt;
import com.solsavia.aizahboutiquekmm.presentation.products.screens.ComposableSingletons$ProductFormScreenAndroidKt;
import com.solsavia.aizahboutiquekmm.presentation.products.screens.ComposableSingletons$ProductFormScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$DeletedCustomersScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$DeletedSalesScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$SaleDetailScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$StockScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$SyncStatusScreenKt;

public final class SnackbarComposableLambda implements kotlin.jvm.functions.Function2 {

    /**
     * Values 0 through 9 select a specific screen's composable; every other value, negatives
     * included, selects the sync status one in the default branch.
     */
    public final int variant;
    /**
     * Captured once, so an instance always renders the same snackbar message.
     */
    public final SnackbarData snackbarData;

    public SnackbarComposableLambda(SnackbarData snackbarData, int variant) {
        this.snackbarData = snackbarData;
        this.variant = variant;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object composerParam, java.lang.Object changedParam) {

        var composer = (Composer) composerParam;
        // A null or non-Integer change-flag argument fails here with NullPointerException or
        // ClassCastException before any branch runs.
        var intValue = ((Integer) changedParam).intValue();
        return switch (this.variant) {
            case 0 -> ComposableSingletons$AppKt.appSnackbar(snackbarData, composer, intValue);
            case 1 -> ComposableSingletons$AuthNavGraphKt.snackbarText(snackbarData, composer, intValue);
            case 2 -> ComposableSingletons$ProductFormScreenAndroidKt.buildSnackbarMessage(snackbarData, composer, intValue);
            case 3 -> ComposableSingletons$ProductFormScreenKt.productFormSnackbar(snackbarData, composer, intValue);
            case 4 -> ComposableSingletons$DeletedCustomersScreenKt.deletedCustomersSnackbar(snackbarData, composer, intValue);
            case 5 -> ComposableSingletons$DeletedSalesScreenKt.deletedSalesSnackbar(snackbarData, composer, intValue);
            // Variants 6, 7 and 8 all target the sale detail screen but call three distinct
            // functions, so their numbers are not interchangeable.
            case 6 -> ComposableSingletons$SaleDetailScreenKt.saleDetailSnackbarX(snackbarData, composer, intValue);
            case 7 -> ComposableSingletons$SaleDetailScreenKt.saleDetailSnackbarB(snackbarData, composer, intValue);
            case 8 -> ComposableSingletons$SaleDetailScreenKt.saleDetailSnackbarJ(snackbarData, composer, intValue);
            case 9 -> ComposableSingletons$StockScreenKt.stockSnackbar(snackbarData, composer, intValue);
            // Also receives out-of-range values, so an unknown variant still renders instead of
            // failing.
            default -> ComposableSingletons$SyncStatusScreenKt.snackbarMessageContent(snackbarData, composer, intValue);
        };
    }
}
