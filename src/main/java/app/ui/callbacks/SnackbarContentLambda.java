/*
 * Renders the snackbar host of one of eight screens for a given SnackbarHostState, as a Function2
 * taking a Composer and changed flags. screenIndex picks the screen-specific host composable. The
 * state and flags are passed straight through, and that composable's result is returned.
 */
package app.ui.callbacks;

import com.solsavia.aizahboutiquekmm.presentation.auth.AuthNavGraphKt;
import com.solsavia.aizahboutiquekmm.presentation.products.screens.ProductFormScreenAndroidKt;
import com.solsavia.aizahboutiquekmm.presentation.products.screens.ProductFormScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.DeletedSalesScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.NewSaleScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.SaleDetailScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.StockScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.SyncStatusScreenKt;

import kotlin.jvm.functions.Function2;

/**
 * Composable snackbar host content lambda shared by several screens.
 */
public final class SnackbarContentLambda implements Function2 {
    public final androidx.compose.material3.SnackbarHostState snackbarHostState;
    public final int screenIndex; // selects which screen's snackbar host is rendered

    /**
     * Keeps a reference to the host state, so snackbars shown through that same state instance
     * appear in whichever host this lambda renders.
     */
    public SnackbarContentLambda(androidx.compose.material3.SnackbarHostState snackbarHostState, int screenIndex) {
        this.screenIndex = screenIndex;
        this.snackbarHostState = snackbarHostState;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
        // Unlike ScreenLambda3, the caller's flags are forwarded as received. A null flags object
        // throws on unboxing.
        int ch = (Integer) changed;
        switch (screenIndex) {
            case 0:
                return AuthNavGraphKt.snackbarHostContent(snackbarHostState, c, ch);
            case 1:
                return ProductFormScreenAndroidKt.snackbarHostContent(snackbarHostState, c, ch);
            case 2:
                return ProductFormScreenKt.showSnackbarHost(snackbarHostState, c, ch);
            case 3:
                return DeletedSalesScreenKt.SnackbarHost(snackbarHostState, c, ch);
            case 4:
                return NewSaleScreenKt.snackbarHost(snackbarHostState, c, ch);
            case 5:
                return SaleDetailScreenKt.saleDetailSnackbar(snackbarHostState, c, ch);
            case 6:
                return StockScreenKt.snackbarHost(snackbarHostState, c, ch);
            // Any index other than 0–6, including negative ones, renders the sync status host.
            default:
                return SyncStatusScreenKt.syncSnackbarHost(snackbarHostState, c, ch);
        }
    }
}
