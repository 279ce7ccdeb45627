/*
 * Coroutine body that clears the product edit view model's error when a visibility flag is false.
 * invoke copies the view model and state into a fresh instance through create and runs
 * invokeSuspend, which reads the flag once and never suspends.
 */
package app.presentation.effects;

import androidx.compose.runtime.MutableState;

import app.product.ClearError;
import app.product.ProductEditViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ConditionalEventEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProductEditViewModel $viewModel;
    public final MutableState $isVisible$delegate;

    public ConditionalEventEffect(ProductEditViewModel viewModel, MutableState isVisible, Continuation continuation) {
        super(2, continuation);
        $viewModel = viewModel;
        this.$isVisible$delegate = isVisible;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ConditionalEventEffect(this.$viewModel, this.$isVisible$delegate, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ConditionalEventEffect) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The flag is read only at the moment the body runs, not observed. If it is true, nothing
        // is sent, and a later change to false has no effect until the body is run again.
        if (!((Boolean) this.$isVisible$delegate.getValue()).booleanValue()) {
            $viewModel.handleEvent(ClearError.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
