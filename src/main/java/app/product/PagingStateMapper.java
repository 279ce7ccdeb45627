/*
 * Combines a paging state, two strings, a number and an item list into one view-state object,
 * acting as a six-argument suspend function whose last argument is the continuation. invoke copies
 * the first five arguments into a fresh instance of the same kind and runs invokeSuspend on it at
 * once, which never suspends and returns the built state. kind chooses the output: 0 builds a
 * ProductListState, any other value a NewSaleViewState, both filled in the same order.
 */
package app.product;

import app.sales.NewSaleViewState;

import com.solsavia.aizahboutiquekmm.data.paging.PagingState;

import kotlin.jvm.functions.Function6;

import java.util.List;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PagingStateMapper extends SuspendLambda implements Function6<Object, Object, Object, Object, Object, Object, Object> {
    public PagingState pagingState;
    public String firstText;
    public String secondText;
    public long number;
    public List items;
    /**
     * Picks the result type in invokeSuspend and is passed unchanged to each fresh instance that
     * invoke creates.
     */
    public final int kind;

    public PagingStateMapper(int i, Continuation continuation2) {
        // Arity 6 tells the coroutine base that this lambda takes six arguments, matching
        // Function6.
        super(6, continuation2);
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        PagingState pagingState = (PagingState) obj;
        String str = (String) obj2;
        String str2 = (String) obj3;
        // Any Number is accepted here and converted with longValue before being stored.
        Number l = (Number) obj4;
        switch (this.kind) {
            case 0:
                long longValue = l.longValue();
                List list = (List) obj5;
                Continuation continuation2 = (Continuation) obj6;
                // A new instance per call keeps this call's arguments in its own fields, so fields
                // of the receiving instance are never overwritten.
                PagingStateMapper pagingStateMapper = new PagingStateMapper(0, continuation2);
                pagingStateMapper.pagingState = pagingState;
                pagingStateMapper.firstText = str;
                pagingStateMapper.secondText = str2;
                pagingStateMapper.number = longValue;
                pagingStateMapper.items = list;
                return pagingStateMapper.invokeSuspend(Unit.INSTANCE);
            default:
                long longValue2 = l.longValue();
                List list2 = (List) obj5;
                Continuation continuation3 = (Continuation) obj6;
                PagingStateMapper pagingStateMapper2 = new PagingStateMapper(1, continuation3);
                pagingStateMapper2.pagingState = pagingState;
                pagingStateMapper2.firstText = str;
                pagingStateMapper2.secondText = str2;
                pagingStateMapper2.number = longValue2;
                pagingStateMapper2.items = list2;
                return pagingStateMapper2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                PagingState pagingState = this.pagingState;
                String str = this.firstText;
                String str2 = this.secondText;
                long numberValue = this.number;
                List list = this.items;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resumed value is a failure; the Unit passed in from invoke goes
                // through.
                ResultKt.throwOnFailure(obj);
                // The second text comes before the first and the loading flag is read from the
                // paging state: inputs (state, "a", "b", 3, list) give ProductListState(state,
                // state.isInitialLoading(), "b", "a", 3, list, 4).
                return new ProductListState(pagingState, pagingState.isInitialLoading(), str2, str, numberValue, list, 4);
            default:
                PagingState pagingState2 = this.pagingState;
                String str3 = this.firstText;
                String str4 = this.secondText;
                long numberValue2 = this.number;
                List list2 = this.items;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Same argument order as the product list branch, so the two strings are swapped
                // here as well.
                return new NewSaleViewState(pagingState2, pagingState2.isInitialLoading(), str4, str3, numberValue2, list2, 4);
        }
    }
}
