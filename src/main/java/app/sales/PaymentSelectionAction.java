/*
 * Resets a payment form to a single-method choice. On invoke it writes a method code into one
 * state holder and the formatted amount into another, then clears the discount and note holders.
 * The caller supplies all four holders, so the change shows wherever those states are read. Invoke
 * always returns Unit.
 */
package app.sales;

import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.presentation.screens.SaleDetailScreenKt;

public final class PaymentSelectionAction implements kotlin.jvm.functions.Function0 {
    /**
     * Kinds 0 and 2 choose CASH_ONLY, while kind 1 and every other value choose UPI_ONLY. The rest
     * of the update is the same in all branches.
     */
    public final int kind;
    public final double amount;
    public final MutableState paymentState;
    public final MutableState amountText;
    public final MutableState discountText;
    public final MutableState noteText;

    public PaymentSelectionAction(double d, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, int i) {
        this.kind = i;
        this.amount = d;
        this.paymentState = mutableState;
        this.amountText = mutableState2;
        this.discountText = mutableState3;
        this.noteText = mutableState4;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                this.paymentState.setValue("CASH_ONLY");
                // The amount field is always refilled from the captured amount through
                // formatAmount, so any text typed there is replaced. Discount and note go back to
                // empty strings.
                String formatted = SaleDetailScreenKt.formatAmount(this.amount);
                this.amountText.setValue(formatted);
                this.discountText.setValue("");
                this.noteText.setValue("");
                break;
            }
            case 1: {
                this.paymentState.setValue("UPI_ONLY");
                String formatted = SaleDetailScreenKt.formatAmount(this.amount);
                this.amountText.setValue(formatted);
                this.discountText.setValue("");
                this.noteText.setValue("");
                break;
            }
            case 2: {
                this.paymentState.setValue("CASH_ONLY");
                String formatted = SaleDetailScreenKt.formatAmount(this.amount);
                this.amountText.setValue(formatted);
                this.discountText.setValue("");
                this.noteText.setValue("");
                break;
            }
            default: {
                this.paymentState.setValue("UPI_ONLY");
                String formatted = SaleDetailScreenKt.formatAmount(this.amount);
                this.amountText.setValue(formatted);
                this.discountText.setValue("");
                this.noteText.setValue("");
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
