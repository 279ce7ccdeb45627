/*
 * Coroutine body that resets the form through the product edit view model and then calls a
 * completion callback, once the form state reports it was saved. invoke builds a fresh instance
 * through create with the same view model, callback and state, and runs invokeSuspend without
 * suspending.
 */
package app.presentation.effects;

import androidx.compose.runtime.State;

import app.product.ProductEditViewModel;
import app.product.ProductFormState;
import app.product.ResetForm;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StateEventEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State $uiState$delegate;
    public final ProductEditViewModel $viewModel;
    public final Function0 $onComplete;

    public StateEventEffect(ProductEditViewModel viewModel, Function0 onComplete, State uiState, Continuation continuation) {
        super(2, continuation);
        $viewModel = viewModel;
        $onComplete = onComplete;
        $uiState$delegate = uiState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StateEventEffect(this.$viewModel, this.$onComplete, $uiState$delegate, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((StateEventEffect) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The saved flag is read once per run, and if it is false nothing happens. The state must
        // hold a ProductFormState, or the cast throws.
        if (((ProductFormState) $uiState$delegate.getValue()).isSaved) {
            // ResetForm is sent before onComplete, so the view model's reset has been requested
            // before the callback runs.
            $viewModel.handleEvent(ResetForm.INSTANCE);
            $onComplete.invoke();
        }
        return Unit.INSTANCE;
    }
}
