/*
 * Validates the amounts typed into a payment dialog against a fixed sale total. It either reports
 * the problem through errorMessage, or confirms a PaymentBreakdown of cash and UPI parts and then
 * calls onDismiss. The mode string read from paymentMode chooses among three rules: combined, cash
 * only and UPI only. Amounts stay as text in their MutableState fields and are parsed on each
 * invoke, so the action checks whatever the inputs hold at the moment it runs.
 */
package app.sales;

import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.domain.model.PaymentBreakdown;
import com.solsavia.aizahboutiquekmm.presentation.screens.SaleDetailScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

// Реализует Function0: проверяет введённые суммы по выбранному режиму оплаты
public final class PaymentConfirmAction implements Function0 {
    public final double total;
    public final Function1 onPaymentConfirmed;
    public final Function0 onDismiss;
    public final MutableState paymentMode;
    public final MutableState cashInput;
    /**
     * Written only when validation fails. A successful or unknown-mode invoke leaves its previous
     * value as it is.
     */
    public final MutableState errorMessage;
    public final MutableState upiInput;



    public PaymentConfirmAction(double d, Function1 valueCallback, Function0 unitAction, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.total = d;
        this.onPaymentConfirmed = valueCallback;
        this.onDismiss = unitAction;
        this.paymentMode = mutableState;
        this.cashInput = mutableState2;
        this.errorMessage = mutableState3;
        this.upiInput = mutableState4;
    }

    @Override
    public Object invoke() {
        String strMapOf;
        // The cast and the hashCode call below require a non-null String mode, and a null value
        // throws NullPointerException.
        String str = (String) this.paymentMode.getValue();
        int iHashCode = str.hashCode();
        // Each hash comparison is confirmed by an equals check, so only the exact strings
        // COMBINED, CASH_ONLY and UPI_ONLY are validated. Any other mode, including a spelling
        // that differs only in case, just calls onDismiss.
        if (iHashCode != -2019033027) {
            if (iHashCode != -721984200) {
                if (iHashCode == 170171141 && str.equals("COMBINED")) {
                    Double dQ = StringsKt.toDoubleOrNull((String) this.cashInput.getValue());
                    // Text that does not parse becomes 0.0 here, and the next check rejects it
                    // along with zero and negative amounts.
                    double dDoubleValue = dQ != null ? dQ.doubleValue() : 0.0d;
                    Double dQ2 = StringsKt.toDoubleOrNull((String) this.upiInput.getValue());
                    double dDoubleValue2 = dQ2 != null ? dQ2.doubleValue() : 0.0d;
                    if (dDoubleValue <= 0.0d || dDoubleValue2 <= 0.0d) {
                        this.errorMessage.setValue("Enter valid amounts for both CASH and UPI");
                    } else if (dDoubleValue > this.total || dDoubleValue2 > this.total) {
                        MutableState mutableState = this.errorMessage;
                        StringBuilder sb = new StringBuilder();
                        sb.append("Amount cannot exceed ₹");
                        strMapOf = SaleDetailScreenKt.formatAmount(this.total);
                        sb.append(strMapOf);
                        mutableState.setValue(sb.toString());
                    } else {
                        double dAbs = dDoubleValue + dDoubleValue2;
                        // Allows a rounding gap of 0.01. With total 1000, cash 600 and UPI 399.995
                        // sum to 999.995 and pass, while UPI 399.98 leaves a 0.02 gap and fails.
                        if (Math.abs(dAbs - this.total) > 0.01d) {
                            MutableState mutableState2 = this.errorMessage;
                            StringBuilder sb2 = new StringBuilder();
                            sb2.append("Total should be ₹");
                            strMapOf = SaleDetailScreenKt.formatAmount(this.total);
                            sb2.append(strMapOf);
                            sb2.append(", but got ₹");
                            sb2.append(SaleDetailScreenKt.formatAmount(dAbs));
                            mutableState2.setValue(sb2.toString());
                        } else {
                            // In every success branch the confirmation callback runs before
                            // onDismiss.
                            this.onPaymentConfirmed.invoke(new PaymentBreakdown(dDoubleValue, dDoubleValue2));
                            this.onDismiss.invoke();
                        }
                    }
                } else {
                    this.onDismiss.invoke();
                }
            } else if (str.equals("CASH_ONLY")) {
                Double dQ3 = StringsKt.toDoubleOrNull((String) this.cashInput.getValue());
                // Null covers text that does not parse, and zero and negative amounts are rejected
                // too.
                if (dQ3 == null || dQ3.doubleValue() <= 0.0d) {
                    this.errorMessage.setValue("Enter valid CASH amount");
                } else if (Math.abs(dQ3.doubleValue() - this.total) > 0.01d) {
                    MutableState mutableState3 = this.errorMessage;
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append("CASH amount should be ₹");
                    strMapOf = SaleDetailScreenKt.formatAmount(this.total);
                    sb3.append(strMapOf);
                    mutableState3.setValue(sb3.toString());
                } else {
                    Function1 valueCallback = this.onPaymentConfirmed;
                    double dDoubleValue3 = dQ3.doubleValue();
                    valueCallback.invoke(new PaymentBreakdown(dDoubleValue3, 0.0d));
                    this.onDismiss.invoke();
                }
            } else {
                this.onDismiss.invoke();
            }
        } else if (str.equals("UPI_ONLY")) {
            // Mirrors the cash-only rules, using the UPI input and naming UPI in its messages.
            Double dQ4 = StringsKt.toDoubleOrNull((String) this.upiInput.getValue());
            if (dQ4 == null || dQ4.doubleValue() <= 0.0d) {
                this.errorMessage.setValue("Enter valid UPI amount");
            } else if (Math.abs(dQ4.doubleValue() - this.total) > 0.01d) {
                MutableState mutableState4 = this.errorMessage;
                StringBuilder sb4 = new StringBuilder();
                sb4.append("UPI amount should be ₹");
                strMapOf = SaleDetailScreenKt.formatAmount(this.total);
                sb4.append(strMapOf);
                mutableState4.setValue(sb4.toString());
            } else {
                Function1 valueCallback2 = this.onPaymentConfirmed;
                // The cash part is 0.0, the reverse of the cash-only breakdown.
                valueCallback2.invoke(new PaymentBreakdown(0.0d, dQ4.doubleValue()));
                this.onDismiss.invoke();
            }
        } else {
            this.onDismiss.invoke();
        }
        return Unit.INSTANCE;
    }
}
