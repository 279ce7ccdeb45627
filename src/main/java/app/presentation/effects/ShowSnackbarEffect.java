/*
 * Runs as a coroutine body that, when the form state reports a saved product, starts a snackbar
 * job in the captured scope. It reads the state once per run and returns without waiting for the
 * snackbar, so whatever started this body is not held up while the snackbar shows.
 */
package app.presentation.effects;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.State;

import app.product.ProductFormState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ShowSnackbarEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoroutineScope scope;
    public final State state;
    public final SnackbarHostState snackbarHostState;

    public ShowSnackbarEffect(CoroutineScope coroutineScope, State productFormState, SnackbarHostState snackbarHostState, Continuation completion) {
        super(2, completion);
        this.scope = coroutineScope;
        this.state = productFormState;
        this.snackbarHostState = snackbarHostState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        State productFormState = this.state;
        SnackbarHostState snackbarHostState = this.snackbarHostState;
        return new ShowSnackbarEffect(this.scope, productFormState, snackbarHostState, completion);
    }

    @Override
    public final Object invoke(Object t1, Object t2) {
        return ((ShowSnackbarEffect) create((CoroutineScope) t1, (Continuation) t2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The saved flag is not reset here, so each run of this body while it stays true launches
        // another snackbar.
        if (((ProductFormState) this.state.getValue()).isSaved) {
            // Launches into the captured scope with an empty context, so the snackbar's lifetime
            // follows that scope rather than this body.
            kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ProductAddedSnackbar(this.snackbarHostState, null));
        }
        return Unit.INSTANCE;
    }
}
