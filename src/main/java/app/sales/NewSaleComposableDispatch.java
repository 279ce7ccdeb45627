/*
 * Maps a stored index to one of thirty parameterless composable contents from the new-sale,
 * printable-tags and quick-sale screens, each exposed as a Function2 of a Composer and a changed
 * int. invoke unboxes the changed value and casts the composer before the switch. It then forwards
 * both to the chosen target and returns that target's result unchanged. Indices 0 to 21 reach
 * new-sale content, 22 to 26 printable-tags content and 27 onward quick-sale content.
 */
package app.sales;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$NewSaleScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$PrintableProductTagsScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$QuickSaleScreenKt;

/**
 * Takes no scope argument, unlike ItemComposableDispatch, because every target here accepts only
 * the composer and the changed value.
 */
public final class NewSaleComposableDispatch implements Function2 {
    /**
     * Fixed at construction; 29 and any value outside 0 to 28 select the default decrease icon.
     */
    public final int index;

    public NewSaleComposableDispatch(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A null or non-Integer changed value throws here, before any branch runs.
        int intValue = (Integer) changedArg;
        Composer composer = (Composer) composerArg;
        switch (this.index) {
            case 0:
                return ComposableSingletons$NewSaleScreenKt.closeIconAlt(composer, intValue);
            case 1:
                return ComposableSingletons$NewSaleScreenKt.closeIconPanel(composer, intValue);
            case 2:
                return ComposableSingletons$NewSaleScreenKt.closeIconDialog(composer, intValue);
            case 3:
                return ComposableSingletons$NewSaleScreenKt.enterSkuText(composer, intValue);
            case 4:
                return ComposableSingletons$NewSaleScreenKt.checkCircleIcon(composer, intValue);
            case 5:
                return ComposableSingletons$NewSaleScreenKt.productFoundText(composer, intValue);
            case 6:
                return ComposableSingletons$NewSaleScreenKt.decreaseIcon(composer, intValue);
            case 7:
                return ComposableSingletons$NewSaleScreenKt.increaseIcon(composer, intValue);
            case 8:
                return ComposableSingletons$NewSaleScreenKt.addQuickProductText(composer, intValue);
            case 9:
                return ComposableSingletons$NewSaleScreenKt.addToCartIcon(composer, intValue);
            case 10:
                return ComposableSingletons$NewSaleScreenKt.checkCircleIconPadded(composer, intValue);
            case 11:
                return ComposableSingletons$NewSaleScreenKt.searchProductsPlaceholder(composer, intValue);
            case 12:
                return ComposableSingletons$NewSaleScreenKt.searchIcon(composer, intValue);
            case 13:
                return ComposableSingletons$NewSaleScreenKt.clearIcon(composer, intValue);
            case 14:
                return ComposableSingletons$NewSaleScreenKt.scanSkuCameraIcon(composer, intValue);
            case 15:
                return ComposableSingletons$NewSaleScreenKt.allFilterText(composer, intValue);
            case 16:
                return ComposableSingletons$NewSaleScreenKt.resetDateTimeIcon(composer, intValue);
            case 17:
                return ComposableSingletons$NewSaleScreenKt.removeIcon(composer, intValue);
            case 18:
                return ComposableSingletons$NewSaleScreenKt.addIconLabeled(composer, intValue);
            case 19:
                return ComposableSingletons$NewSaleScreenKt.closeIconSheet(composer, intValue);
            case 20:
                return ComposableSingletons$NewSaleScreenKt.cashAmountLabel(composer, intValue);
            case 21:
                return ComposableSingletons$NewSaleScreenKt.upiAmountLabel(composer, intValue);
            // From index 22 the targets move to the printable-tags screen, and from 27 to quick
            // sale.
            case 22:
                return ComposableSingletons$PrintableProductTagsScreenKt.printableTagsTitleContent(composer, intValue);
            case 23:
                return ComposableSingletons$PrintableProductTagsScreenKt.backIconContent(composer, intValue);
            case 24:
                return ComposableSingletons$PrintableProductTagsScreenKt.printSelectedIconContent(composer, intValue);
            case 25:
                return ComposableSingletons$PrintableProductTagsScreenKt.searchPlaceholderContent(composer, intValue);
            case 26:
                return ComposableSingletons$PrintableProductTagsScreenKt.pdfIconContent(composer, intValue);
            case 27:
                return ComposableSingletons$QuickSaleScreenKt.quickSaleHeaderContent(composer, intValue);
            case 28:
                return ComposableSingletons$QuickSaleScreenKt.qrScannerBoxContent(composer, intValue);
            // Index 29 and every out-of-range index end here; for example, both 30 and -1 render
            // the quick-sale decrease icon.
            default:
                return ComposableSingletons$QuickSaleScreenKt.decreaseIconContent(composer, intValue);
        }
    }
}
