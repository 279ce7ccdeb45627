/*
 * Picks one composable function to run from an integer index fixed at construction, and forwards
 * the single stored no-argument callback to it together with the composer and change flags the
 * caller supplies. The constructor stores the index and callback in final fields. Each later
 * invoke call reads them, casts its two untyped arguments and hands everything to the matching
 * function, returning that function's result unchanged. Indices 0 to 28 each map to their own
 * function, and every other value falls through to one shared default.
 */
package app.navigation;

import androidx.compose.runtime.Composer;

import com.solsavia.aizahboutiquekmm.AmountCodeDecoderScreenKt;
import com.solsavia.aizahboutiquekmm.CipherConfigScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.auth.GoogleAuthScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.auth.LegalDocumentScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.backup.BackupManagementScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.backup.CloudBackupScreenAndroidKt;
import com.solsavia.aizahboutiquekmm.presentation.backup.ScheduleBackupScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.export.ExportDataScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.products.screens.ProductDetailScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.products.screens.ProductFormScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.products.screens.ProductListScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.AllSalesScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.CustomerManagementScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.CustomerPurchaseHistoryScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.CustomerSelectionScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.LeadsScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.ManualSaleComponentsKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.ModernSalesScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.NewSaleScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.PrintableProductTagsScreenKt;

import kotlin.jvm.functions.Function2;

/**
 * Dispatches to one of many composable bodies across the screens, chosen by
 * {@code screenIndex}, passing the held callback along with the composer and
 * change flags.
 */
public final class ScreenContentRouter implements Function2 {

    /**
     * Final, so a given router always renders the same function for its whole lifetime; showing a
     * different body needs a new instance.
     */
    public final int screenIndex;
    /**
     * Passed unchanged as the first argument to whichever function the index selects; the router
     * itself never invokes it.
     */
    public final kotlin.jvm.functions.Function0 content;

    /**
     * Constructs a new composable content router.
     *
     * @param screenIndex selects which body is dispatched to
     * @param content     the callback forwarded to the selected body
     */
    public ScreenContentRouter(int screenIndex, kotlin.jvm.functions.Function0 content) {
        // No range check is made here, so any int is accepted; out-of-range values are only
        // handled by the default branch in invoke.
        this.screenIndex = screenIndex;
        this.content = content;
    }

    /**
     * Runs the selected composable body.
     *
     * @param composer1 the active composer
     * @param changed1  the change flags
     * @return the result of the selected body
     */
    @Override
    public final Object invoke(Object composer1, Object changed1) {
        int index = this.screenIndex;
        // The caller must pass a Composer; any other object fails this cast with
        // ClassCastException before any body runs.
        Composer composer = (Composer) composer1;
        // Unboxed from Integer: a null argument throws NullPointerException and a non-Integer
        // throws ClassCastException, again before dispatch.
        int changed = (Integer) changed1;
        // Every case forwards the same three values (callback, composer, flags) in the same order,
        // so the branches differ only in which function is called; for example, an index of 25
        // returns the result of modernSalesActionButton(content, composer, changed).
        switch (index) {
            // Cases are listed from highest to lowest, but the order has no effect on which branch
            // runs because each case returns immediately.
            case 28:
                return PrintableProductTagsScreenKt.renderPdfDialogConfirmButton(this.content, composer, changed);
            case 27:
                return PrintableProductTagsScreenKt.printableTagsBackButton(this.content, composer, changed);
            case 26:
                return NewSaleScreenKt.ocrProductDialog(this.content, composer, changed);
            case 25:
                return ModernSalesScreenKt.modernSalesActionButton(this.content, composer, changed);
            case 24:
                return ManualSaleComponentsKt.manualSaleActionButton(this.content, composer, changed);
            case 23:
                return LeadsScreenKt.leadsDismissButton(this.content, composer, changed);
            case 22:
                return LeadsScreenKt.leadsConfirmButton(this.content, composer, changed);
            case 21:
                return LeadsScreenKt.leadsActionButton(this.content, composer, changed);
            case 20:
                return LeadsScreenKt.leadsBackButton(this.content, composer, changed);
            case 19:
                return CustomerSelectionScreenKt.customerSelectionBackButton(this.content, composer, changed);
            case 18:
                return CustomerPurchaseHistoryScreenKt.purchaseHistoryActionButton(this.content, composer, changed);
            case 17:
                return CustomerPurchaseHistoryScreenKt.purchaseHistoryBackButton(this.content, composer, changed);
            case 16:
                return CustomerManagementScreenKt.customerManagementActionButton(this.content, composer, changed);
            case 15:
                return AllSalesScreenKt.allSalesBackButton(this.content, composer, changed);
            case 14:
                return ProductListScreenKt.productListActionButton(this.content, composer, changed);
            case 13:
                return ProductFormScreenKt.productFormBackButton(this.content, composer, changed);
            case 12:
                return ProductDetailScreenKt.productDetailConfirmButton(this.content, composer, changed);
            case 11:
                return ProductDetailScreenKt.productDetailBackButton(this.content, composer, changed);
            case 10:
                return ExportDataScreenKt.exportDataConfirmButton(this.content, composer, changed);
            case 9:
                return ExportDataScreenKt.exportDataBackButton(this.content, composer, changed);
            case 8:
                return ScheduleBackupScreenKt.scheduleBackupConfirmButton(this.content, composer, changed);
            case 7:
                return ScheduleBackupScreenKt.scheduleBackupBackButton(this.content, composer, changed);
            case 6:
                return CloudBackupScreenAndroidKt.cloudBackupBackButton(this.content, composer, changed);
            case 5:
                return BackupManagementScreenKt.backupManagementBackButton(this.content, composer, changed);
            case 4:
                return LegalDocumentScreenKt.legalDocumentBackButton(this.content, composer, changed);
            case 3:
                return GoogleAuthScreenKt.googleSignInButtonContent(this.content, composer, changed);
            case 2:
                return CipherConfigScreenKt.cipherConfigConfirmButton(this.content, composer, changed);
            case 1:
                return CipherConfigScreenKt.cipherConfigBackButton(this.content, composer, changed);
            // Index 0 is a case of its own, so a zero index selects codeDecoderContent and not the
            // default branch.
            case 0:
                return AmountCodeDecoderScreenKt.codeDecoderContent(this.content, composer, changed);
            // Reached by any index outside 0 to 28, such as 29 or -1, so an out-of-range index
            // still renders renderPdfDialogDismissButton instead of failing.
            default:
                return PrintableProductTagsScreenKt.renderPdfDialogDismissButton(this.content, composer, changed);
        }
    }
}
