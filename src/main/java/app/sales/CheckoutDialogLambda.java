/*
 * Captures every argument of NewSaleScreenKt.CheckoutDialog so the dialog can be invoked again
 * later as a two-argument Compose callback. The constructor only stores values; invoke supplies
 * the composer and rebuilt change masks, calls the dialog, and returns Unit.
 */
package app.sales;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile;
import com.solsavia.aizahboutiquekmm.domain.model.PaymentBreakdown;
import com.solsavia.aizahboutiquekmm.domain.model.PaymentMethod;
import com.solsavia.aizahboutiquekmm.presentation.screens.NewSaleScreenKt;

import java.util.List;

public final class CheckoutDialogLambda implements kotlin.jvm.functions.Function2
{
    public final List items;
    public final double total;
    public final CustomerProfile customer;
    public final PaymentMethod paymentMethod;
    public final PaymentBreakdown breakdown;
    public final kotlin.jvm.functions.Function1 onDismiss;
    public final kotlin.jvm.functions.Function1 onConfirm;
    public final kotlin.jvm.functions.Function0 onCancel;
    public final kotlin.jvm.functions.Function0 onDone;
    public final boolean isProcessing;
    public final kotlin.jvm.functions.Function1 onPrint;
    public final kotlin.jvm.functions.Function1 onSaved;
    /**
     * Change masks saved from the original call; invoke rebuilds both through updateChangedFlags
     * rather than using the mask passed to it.
     */
    public final int changedFlags;
    public final int changedFlags2;

    public CheckoutDialogLambda(List items, double total, CustomerProfile customerProfile, PaymentMethod paymentMethod, PaymentBreakdown breakdown, kotlin.jvm.functions.Function1 onDismiss, kotlin.jvm.functions.Function1 onConfirm, kotlin.jvm.functions.Function0 onCancel, kotlin.jvm.functions.Function0 onDone, boolean isProcessing, kotlin.jvm.functions.Function1 onPrint, kotlin.jvm.functions.Function1 onSaved, int changedFlags, int changedFlags2)
    {
        this.items = items;
        this.total = total;
        this.customer = customerProfile;
        this.paymentMethod = paymentMethod;
        this.breakdown = breakdown;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onDone = onDone;
        this.isProcessing = isProcessing;
        this.onPrint = onPrint;
        this.onSaved = onSaved;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public Object invoke(Object composer, Object changed)
    {
        // The incoming change mask below is unboxed only to enforce its Integer type and then
        // dropped; the dialog gets its masks from the captured fields.
        Composer typedComposer = (Composer) composer;
        ((Integer) changed).intValue();
        // Only the first mask has its lowest bit set before updateChangedFlags; the second goes
        // through as captured. The argument order must match CheckoutDialog's parameter list
        // exactly, since several neighbouring parameters share a function type and a swap would
        // still compile.
        NewSaleScreenKt.CheckoutDialog(this.items, this.total, this.customer, this.paymentMethod, this.breakdown, this.onDismiss, this.onConfirm, this.onCancel, this.onDone, this.isProcessing, this.onPrint, this.onSaved, typedComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2));
        return kotlin.Unit.INSTANCE;
    }
}
