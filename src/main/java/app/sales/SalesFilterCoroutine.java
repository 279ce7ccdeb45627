/*
 * Pushes the screen's selected sales filter and payment method into a SalesFilterController as a
 * date range and a payment method filter. It is a suspend lambda whose invoke builds a fresh copy
 * through create and runs invokeSuspend directly, so both setters run before invoke returns. The
 * date range is always set before the payment filter.
 */
package app.sales;

import app.viewmodel.DateRangeFilter;
import app.viewmodel.PaymentMethodFilter;
import app.viewmodel.SalesFilterController;

import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.domain.model.PaymentMethod;

public final class SalesFilterCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SalesFilterController filter;
    public final MutableState<SalesFilter> salesFilter;
    public final MutableState<PaymentMethod> paymentMethod;

    public SalesFilterCoroutine(SalesFilterController salesFilterController, MutableState mutableState, MutableState mutableState2, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.filter = salesFilterController;
        this.salesFilter = mutableState;
        this.paymentMethod = mutableState2;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SalesFilterCoroutine(this.filter, this.salesFilter, this.paymentMethod, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast. Create keeps the captured controller and states and
        // takes only the new continuation.
        SalesFilterCoroutine coroutine = (SalesFilterCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // Maps the selected sales filter onto the controller's date range.
        DateRangeFilter dateRangeFilter;
        // Ordinals 0 to 3 map to ALL, TODAY, WEEK and MONTH, and ordinals 4 and 5 fall back to
        // ALL. A seventh or later constant throws NoWhenBranchMatchedException. For example,
        // ordinal 2 sets WEEK.
        switch (this.salesFilter.getValue().ordinal()) {
            case 0:
                dateRangeFilter = DateRangeFilter.ALL;
                break;
            case 1:
                dateRangeFilter = DateRangeFilter.TODAY;
                break;
            case 2:
                dateRangeFilter = DateRangeFilter.WEEK;
                break;
            case 3:
                dateRangeFilter = DateRangeFilter.MONTH;
                break;
            case 4:
            case 5:
                dateRangeFilter = DateRangeFilter.ALL;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        SalesFilterController salesFilterController = this.filter;
        salesFilterController.setDateRangeFilter(dateRangeFilter);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        PaymentMethodFilter paymentMethodFilter = PaymentMethodFilter.ALL;
        // Choosing REFUNDED keeps the payment filter at ALL whatever method is chosen. Otherwise,
        // null or any method other than CASH, UPI or COMBINED also gives ALL. For example, a
        // non-REFUNDED filter with UPI selected sets UPI.
        if (this.salesFilter.getValue() != SalesFilter.REFUNDED) {
            MutableState<PaymentMethod> mutableState = this.paymentMethod;
            paymentMethodFilter = mutableState.getValue() == null ? PaymentMethodFilter.ALL : mutableState.getValue() == PaymentMethod.CASH ? PaymentMethodFilter.CASH : mutableState.getValue() == PaymentMethod.UPI ? PaymentMethodFilter.UPI : mutableState.getValue() == PaymentMethod.COMBINED ? PaymentMethodFilter.COMBINED : PaymentMethodFilter.ALL;
        }
        salesFilterController.setPaymentMethodFilter(paymentMethodFilter);
        return unit;
    }
}
