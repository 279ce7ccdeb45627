/*
 * Pairs two strings into a Pair as a three-argument suspend function whose last argument is the
 * continuation. invoke stores both strings in a new instance of the same kind and calls
 * invokeSuspend, which returns the Pair right away without suspending. Both kinds build
 * Pair(first, second) in argument order.
 */
package app.product;

import kotlin.jvm.functions.Function3;

import kotlin.ResultKt;

import kotlin.Pair;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PairBuilder extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public String first;
    public String second;
    public final int kind;

    /**
     * The first argument is the arity handed to the coroutine base, which invoke always sets to 3;
     * the second becomes kind.
     */
    public PairBuilder(int i, int i2, Continuation continuation2) {
        super(i, continuation2);
        this.kind = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String str = (String) obj;
        String str2 = (String) obj2;
        Continuation continuation2 = (Continuation) obj3;
        switch (this.kind) {
            case 0:
                String str3 = str2;
                // A new instance per call holds this call's strings, so concurrent calls on one
                // lambda do not share fields.
                PairBuilder pairBuilder = new PairBuilder(3, 0, continuation2);
                pairBuilder.first = str;
                pairBuilder.second = str3;
                return pairBuilder.invokeSuspend(Unit.INSTANCE);
            default:
                String str4 = str2;
                PairBuilder pairBuilder2 = new PairBuilder(3, 1, continuation2);
                pairBuilder2.first = str;
                pairBuilder2.second = str4;
                return pairBuilder2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                String str = this.first;
                String str2 = this.second;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows a failure result; the Unit passed from invoke goes through.
                ResultKt.throwOnFailure(obj);
                // Order is kept, so arguments ("red", "M") give Pair("red", "M").
                return new Pair(str, str2);
            default:
                String str3 = this.first;
                String str4 = this.second;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return new Pair(str3, str4);
        }
    }
}
