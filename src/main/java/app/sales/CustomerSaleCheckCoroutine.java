/*
 * Coroutine body that checks whether both a customer and a sale are selected. If so, it launches a
 * separate coroutine in the captured scope to update the customer, using the repository, callback
 * and snackbar host state. It never suspends, so one run of invokeSuspend does the check and
 * returns at once; the update runs on its own and is not awaited.
 */
package app.sales;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class CustomerSaleCheckCoroutine
        extends SuspendLambda
        implements Function2 {

    public final CoroutineScope scope;
    public final MutableState customerState;
    public final MutableState saleState;
    public final SaleRepository saleRepository;
    public final Function1 callback;
    public final SnackbarHostState snackbarHostState;

    public CustomerSaleCheckCoroutine(final CoroutineScope coroutineScope, final MutableState customerState, final MutableState saleState, final SaleRepository saleRepository, final Function1 callback, final SnackbarHostState snackbarHostState, final Continuation continuation) {
        // Arity 2 matches invoke(scope, continuation).
        super(2, continuation);
        this.scope = coroutineScope;
        this.customerState = customerState;
        this.saleState = saleState;
        this.saleRepository = saleRepository;
        this.callback = callback;
        this.snackbarHostState = snackbarHostState;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        // Builds a fresh instance bound to the given continuation; the first argument is ignored
        // because launching always uses the captured scope.
        return new CustomerSaleCheckCoroutine(scope, customerState, saleState, saleRepository, callback, snackbarHostState, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Each call builds a new instance through create and runs it right away, so nothing
        // carries over between calls.
        return ((CustomerSaleCheckCoroutine) create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // Rethrows if the resume value is a failure; on a first start it is Unit, so this passes.
        ResultKt.throwOnFailure(o);
        // The update only starts once both a customer and a sale are set.
        if (customerState.getValue() != null && saleState.getValue() != null) {
            final UpdateCustomerAction updateCustomerAction = new UpdateCustomerAction(saleRepository, callback, snackbarHostState, customerState, saleState, null);
            // The child gets a null continuation and no extra context, so it runs in the captured
            // scope's context and is cancelled along with that scope.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, updateCustomerAction);
        }
        return Unit.INSTANCE;
    }
}
