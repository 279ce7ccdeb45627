/*
 * Animated-visibility body shared by two screens. Each constructor stores one screen's values into
 * the same six slots and fixes kind. invoke then casts the slots back and calls that screen's
 * helper, adding the AnimatedVisibilityScope, composer and Integer that Compose supplies.
 */
package app.sales;

import app.device.AuthRepository;

import com.solsavia.aizahboutiquekmm.domain.model.PaymentBreakdown;

/**
 * Kind 0 runs the modern sales screen's animated content, kind 1 the new sale
 * screen's payment breakdown content.
 */
public final class SaleActionContent implements kotlin.jvm.functions.Function3 {

    public final int kind;
    /**
     * Holds the total for kind 1. For kind 0 it holds the color argument.
     */
    public final double total;
    /**
     * Holds a String title for kind 0 and a Function1 for kind 1. If the content does not match
     * kind, invoke throws ClassCastException.
     */
    public final Object paymentAction;
    /**
     * Holds an AuthRepository for kind 0 and a PaymentBreakdown for kind 1.
     */
    public final Object action;
    /**
     * saleDate, useCashPayment and creditAmount are filled by position from each constructor's
     * three MutableState parameters, whatever those parameters are called.
     */
    public final androidx.compose.runtime.MutableState saleDate;
    public final androidx.compose.runtime.MutableState useCashPayment;
    public final androidx.compose.runtime.MutableState creditAmount;

    /**
     * Kind 1 constructor. expanded, orderId and customer go, in that order, to saleDate,
     * useCashPayment and creditAmount.
     */
    public SaleActionContent(double total,
                      kotlin.jvm.functions.Function1 paymentMethod,
                      PaymentBreakdown paidPolicy,
                      androidx.compose.runtime.MutableState expanded,
                      androidx.compose.runtime.MutableState orderId,
                      androidx.compose.runtime.MutableState customer) {
        this.kind = 1;
        this.total = total;
        this.paymentAction = paymentMethod;
        this.action = paidPolicy;
        this.saleDate = expanded;
        this.useCashPayment = orderId;
        this.creditAmount = customer;
    }

    /**
     * Kind 0 constructor. title goes to paymentAction and color goes to total. expanded,
     * buttonToShow and newPassword fill the same three state slots in order.
     */
    public SaleActionContent(String title,
                      double color,
                      AuthRepository stockViewModel,
                      androidx.compose.runtime.MutableState expanded,
                      androidx.compose.runtime.MutableState buttonToShow,
                      androidx.compose.runtime.MutableState newPassword) {
        this.kind = 0;
        this.paymentAction = title;
        this.total = color;
        this.action = stockViewModel;
        this.saleDate = expanded;
        this.useCashPayment = buttonToShow;
        this.creditAmount = newPassword;
    }

    /**
     * In both branches, dialogScope is cast to androidx.compose.animation.AnimatedVisibilityScope and content to Integer.
     */
    @Override
    public Object invoke(Object dialogScope, Object composer, Object content) {
        // Both helpers get the three MutableState slots in the same order. Swapping constructor
        // arguments therefore changes which state each helper reads, and nothing reports an error.
        switch (kind) {
            case 0:
                return com.solsavia.aizahboutiquekmm.presentation.screens.ModernSalesScreenKt.animatedStatContent(
                    (String) paymentAction,
                    total,
                    (AuthRepository) action,
                    (androidx.compose.runtime.MutableState) saleDate,
                    (androidx.compose.runtime.MutableState) useCashPayment,
                    (androidx.compose.runtime.MutableState) creditAmount,
                    (androidx.compose.animation.AnimatedVisibilityScope) dialogScope,
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content);
            // Every kind other than 0 ends here, but only the PaymentBreakdown constructor gives
            // such a kind.
            default:
                return com.solsavia.aizahboutiquekmm.presentation.screens.NewSaleScreenKt.paymentBreakdownVisibility(
                    total,
                    (kotlin.jvm.functions.Function1) paymentAction,
                    (com.solsavia.aizahboutiquekmm.domain.model.PaymentBreakdown) action,
                    (androidx.compose.runtime.MutableState) saleDate,
                    (androidx.compose.runtime.MutableState) useCashPayment,
                    (androidx.compose.runtime.MutableState) creditAmount,
                    (androidx.compose.animation.AnimatedVisibilityScope) dialogScope,
                    (androidx.compose.runtime.Composer) composer,
                    (Integer) content);
        }
    }
}
