/*
 * Stores three captured values and a changed-flags int, so that one Function2 class can call any
 * of twenty-seven composables, chosen by kind. invoke casts first, second and third to the types
 * its branch needs, and the order of slots to parameters differs from branch to branch, so each
 * kind fixes which slot holds what. Kinds 20, 21, 24 and 25 read invoke's second argument as an
 * Integer and return the callee's result; the others ignore it and return Unit.
 */
package app.navigation;

import android.view.View;

import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.material3.ExposedDropdownMenu_androidKt;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.material3.TimePickerDialogKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Density;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;

import com.solsavia.aizahboutiquekmm.CipherConfigScreenKt;
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository;
import com.solsavia.aizahboutiquekmm.data.repository.SubscriptionPlan;
import com.solsavia.aizahboutiquekmm.domain.model.BackupFrequency;
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile;
import com.solsavia.aizahboutiquekmm.domain.model.InventoryMovement;
import com.solsavia.aizahboutiquekmm.domain.model.Product;
import com.solsavia.aizahboutiquekmm.domain.model.Sale;
import com.solsavia.aizahboutiquekmm.presentation.auth.SubscriptionScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.auth.UserProfileScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.backup.ScheduleBackupScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.AllSalesScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.CustomerSelectionScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.GenerateProductTagsPDFKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.NewSaleScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.PrintableProductTagsScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.SaleDetailScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.StockScreenKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Composable restart lambda holding three captured values; kind selects the function to call.
public final class ScreenComposableLambda implements Function2 {

    /**
     * Read only by invoke's switch: values 0 to 25 name branches, and any other value, negatives
     * included, reaches the HandlePopup branch.
     */
    public final int kind;

    /**
     * first, second and third are untyped slots that each branch casts, so a value of the wrong
     * type is accepted here and fails with ClassCastException only when invoke runs.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * Forwarded to the callee either as stored or as updateChangedFlags(changed | 1). In the
     * latter form, changed 6 becomes 7 before the call and changed 7 stays 7.
     */
    public final int changed;

