/*
 * Coroutine body that shows one Android toast for a message. invoke builds a fresh instance
 * through create with the given continuation and runs invokeSuspend on it directly with Unit.
 * invokeSuspend has no suspension point, so the toast is shown before invoke returns.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

import kotlin.text.StringsKt;

import android.content.Context;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ShowToastAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public final String message$inlined;
   public final MapperAdapter $duration;
   public final Context $context;

    public ShowToastAction(String str, MapperAdapter displayDuration, Context context, Continuation aContinuation){
        super(2,aContinuation);
        this.message$inlined=str;
        this.$duration=displayDuration;
        this.$context=context;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons tCoroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failed result.
        ResultKt.throwOnFailure(obj);
        String msg$inlined = this.message$inlined;
                // Nothing is shown when the message is null or when StringsKt.isBlank accepts it.
                if(msg$inlined != null && !StringsKt.isBlank(msg$inlined)) {
                    // Toast.LENGTH_LONG is 1 and LENGTH_SHORT is 0, so MapperAdapter.Long gives a
                    // long toast and every other value a short one.
                    int duration = this.$duration == MapperAdapter.Long ? 1 : 0;
                    Toast.makeText(this.$context, msg$inlined, duration).show();
                }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each call copies the captured message, duration and context into a new instance bound to
        // completion.
        return new ShowToastAction(message$inlined, $duration, $context, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ShowToastAction action = (ShowToastAction)this.create((CoroutineScope)scope, (Continuation)continuation);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }


}
