/*
 * Picks one of thirty parameterless composable contents from the quick-sale, reports and
 * sale-detail screens by a stored index and runs it as a Function2 of a Composer and a changed
 * int. invoke unboxes the changed value, casts the composer, stores the chosen target's return in
 * result and returns it after the switch. Indices 0 to 4 reach quick-sale content, 5 to 12 reports
 * content, and 13 onward sale-detail content.
 */
package app.sales;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$QuickSaleScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$ReportsScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$SaleDetailScreenKt;

public final class SaleDetailComposableDispatch implements Function2 {
    /**
     * Index 29 and any value outside 0 to 28 fall to saleDetailContentDefault.
     */
    public final int index;

    public SaleDetailComposableDispatch(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Every branch assigns result before its break, so the return after the switch always has
        // a value.
        Object result;
        // Case 1 and the default pass their result through value first; this does not change what
        // is returned.
        Object value;
        // Unboxing happens before the switch, so a null changed value throws for every index.
        int intValue = (Integer) changedArg;
        Composer composer = (Composer) composerArg;
        switch (this.index) {
            case 0:
                result = ComposableSingletons$QuickSaleScreenKt.increaseIconContent(composer, intValue);
                break;
            case 1:
                value = ComposableSingletons$QuickSaleScreenKt.backIconContent(composer, intValue);
                result = value;
                break;
            case 2:
                result = ComposableSingletons$QuickSaleScreenKt.scanningTextContent(composer, intValue);
                break;
            case 3:
                result = ComposableSingletons$QuickSaleScreenKt.enterSkuTextContent(composer, intValue);
                break;
            case 4:
                result = ComposableSingletons$QuickSaleScreenKt.qrCodeIconContent(composer, intValue);
                break;
            // Reports content starts here at index 5 and runs through 12.
            case 5:
                result = ComposableSingletons$ReportsScreenKt.salesReportsHeader(composer, intValue);
                break;
            case 6:
                result = ComposableSingletons$ReportsScreenKt.slowMovingItemsTitle(composer, intValue);
                break;
            case 7:
                result = ComposableSingletons$ReportsScreenKt.backIcon(composer, intValue);
                break;
            case 8:
                result = ComposableSingletons$ReportsScreenKt.slowMovingBackIcon(composer, intValue);
                break;
            case 9:
                result = ComposableSingletons$ReportsScreenKt.topSellingProductsTitle(composer, intValue);
                break;
            case 10:
                result = ComposableSingletons$ReportsScreenKt.topBarBackIcon(composer, intValue);
                break;
            case 11:
                result = ComposableSingletons$ReportsScreenKt.topCustomersTitle(composer, intValue);
                break;
            case 12:
                result = ComposableSingletons$ReportsScreenKt.detailBackIcon(composer, intValue);
                break;
            // From 13 on, each index n calls the sale-detail content whose name ends in n, up to
            // 28.
            case 13:
                result = ComposableSingletons$SaleDetailScreenKt.saleDetailContent13(composer, intValue);
                break;
            case 14:
                result = ComposableSingletons$SaleDetailScreenKt.saleDetailContent14(composer, intValue);
                break;
            case 15:
                result = ComposableSingletons$SaleDetailScreenKt.saleDetailContent15(composer, intValue);
                break;
            case 16:
                result = ComposableSingletons$SaleDetailScreenKt.saleDetailContent16(composer, intValue);
                break;
            case 17:
                result = ComposableSingletons$SaleDetailScreenKt.saleDetailContent17(composer, intValue);
                break;
            case 18:
                result = ComposableSingletons$SaleDetailScreenKt.saleDetailContent18(composer, intValue);
                break;
            case 19:
                result = ComposableSingletons$SaleDetailScreenKt.saleDetailContent19(composer, intValue);
                break;
            case 20:
                result = ComposableSingletons$SaleDetailScreenKt.saleDetailContent20(composer, intValue);
                break;
            case 21:
                result = ComposableSingletons$SaleDetailScreenKt.saleDetailContent21(composer, intValue);
                break;
            case 22:
                result = ComposableSingletons$SaleDetailScreenKt.saleDetailContent22(composer, intValue);
                break;
            case 23:
                result = ComposableSingletons$SaleDetailScreenKt.saleDetailContent23(composer, intValue);
                break;
            case 24:
                result = ComposableSingletons$SaleDetailScreenKt.saleDetailContent24(composer, intValue);
                break;
            case 25:
                result = ComposableSingletons$SaleDetailScreenKt.saleDetailContent25(composer, intValue);
                break;
            case 26:
                result = ComposableSingletons$SaleDetailScreenKt.saleDetailContent26(composer, intValue);
                break;
            case 27:
                result = ComposableSingletons$SaleDetailScreenKt.saleDetailContent27(composer, intValue);
                break;
            case 28:
                result = ComposableSingletons$SaleDetailScreenKt.saleDetailContent28(composer, intValue);
                break;
            // Index 29 and any out-of-range index, such as -1 or 30, land here.
            default:
                value = ComposableSingletons$SaleDetailScreenKt.saleDetailContentDefault(composer, intValue);
                result = value;
                break;
        }
        return result;
    }
}
