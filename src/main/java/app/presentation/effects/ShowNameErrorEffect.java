/*
 * Runs as a coroutine body that passes a captured string to the view model as a barcode update
 * event, but only if the string is not blank; null or blank input does nothing.
 */
package app.presentation.effects;

import app.product.ProductEditViewModel;
import app.product.UpdateBarcode;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

public final class ShowNameErrorEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String name;
    public final ProductEditViewModel viewModel;

    public ShowNameErrorEffect(String str, ProductEditViewModel productEditViewModel, Continuation completion) {
        super(2, completion);
        this.name = str;
        this.viewModel = productEditViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Ignores the value argument; each run uses the string captured when the effect was built.
        return new ShowNameErrorEffect(this.name, this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object t1, Object t2) {
        return ((ShowNameErrorEffect) create((CoroutineScope) t1, (Continuation) t2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String str = this.name;
        // For example, "123" sends UpdateBarcode("123"), while null, "" or " " sends nothing.
        if (str != null && !StringsKt.isBlank(str)) {
            this.viewModel.handleEvent(new UpdateBarcode(this.name));
        }
        return Unit.INSTANCE;
    }
}
