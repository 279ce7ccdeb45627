/*
 * Coroutine body that reports a pager's current page to a callback. invoke copies the callback and
 * PagerState into a new instance through create and runs invokeSuspend, which returns Unit without
 * suspending.
 */
package app.presentation.effects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PageChangeEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 $onPageChanged;
    public final androidx.compose.foundation.pager.PagerState $pagerState;

    public PageChangeEffect(Function1 onPageChanged, androidx.compose.foundation.pager.PagerState pagerState, Continuation continuation) {
        super(2, continuation);
        $onPageChanged = onPageChanged;
        $pagerState = pagerState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PageChangeEffect(this.$onPageChanged, this.$pagerState, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PageChangeEffect) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The page is read once, when the body runs, and boxed as an Integer for the untyped
        // Function1. For example, with the pager on its third page the callback receives 2,
        // because pages count from 0.
        this.$onPageChanged.invoke(Integer.valueOf(this.$pagerState.getCurrentPage()));
        return Unit.INSTANCE;
    }
}
