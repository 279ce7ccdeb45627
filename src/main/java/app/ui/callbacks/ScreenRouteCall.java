/*
 * Routes a two-argument composable call to one of thirty small content functions across nineteen
 * screens and components, chosen by the variant fixed at construction. Each target receives the
 * single captured MutableState, the Composer cast from the first argument and the changed value
 * unboxed from the second. Its return value is passed back as is. The state is handed on raw, so
 * nothing here checks the type it holds.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.presentation.auth.GoogleAuthScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.auth.UserProfileScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.backup.BackupManagementScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.backup.CloudBackupScreenAndroidKt;
import com.solsavia.aizahboutiquekmm.presentation.backup.ScheduleBackupScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.components.CustomerFormBottomSheetKt;
import com.solsavia.aizahboutiquekmm.presentation.components.DiscountInputDialogKt;
import com.solsavia.aizahboutiquekmm.presentation.export.ExportDataScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.products.screens.ImagePickerComponent_androidKt;
import com.solsavia.aizahboutiquekmm.presentation.products.screens.ProductDetailScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.products.screens.ProductFormScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.products.screens.ProductListScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.CustomerManagementScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.CustomerSelectionScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.DeletedSalesScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.LeadsScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.NewSaleScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.QuickSaleScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.SaleDetailScreenKt;

// Shared composable callback over a single state; variant selects the content rendered.
public final class ScreenRouteCall implements kotlin.jvm.functions.Function2 {
    /**
     * Values 0 to 28 pick one function each; 29 and every other value, negatives included, fall to
     * the sale detail content in default.
     */
    public final int variant;
    /**
     * Shared by whichever target runs; this class only passes it on and never reads or writes it.
     */
    public final MutableState state;

    /**
     * Takes state first and variant second, the reverse of the field declaration order.
     */
    public ScreenRouteCall(MutableState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    /**
     * Casts happen inside the chosen case, so a wrong composer type or a null or non-Integer
     * changed throws only when that case runs, before the target is entered.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                return GoogleAuthScreenKt.renderCancelButton(this.state, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                // Indices 1 to 4 are the four user profile edit sheet parts, all driven by the
                // same state.
                return UserProfileScreenKt.editProfileSheetContent(this.state, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                return UserProfileScreenKt.editProfileSheetAction(this.state, (Composer) composer, ((Integer) changed).intValue());
            case 3:
                return UserProfileScreenKt.composeEditSheetFifth(this.state, (Composer) composer, ((Integer) changed).intValue());
            case 4:
                return UserProfileScreenKt.composeEditSheetSixth(this.state, (Composer) composer, ((Integer) changed).intValue());
            case 5:
                // Indices 5 to 8 cover the backup screens: two outlined buttons, a cloud backup
                // icon content and the schedule snackbar.
                return BackupManagementScreenKt.renderBackupItemOutlinedButton(this.state, (Composer) composer, ((Integer) changed).intValue());
            case 6:
                return BackupManagementScreenKt.renderLastBackupOutlinedButton(this.state, (Composer) composer, ((Integer) changed).intValue());
            case 7:
                return CloudBackupScreenAndroidKt.createBackupButtonIconContent(this.state, (Composer) composer, ((Integer) changed).intValue());
            case 8:
                return ScheduleBackupScreenKt.ScheduleSnackbar(this.state, (Composer) composer, ((Integer) changed).intValue());
            case 9:
                return CustomerFormBottomSheetKt.renderStateText(this.state, (Composer) composer, ((Integer) changed).intValue());
            case 10:
                return DiscountInputDialogKt.discountInputLabel(this.state, (Composer) composer, ((Integer) changed).intValue());
            case 11:
                return ExportDataScreenKt.dialogConfirmButton(this.state, (Composer) composer, ((Integer) changed).intValue());
            case 12:
                // Indices 12 and 13 are two parts of the image picker, and 15 to 17 three parts of
                // the product form.
                return ImagePickerComponent_androidKt.dismissButton(this.state, (Composer) composer, ((Integer) changed).intValue());
            case 13:
                return ImagePickerComponent_androidKt.dialogText(this.state, (Composer) composer, ((Integer) changed).intValue());
            case 14:
                return ProductDetailScreenKt.snackbarContent(this.state, (Composer) composer, ((Integer) changed).intValue());
            case 15:
                return ProductFormScreenKt.primaryDropdownTrailingIcon(this.state, (Composer) composer, ((Integer) changed).intValue());
            case 16:
                return ProductFormScreenKt.secondaryDropdownTrailingIcon(this.state, (Composer) composer, ((Integer) changed).intValue());
            case 17:
                return ProductFormScreenKt.showAlertConfirmButton(this.state, (Composer) composer, ((Integer) changed).intValue());
            case 18:
                return ProductListScreenKt.dialogCancelButton(this.state, (Composer) composer, ((Integer) changed).intValue());
            case 19:
                // Indices 19 and 20 are add customer buttons from two different screens; swapping
                // them changes which screen's button appears.
                return CustomerManagementScreenKt.addCustomerFab(this.state, (Composer) composer, ((Integer) changed).intValue());
            case 20:
                return CustomerSelectionScreenKt.AddCustomerFab(this.state, (Composer) composer, ((Integer) changed).intValue());
            case 21:
                return DeletedSalesScreenKt.MissingCustomerMessage(this.state, (Composer) composer, ((Integer) changed).intValue());
            case 22:
                return LeadsScreenKt.characterCountLabel(this.state, (Composer) composer, ((Integer) changed).intValue());
            case 23:
                // Indices 23 and 24 both come from the new sale screen: an error dialog and a
                // checkout step.
                return NewSaleScreenKt.saleErrorDialog(this.state, (Composer) composer, ((Integer) changed).intValue());
            case 24:
                return NewSaleScreenKt.checkoutStep(this.state, (Composer) composer, ((Integer) changed).intValue());
            case 25:
                // Indices 25 to 28 all come from the quick sale screen.
                return QuickSaleScreenKt.cameraFacingIconLabel(this.state, (Composer) composer, ((Integer) changed).intValue());
            case 26:
                return QuickSaleScreenKt.cameraSwitchIcon(this.state, (Composer) composer, ((Integer) changed).intValue());
            case 27:
                return QuickSaleScreenKt.keyboardToggleIcon(this.state, (Composer) composer, ((Integer) changed).intValue());
            case 28:
                return QuickSaleScreenKt.manualEntryErrorText(this.state, (Composer) composer, ((Integer) changed).intValue());
            default:
                // Also reached by any index above 28 or below 0, so an out-of-range variant
                // renders this content instead of failing.
                return SaleDetailScreenKt.saleDetailStateContent(this.state, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
