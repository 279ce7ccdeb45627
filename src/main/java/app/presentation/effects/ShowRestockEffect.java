/*
 * Runs as a coroutine body that asks the view model to load the product whose id is the captured
 * value, but only when that value is positive.
 */
package app.presentation.effects;

import app.product.LoadProduct;
import app.product.ProductEditViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ShowRestockEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Passed to LoadProduct when it is positive; null means there is nothing to load.
     */
    public final Long quantity;
    public final ProductEditViewModel viewModel;

    public ShowRestockEffect(Long quantity, ProductEditViewModel productEditViewModel, Continuation completion) {
        super(2, completion);
        this.quantity = quantity;
        this.viewModel = productEditViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each run reuses the captured value and view model; the value argument plays no part.
        return new ShowRestockEffect(quantity, viewModel, completion);
    }

    @Override
    public final Object invoke(Object t1, Object t2) {
        return ((ShowRestockEffect) create((CoroutineScope) t1, (Continuation) t2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Long l = this.quantity;
        // Null, zero and negative values skip the event: for example, 0 sends nothing, while 42
        // sends LoadProduct(42).
        if (l != null && l.longValue() > 0) {
            this.viewModel.handleEvent(new LoadProduct(l.longValue()));
        }
        return Unit.INSTANCE;
    }
}
