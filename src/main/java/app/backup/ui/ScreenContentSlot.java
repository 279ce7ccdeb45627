/*
 * Two-argument Compose slot that forwards one captured State to one of eight rendering helpers.
 * Kinds 0 to 2 call backup management helpers, 3 and 4 product form helpers, 5 and 6 product list
 * helpers, and every other kind the new-sale title. Each call gets the composer and the unboxed
 * changed flags, and the helper's result is returned as is.
 */
package app.backup.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.solsavia.aizahboutiquekmm.presentation.backup.BackupManagementScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.products.screens.ProductFormScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.products.screens.ProductListScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.NewSaleScreenKt;

public final class ScreenContentSlot implements kotlin.jvm.functions.Function2 {
    // Selects which slot invoke() renders.
    public final int kind;
    public final State state;
    public ScreenContentSlot(State state, int kind) {
        this.kind = kind;
        this.state = state;
    }
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Unboxing happens before dispatch, so a null changedArg throws for every kind.
        int intValue = ((Integer) changedArg).intValue();
        switch (this.kind) {
            case 0:
                return BackupManagementScreenKt.renderImportButtonIcon(this.state, composer, intValue);
            case 1:
                return BackupManagementScreenKt.renderErrorDialogText(this.state, composer, intValue);
            case 2:
                return BackupManagementScreenKt.renderRestoreErrorText(this.state, composer, intValue);
            case 3:
                return ProductFormScreenKt.showTitleText(this.state, composer, intValue);
            case 4:
                return ProductFormScreenKt.showSkuLabel(this.state, composer, intValue);
            case 5:
                return ProductListScreenKt.topAppBarContent(this.state, composer, intValue);
            case 6:
                return ProductListScreenKt.topAppBarTitle(this.state, composer, intValue);
            // Negative kinds and any value above 6 reach this branch.
            default:
                return NewSaleScreenKt.saleTitle(this.state, composer, intValue);
        }
    }
}
