/*
 * Routes a stored index to one of thirty fixed composable contents from the new-sale,
 * printable-tags, quick-sale and reports screens, each exposed as a Function3 of a scope, a
 * Composer and a changed int. invoke unboxes the changed value and casts the composer once. The
 * switch then casts the scope to the type the target expects: RowScope for button contents,
 * LazyItemScope for list items and SnackbarData for case 3. Whatever the target returns is passed
 * back as is. The index must match the scope type the caller supplies, or the cast throws.
 */
package app.sales;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.SnackbarData;
import androidx.compose.runtime.Composer;

import androidx.compose.foundation.layout.RowScope;
import kotlin.jvm.functions.Function3;

import com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$NewSaleScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$PrintableProductTagsScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$QuickSaleScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$ReportsScreenKt;

/**
 * Each instance holds only its index, so two instances with the same index behave identically.
 */
public final class ItemComposableDispatch implements Function3 {
    /**
     * Indices 0 to 28 pick a named case; 29 and any other value, including negatives, fall to the
     * default no-customer-data message.
     */
    public final int index;

    public ItemComposableDispatch(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // Unboxed before the switch, so a null changed value throws for every index, while the
        // scope is cast only inside the chosen branch.
        int intValue = (Integer) changedArg;
        Composer composer = (Composer) composerArg;
        switch (this.index) {
            case 0:
                return ComposableSingletons$NewSaleScreenKt.manualEntryButton((RowScope) scopeArg, composer, intValue);
            case 1:
                return ComposableSingletons$NewSaleScreenKt.cancelOutlinedButton((RowScope) scopeArg, composer, intValue);
            case 2:
                return ComposableSingletons$NewSaleScreenKt.searchButton((RowScope) scopeArg, composer, intValue);
            case 3:
                // This is the only branch whose first argument is SnackbarData rather than a
                // layout scope.
                return ComposableSingletons$NewSaleScreenKt.snackbar((SnackbarData) scopeArg, composer, intValue);
            case 4:
                return ComposableSingletons$NewSaleScreenKt.addToCartButton((RowScope) scopeArg, composer, intValue);
            case 5:
                return ComposableSingletons$NewSaleScreenKt.cancelTextButton((RowScope) scopeArg, composer, intValue);
            case 6:
                // Case 6 is the first list-item content; cases 11, 13, 15, 16, 19, 22, 24, 25, 28
                // and the default also take LazyItemScope.
                return ComposableSingletons$NewSaleScreenKt.itemSpacer((LazyItemScope) scopeArg, composer, intValue);
            // Cases 7 and 8 go to the printable-tags screen, 9 to 14 to quick sale, and 15 onward
            // to reports.
            case 7:
                return ComposableSingletons$PrintableProductTagsScreenKt.generatePdfButtonContent((RowScope) scopeArg, composer, intValue);
            case 8:
                return ComposableSingletons$PrintableProductTagsScreenKt.cancelButtonContent((RowScope) scopeArg, composer, intValue);
            case 9:
                return ComposableSingletons$QuickSaleScreenKt.addButtonIconContent((RowScope) scopeArg, composer, intValue);
            case 10:
                return ComposableSingletons$QuickSaleScreenKt.viewAllButtonContent((RowScope) scopeArg, composer, intValue);
            case 11:
                return ComposableSingletons$QuickSaleScreenKt.spacerItemContent((LazyItemScope) scopeArg, composer, intValue);
            case 12:
                return ComposableSingletons$QuickSaleScreenKt.clearAllButtonContent((RowScope) scopeArg, composer, intValue);
            case 13:
                return ComposableSingletons$QuickSaleScreenKt.spacerItemSpacing((LazyItemScope) scopeArg, composer, intValue);
            case 14:
                return ComposableSingletons$QuickSaleScreenKt.checkoutButtonLambdaContent((RowScope) scopeArg, composer, intValue);
            case 15:
                return ComposableSingletons$ReportsScreenKt.slowMovingLoadingIndicator((LazyItemScope) scopeArg, composer, intValue);
            case 16:
                return ComposableSingletons$ReportsScreenKt.noSlowMovingItemsMessage((LazyItemScope) scopeArg, composer, intValue);
            case 17:
                return ComposableSingletons$ReportsScreenKt.slowMovingPreviousButton((RowScope) scopeArg, composer, intValue);
            case 18:
                return ComposableSingletons$ReportsScreenKt.slowMovingNextButton((RowScope) scopeArg, composer, intValue);
            case 19:
                return ComposableSingletons$ReportsScreenKt.loadingIndicator((LazyItemScope) scopeArg, composer, intValue);
            case 20:
                return ComposableSingletons$ReportsScreenKt.viewAllButton((RowScope) scopeArg, composer, intValue);
            case 21:
                return ComposableSingletons$ReportsScreenKt.viewAllLinkAlt((RowScope) scopeArg, composer, intValue);
            case 22:
                return ComposableSingletons$ReportsScreenKt.noSalesDataMessage((LazyItemScope) scopeArg, composer, intValue);
            case 23:
                return ComposableSingletons$ReportsScreenKt.viewAllLink((RowScope) scopeArg, composer, intValue);
            case 24:
                return ComposableSingletons$ReportsScreenKt.spacer((LazyItemScope) scopeArg, composer, intValue);
            case 25:
                return ComposableSingletons$ReportsScreenKt.salesLoadingIndicator((LazyItemScope) scopeArg, composer, intValue);
            case 26:
                return ComposableSingletons$ReportsScreenKt.previousButton((RowScope) scopeArg, composer, intValue);
            case 27:
                return ComposableSingletons$ReportsScreenKt.nextButton((RowScope) scopeArg, composer, intValue);
            case 28:
                return ComposableSingletons$ReportsScreenKt.customersLoadingIndicator((LazyItemScope) scopeArg, composer, intValue);
            // Reached by index 29 and by any value outside 0 to 28.
            default:
                return ComposableSingletons$ReportsScreenKt.noCustomerDataMessage((LazyItemScope) scopeArg, composer, intValue);
        }
    }
}
