/*
 * Passes three captured MutableState values, the composer and the caller's flags to one of two
 * composables: index 0 draws the deleted-sales cancel-restore button and any other index draws
 * configuration dialog content.
 */
package app.sales;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.presentation.screens.DeletedSalesScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.settings.ConfigurationScreenKt;

public final class DeletedSalesLambda implements kotlin.jvm.functions.Function2 {
    public final int switching_field;
    public final MutableState queryState;
    public final MutableState selectedState;
    public final MutableState salesState;

    public DeletedSalesLambda(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int i) {
        this.switching_field = i;
        this.queryState = mutableState;
        this.selectedState = mutableState2;
        this.salesState = mutableState3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both targets get the three states in the same positions, so swapping the constructor's
        // state arguments changes what each target reads.
        MutableState mutableState = this.queryState;
        MutableState mutableState2 = this.selectedState;
        MutableState mutableState3 = this.salesState;
        switch (this.switching_field) {
            case 0:
                // Unboxing the second argument throws NullPointerException when it is null.
                return DeletedSalesScreenKt.CancelRestoreButton(mutableState, mutableState2, mutableState3, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ConfigurationScreenKt.configurationDialogContent(mutableState, mutableState2, mutableState3, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
