/*
 * Adapts six composable content functions, each driven by one boolean flag, to the three-argument
 * function interface. The constructor fixes which function runs, and invoke casts the receiver
 * scope and composer, unboxes the changed-flags Integer and forwards them together with the flag.
 */
package app.ui.callbacks;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;

import androidx.compose.runtime.Composer;

import com.solsavia.aizahboutiquekmm.presentation.auth.GoogleAuthScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.auth.RegisterScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.backup.CloudBackupScreenAndroidKt;
import com.solsavia.aizahboutiquekmm.presentation.components.CustomerFormBottomSheetKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.NewSaleScreenKt;

import kotlin.jvm.functions.Function3;

/**
 * Composable content lambdas that capture a single boolean flag.
 */
public final class FlaggedScreenContent implements Function3 {
    /**
     * Values 0 to 4 each pick one function. Any other value, negative ones included, falls to the
     * sale-completion content.
     */
    public final int variant;

    public final boolean flag;

    public FlaggedScreenContent(boolean z, int i) {
        variant = i;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Only variant 0 takes a ColumnScope receiver and the rest take RowScope, so a receiver of
        // the wrong type throws ClassCastException. A null third argument throws
        // NullPointerException when unboxed.
        switch (variant) {
            case 0:
                return GoogleAuthScreenKt.statusCardContent(this.flag, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return RegisterScreenKt.registerButtonContent(this.flag, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                return CloudBackupScreenAndroidKt.backupButtonContent(this.flag, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 3:
                return CloudBackupScreenAndroidKt.restoreButtonContent(this.flag, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 4:
                return CustomerFormBottomSheetKt.saveButtonContent(this.flag, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return NewSaleScreenKt.completeSaleButtonContent(this.flag, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
