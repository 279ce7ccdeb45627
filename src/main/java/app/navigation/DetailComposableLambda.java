/*
 * Binds one captured value and an int to a dispatch code, so that a single Function2 class can
 * call any of fifteen composable functions. invoke takes a Composer and a second argument, casts
 * the stored value to the type its branch needs, and calls one function with it. Kinds 0 to 13
 * pick fixed branches, and every other kind falls to the default. Ten branches set the low bit of
 * number and pass it through updateChangedFlags, while kinds 0, 1, 4, 5 and 6 pass number as
 * stored.
 */
package app.navigation;

import app.sales.TagData;

import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolderKt;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.solsavia.aizahboutiquekmm.CipherConfigScreenKt;
import com.solsavia.aizahboutiquekmm.data.repository.PaymentDetails;
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile;
import com.solsavia.aizahboutiquekmm.domain.model.InventoryMovement;
import com.solsavia.aizahboutiquekmm.domain.model.Lead;
import com.solsavia.aizahboutiquekmm.domain.model.Product;
import com.solsavia.aizahboutiquekmm.domain.model.Refund;
import com.solsavia.aizahboutiquekmm.domain.model.Sale;
import com.solsavia.aizahboutiquekmm.domain.model.SaleItem;
import com.solsavia.aizahboutiquekmm.presentation.auth.SubscriptionScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.PrintableProductTagsScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.SaleDetailScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.SyncStatusScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Composable restart lambda holding one captured value and an int; kind selects the function to call.
public final class DetailComposableLambda implements Function2 {

    /**
     * Read only by the switch in invoke: values 0 to 13 pick named branches, and any other value,
     * negatives included, reaches the InfiniteTransition branch.
     */
    public final int kind;

    /**
     * Serves as the changed-flags value in most branches, but kinds 5 and 6 pass it as the leading
     * int argument and take their flags from invoke's second argument.
     */
    public final int number;

    /**
     * Its runtime type must match the type the chosen branch casts to, for example a Refund for
     * kind 7; a mismatch fails with ClassCastException only when invoke runs, not at construction.
     */
    public final Object value;

    /**
     * Takes number before value; the constructor further down stores the same three fields with
     * value first, so either order gives an identical instance.
     */
    public DetailComposableLambda(
        int number,
        Object value,
        int kind
    ) {
        this.kind = kind;
        this.number = number;
        this.value = value;
    }

    /**
     * The first argument must be a Composer in every branch; the second is ignored except by kinds
     * 5 and 6, where it must be a boxed Integer.
     */
    @Override
    public final Object invoke(
        Object composerArg,
        Object UnsyncedCustomerCard
    ) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                CipherMapping mapping = (CipherMapping) this.value;
                CipherConfigScreenKt.RecomposeMappingDisplay(mapping, composer, this.number);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer ModernHomeDialog = (Composer) composerArg;
                PaymentDetails paymentDetails = (PaymentDetails) this.value;
                SubscriptionScreenKt.showPaymentDetailsCard(paymentDetails, ModernHomeDialog, this.number);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                androidx.compose.foundation.text.selection.TextFieldSelectionManager state = (androidx.compose.foundation.text.selection.TextFieldSelectionManager) this.value;
                // number | 1 turns bit 0 on before updateChangedFlags, so number 4 becomes 5 and 5
                // stays 5; every branch that calls updateChangedFlags repeats this step.
                CoreTextFieldKt.TextFieldCursorHandle(state, composer, RecomposeScopeImplKt.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                TextLinkScope scope = (TextLinkScope) this.value;
                scope.LinksComposables(composer, RecomposeScopeImplKt.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                TagData tag = (TagData) this.value;
                PrintableProductTagsScreenKt.renderCompactTagPreview(tag, composer, this.number);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                // Unboxing throws NullPointerException if the second argument is null, and
                // ClassCastException if it is not an Integer; kind 6 unboxes the same way.
                int SaleReceiptCard = ((Integer) UnsyncedCustomerCard).intValue();
                SaleItem saleItem = (SaleItem) this.value;
                // Returns whatever saleItemContent returns rather than Unit, with number first and
                // the unboxed flags last.
                return SaleDetailScreenKt.saleItemContent(this.number, saleItem, composer, SaleReceiptCard);
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                int FilterChip = ((Integer) UnsyncedCustomerCard).intValue();
                MutableState expanded = (MutableState) this.value;
                // Like kind 5, this returns the callee's result, and number precedes the captured
                // MutableState.
                return SyncStatusScreenKt.statusSectionContent(this.number, expanded, composer, FilterChip);
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                Refund refund = (Refund) this.value;
                SyncStatusScreenKt.UnsyncedRefundCard(refund, composer, RecomposeScopeImplKt.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                InventoryMovement movement = (InventoryMovement) this.value;
                SyncStatusScreenKt.UnsyncedMovementCard(movement, composer, RecomposeScopeImplKt.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                Sale sale = (Sale) this.value;
                SyncStatusScreenKt.UnsyncedSaleCard(sale, composer, RecomposeScopeImplKt.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) composerArg;
                Lead lead = (Lead) this.value;
                SyncStatusScreenKt.UnsyncedLeadCard(lead, composer, RecomposeScopeImplKt.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) composerArg;
                CustomerProfile customer = (CustomerProfile) this.value;
                SyncStatusScreenKt.UnsyncedCustomerCard(customer, composer, RecomposeScopeImplKt.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) composerArg;
                Product product = (Product) this.value;
                SyncStatusScreenKt.UnsyncedProductCard(product, composer, RecomposeScopeImplKt.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) composerArg;
                Function3 content = (Function3) this.value;
                LazySaveableStateHolderKt.LazySaveableStateHolderProvider(content, composer, RecomposeScopeImplKt.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            }
            // Reached by kind 14 and by any other value outside 0 to 13.
            default: {
                Composer composer = (Composer) composerArg;
                InfiniteTransition transition = (InfiniteTransition) this.value;
                transition.run$animation_core(composer, RecomposeScopeImplKt.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Stores the same three fields as the first constructor, taking value before number.
     */
    public DetailComposableLambda(
        Object value,
        int number,
        int kind
    ) {
        this.kind = kind;
        this.value = value;
        this.number = number;
    }
}
