/*
 * Runs as a one-shot coroutine body that starts a child job to load a product by id, handing that
 * job the repository and the product and error state holders. create copies the captured values
 * into a fresh instance for each run, and invoke builds that instance and runs it at once.
 * invokeSuspend returns without waiting for the child, so the load runs in the captured scope
 * rather than in the caller's coroutine.
 */
package app.presentation.effects;

import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LoadProductEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoroutineScope scope;
    public final long productId;
    public final ProductRepository repository;
    public final MutableState productState;
    public final MutableState errorState;

    public LoadProductEffect(CoroutineScope coroutineScope, long productId, ProductRepository productRepository, MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.scope = coroutineScope;
        this.productId = productId;
        this.repository = productRepository;
        this.productState = mutableState;
        this.errorState = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState mutableState = this.productState;
        MutableState mutableState2 = this.errorState;
        return new LoadProductEffect(this.scope, this.productId, this.repository, mutableState, mutableState2, continuation);
    }

    @Override
    public final Object invoke(Object v1, Object v2) {
        return ((LoadProductEffect) create((CoroutineScope) v1, (Continuation) v2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows at once if this body was resumed with a failure, before any job is started.
        ResultKt.throwOnFailure(obj);
        MutableState mutableState = this.errorState;
        long productId = this.productId;
        ProductRepository productRepository = this.repository;
        MutableState mutableState2 = this.productState;
        ProductDetailScreenKt$LoadProductEffect$1 productDetailScreenKt$LoadProductEffect$1 = new ProductDetailScreenKt$LoadProductEffect$1(productId, productRepository, mutableState2, mutableState, null);
        // An empty context and default start schedule the loader as a child of the captured scope
        // and return right away; cancelling this body alone does not stop the load, only
        // cancelling that scope does.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, productDetailScreenKt$LoadProductEffect$1);
        return Unit.INSTANCE;
    }
}
