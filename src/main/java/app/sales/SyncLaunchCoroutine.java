/*
 * Launches SyncPendingCoroutine with the product and movement sync managers in a captured scope
 * and finishes at once, so whoever runs this lambda does not wait for that work. create rebuilds
 * the lambda with the same scope and managers for a new continuation.
 */
package app.sales;

import com.solsavia.aizahboutiquekmm.data.sync.MovementSyncManager;
import com.solsavia.aizahboutiquekmm.data.sync.ProductSyncManager;

public final class SyncLaunchCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * The child is launched in this scope, not in the scope passed to invoke, which create
     * ignores; the child's lifetime follows this scope.
     */
    public final kotlinx.coroutines.CoroutineScope scope;
    public final ProductSyncManager productSyncManager;
    public final MovementSyncManager movementSyncManager;

    public SyncLaunchCoroutine(kotlinx.coroutines.CoroutineScope coroutineScope, ProductSyncManager productSyncManager, MovementSyncManager movementSyncManager, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.scope = coroutineScope;
        this.productSyncManager = productSyncManager;
        this.movementSyncManager = movementSyncManager;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new SyncLaunchCoroutine(this.scope, this.productSyncManager, this.movementSyncManager, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SyncLaunchCoroutine) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // The returned Job is discarded, so nothing here can await or cancel the sync once it has
        // been launched.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SyncPendingCoroutine(this.productSyncManager, this.movementSyncManager, null));
        return kotlin.Unit.INSTANCE;
    }
}