    /**
     * General constructor for any kind. It stores each value in the slot it is given, so the
     * caller must place each value in the slot its kind reads.
     */
    public ScreenComposableLambda(
        int changed,
        int kind,
        Object first,
        Object second,
        Object third
    ) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    /**
     * The first argument must be a Composer in every branch. The second is read only by kinds 20,
     * 21, 24 and 25, where it must be a boxed Integer; a null there throws NullPointerException on
     * unboxing.
     */
    @Override
    public final Object invoke(
        Object CreateReportDialog,
        Object RecomposeStatusRow
    ) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) CreateReportDialog;
                String str = (String) this.first;
                String str2 = (String) this.second;
                Function1 valueCallback = (Function1) this.third;
                // Passes changed as stored, while kind 1 below sets the low bit and calls
                // updateChangedFlags first.
                CipherConfigScreenKt.RecomposeCharInputField(str, str2, valueCallback, composer, this.changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) CreateReportDialog;
                // third is passed before second, so the Function1 callback must sit in third and
                // the Function0 in second, or the casts throw.
                CipherMapping savedCipher = (CipherMapping) this.first;
                Function1 logout = (Function1) this.third;
                Function0 clearError = (Function0) this.second;
                CipherConfigScreenKt.CipherConfigScreen(savedCipher, logout, clearError, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) CreateReportDialog;
                SubscriptionPlan plan = (SubscriptionPlan) this.first;
                Function0 onDismiss = (Function0) this.second;
                Function1 onConfirm = (Function1) this.third;
                // onDismiss from second is passed ahead of plan from first, so the callee's
                // parameter order differs from the slot order.
                SubscriptionScreenKt.showPaymentConfirmationDialog(onDismiss, plan, onConfirm, composer, this.changed);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) CreateReportDialog;
                String str3 = (String) this.first;
                String str4 = (String) this.second;
                String str5 = (String) this.third;
                // Needs a String in each of the three slots, passed in natural order with changed
                // as stored.
                UserProfileScreenKt.showHelpSheetContent(str3, str4, str5, composer, this.changed);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) CreateReportDialog;
                Modifier modifier = (Modifier) this.first;
                androidx.compose.foundation.text.selection.TextFieldSelectionManager fieldState = (androidx.compose.foundation.text.selection.TextFieldSelectionManager) this.second;
                Function2 content = (Function2) this.third;
                // Calls CoreTextFieldKt.b with the slots in natural order and changed as stored.
                CoreTextFieldKt.b(
                    modifier,
                    fieldState,
                    content,
                    composer,
                    this.changed
                );
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) CreateReportDialog;
                TextLinkScope linkScope = (TextLinkScope) this.first;
                Object[] message = (Object[]) this.second;
                Function1 entry = (Function1) this.third;
                // The callee takes changed before the Composer, unlike most branches, and second
                // must be an Object array.
                TextLinkScope.a(linkScope, message, entry, this.changed, composer);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) CreateReportDialog;
                // The icon is read from third and the texts from first and second; the
                // four-argument constructor below stores them in exactly these slots.
                ImageVector statusIcon = (ImageVector) this.third;
                String displayText = (String) this.first;
                String lastSuccessTime = (String) this.second;
                ScheduleBackupScreenKt.RecomposeStatusRow(statusIcon, displayText, lastSuccessTime, composer, this.changed);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) CreateReportDialog;
                String str6 = (String) this.first;
                String str7 = (String) this.second;
                BackupFrequency backupFrequency = (BackupFrequency) this.third;
                ScheduleBackupScreenKt.RecomposeStatusCard(str6, str7, backupFrequency, composer, this.changed);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) CreateReportDialog;
                androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession menuRequest = (androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession) this.first;
                Function0 onDismissRequest = (Function0) this.third;
                // second is cast inline to a TextContextMenuDataProvider and passed between the
                // session from first and the dismiss callback from third.
                DefaultTextContextMenuDropdownProvider_androidKt.OpenContextMenu(
                    menuRequest,
                    (androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider) this.second,
                    onDismissRequest,
                    composer,
                    this.changed
                );
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) CreateReportDialog;
                Sale sale = (Sale) this.first;
                List payments = (List) this.second;
                Function0 getDisplaySaleId = (Function0) this.third;
                // first must be a Sale, second a List and third a Function0, passed in natural
                // slot order.
                AllSalesScreenKt.showSaleTransactionCard(sale, payments, getDisplaySaleId, composer, this.changed);
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) CreateReportDialog;
                CustomerProfile customer = (CustomerProfile) this.first;
                Function0 onAddClick = (Function0) this.second;
                Function0 onToggleSelection = (Function0) this.third;
                // Both callbacks are Function0 and are passed in slot order, second then third,
                // with changed as stored.
                CustomerSelectionScreenKt.updateCustomerSelectionCard(
                    customer,
                    onAddClick,
                    onToggleSelection,
                    composer,
                    this.changed
                );
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) CreateReportDialog;
                List tags = (List) this.first;
                Function1 pdfBytes = (Function1) this.third;
                Function1 pageXOffset = (Function1) this.second;
                // third is passed before second, both as Function1, and changed gets its low bit
                // set through updateChangedFlags.
                GenerateProductTagsPDFKt.GenerateProductTagsPDF(tags, pdfBytes, pageXOffset, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) CreateReportDialog;
                Product ocrProduct = (Product) this.first;
                Function1 onAddToSale = (Function1) this.third;
                Function0 onDismiss2 = (Function0) this.second;
                // The callbacks are passed third then second, the same slot types the
                // five-argument constructor enforces (Function1 third, some Function second).
                NewSaleScreenKt.OcrProductDetailsDialog(ocrProduct, onAddToSale, onDismiss2, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) CreateReportDialog;
                List products = (List) this.first;
                Function0 onBackAction = (Function0) this.second;
                Function0 onPrintZplAction = (Function0) this.third;
                PrintableProductTagsScreenKt.productTagsContent(products, onBackAction, onPrintZplAction, composer, this.changed);
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) CreateReportDialog;
                ProductRepository repo = (ProductRepository) this.first;
                Function1 secondary = (Function1) this.third;
                Function0 action = (Function0) this.second;
                // Uses the same third-before-second order as kind 12, but passes changed as
                // stored.
                SaleDetailScreenKt.productSelectionDialog(repo, secondary, action, composer, this.changed);
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) CreateReportDialog;
                Sale sale1 = (Sale) this.first;
                Function2 content = (Function2) this.second;
                Function0 listener = (Function0) this.third;
                // Reads the slots in natural order, with second as a Function2.
                SaleDetailScreenKt.showPartialRefundDialog(sale1, content, listener, composer, this.changed);
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) CreateReportDialog;
                Sale sale2 = (Sale) this.first;
                Function1 function = (Function1) this.third;
                Function0 dismissAction = (Function0) this.second;
                // Passes third before second again, with a Function1 in third and a Function0 in
                // second.
                SaleDetailScreenKt.refundConfirmationDialog(sale2, function, dismissAction, composer, this.changed);
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) CreateReportDialog;
                Function0 cancelAction = (Function0) this.first;
                Function0 nextAction = (Function0) this.second;
                Function0 invoke = (Function0) this.third;
                // Needs three Function0 values, passed first, second, third.
                SaleDetailScreenKt.showRefundTypeSelectionDialog(cancelAction, nextAction, invoke, composer, this.changed);
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) CreateReportDialog;
                Product product = (Product) this.first;
                InventoryMovement movement = (InventoryMovement) this.second;
                Function0 onProductClick = (Function0) this.third;
                // Kinds 18 and 19 set the low bit of changed through updateChangedFlags before
                // calling the stock screen functions.
                StockScreenKt.StockListRow(product, movement, onProductClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) CreateReportDialog;
                Product product1 = (Product) this.first;
                Function0 onDismiss3 = (Function0) this.second;
                Function3 onConfirm2 = (Function3) this.third;
                StockScreenKt.InventoryAdjustmentDialog(product1, onDismiss3, onConfirm2, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer = (Composer) CreateReportDialog;
                // Unboxing throws NullPointerException when the second invoke argument is null,
                // and ClassCastException when it is not an Integer; kinds 21, 24 and 25 unbox the
                // same way.
                int action2 = ((Integer) RecomposeStatusRow).intValue();
                View locationHandler = (View) this.first;
                Density density = (Density) this.second;
                Function0 it = (Function0) this.third;
                // Returns the callee's result rather than Unit, passing changed before the
                // Composer and the unboxed int after it.
                return ExposedDropdownMenu_androidKt.a(
                    locationHandler,
                    density,
                    it,
                    this.changed,
                    composer,
                    action2
                );
            }
            case 21:
                // Same call shape as kind 20: the three slots, then changed, the Composer and the
                // unboxed second argument.
                return SegmentedButtonKt.i(
                    (Function2) this.first,
                    (Function2) this.second,
                    (androidx.compose.foundation.layout.PaddingValues) this.third,
                    this.changed,
                    (Composer) CreateReportDialog,
                    ((Integer) RecomposeStatusRow).intValue()
                );
            case 22:
                // Casts first and second to Function2 and third to Function3, sets the low bit of
                // changed, and returns Unit.
                TimePickerDialogKt.TimePickerCustomLayout(
                    (Function2) this.first,
                    (Function2) this.second,
                    (Function3) this.third, (Composer) CreateReportDialog, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)); return kotlin.Unit.INSTANCE;
            // Invokes the captured ComposableLambdaImpl with second and third as its two
            // arguments. Here the low bit is set on the result of updateChangedFlags rather than
            // on its input, so changed 6 yields updateChangedFlags(6) | 1.
            case 23:
                ((ComposableLambdaImpl) this.first).invoke(
                    this.second,
                    this.third,
                    (Composer) CreateReportDialog,
                    androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed) | 1
                ); return Unit.INSTANCE;
            case 24:
                // In this start/stop variant second must be a LifecycleStartStopEffectScope; kind
                // 25 below takes a LifecycleResumePauseEffectScope in the same slot.
                return LifecycleEffectKt.m(
                    (LifecycleOwner) this.first,
                    (LifecycleStartStopEffectScope) this.second,
                    (Function1) this.third,
                    this.changed,
                    (Composer) CreateReportDialog,
                    ((Integer) RecomposeStatusRow).intValue()
                );
            case 25:
                // Same call shape as kind 24, returning the callee's result.
                return LifecycleEffectKt.f(
                    (LifecycleOwner) this.first,
                    (LifecycleResumePauseEffectScope) this.second,
                    (Function1) this.third,
                    this.changed,
                    (Composer) CreateReportDialog,
                    ((Integer) RecomposeStatusRow).intValue()
                );
            // Reached by kind 26 and by any other value outside 0 to 25.
            default: {
                Composer composer = (Composer) CreateReportDialog;
                androidx.compose.foundation.text.selection.OffsetProvider handles = (androidx.compose.foundation.text.selection.OffsetProvider) this.first;
                Alignment alignment = (Alignment) this.second;
                Function2 content = (Function2) this.third;
                AndroidSelectionHandles_androidKt.HandlePopup(handles, alignment, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets kind to 6 and stores the icon in third, the display text in first and the last-success
     * time in second, the slots branch 6 reads.
     */
    public ScreenComposableLambda(
        ImageVector statusIcon,
        String displayText,
        String lastSuccessTime,
        int changed
    ) {
        this.kind = 6;
        this.third = statusIcon;
        this.first = displayText;
        this.second = lastSuccessTime;
        this.changed = changed;
    }

    /**
     * Its parameter types require a Function1 in third and some Function in second, which fits
     * branches such as 1, 11, 12, 14 and 16; the first value stays untyped.
     */
    public ScreenComposableLambda(
        Object first,
        Function1 third,
        Function second,
        int changed,
        int kind
    ) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
        this.changed = changed;
    }
}
