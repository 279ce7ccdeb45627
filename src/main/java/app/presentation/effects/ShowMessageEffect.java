/*
 * Runs as a coroutine body that reads the form state's error text and, if it has content, shows it
 * in a snackbar and asks the view model to clear it. The snackbar runs as a separate child of the
 * captured scope, so the clear event is sent right after the launch, not after the snackbar
 * closes.
 */
package app.presentation.effects;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.State;

import app.product.ClearError;
import app.product.ProductEditViewModel;
import app.product.ProductFormState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

public final class ShowMessageEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoroutineScope scope;
    public final ProductEditViewModel viewModel;
    public final State messageState;
    public final SnackbarHostState snackbarHostState;

    public ShowMessageEffect(CoroutineScope coroutineScope, ProductEditViewModel productEditViewModel, State productFormState, SnackbarHostState snackbarHostState, Continuation completion) {
        super(2, completion);
        this.scope = coroutineScope;
        this.viewModel = productEditViewModel;
        this.messageState = productFormState;
        this.snackbarHostState = snackbarHostState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        State productFormState = this.messageState;
        SnackbarHostState snackbarHostState = this.snackbarHostState;
        return new ShowMessageEffect(this.scope, this.viewModel, productFormState, snackbarHostState, completion);
    }

    @Override
    public final Object invoke(Object t1, Object t2) {
        return ((ShowMessageEffect) create((CoroutineScope) t1, (Continuation) t2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Reads the error once per run; a later change is only seen when this body runs again.
        String str = ((ProductFormState) this.messageState.getValue()).error;
        // Null, empty and whitespace-only errors are skipped: for example, "  " shows nothing and
        // clears nothing.
        if (str != null && !StringsKt.isBlank(str)) {
            kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MessageSnackbar(this.snackbarHostState, str, null));
            // The text has already been handed to the launched job, so clearing here does not
            // cancel the snackbar; once the error is cleared, a later run finds nothing to show.
            this.viewModel.handleEvent(ClearError.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
