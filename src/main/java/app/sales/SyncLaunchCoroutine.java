package app.sales;

import com.solsavia.aizahboutiquekmm.data.sync.MovementSyncManager;
import com.solsavia.aizahboutiquekmm.data.sync.ProductSyncManager;

/**
 * Starts product and movement syncing without waiting for it to finish.
 */
public final class SyncLaunchCoroutine extends y4.i_2 implements H4.p_2 {
    public final T4.z_2 scope;
    public final ProductSyncManager productSyncManager;
    public final MovementSyncManager movementSyncManager;

    public SyncLaunchCoroutine(T4.z_2 coroutineScope, ProductSyncManager productSyncManager, MovementSyncManager movementSyncManager, w4.e_2 continuation) {
        super(2, continuation);
        this.scope = coroutineScope;
        this.productSyncManager = productSyncManager;
        this.movementSyncManager = movementSyncManager;
    }

    @Override
    public final w4.e_2 create(Object value, w4.e_2 continuation) {
        // Each run gets a new instance that carries the same scope and managers.
        return new SyncLaunchCoroutine(this.scope, this.productSyncManager, this.movementSyncManager, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SyncLaunchCoroutine) create(coroutineScope, (w4.e_2) continuation)).invokeSuspend(s4.L_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSuspended = x4.a_2.COROUTINE_SUSPENDED;
        s4.t_2.x(result);
        // The pending sync runs as a separate coroutine in the stored scope. This body returns
        // right after starting it, so sync failures do not reach this coroutine.
        T4.B_2.x(this.scope, null, new SyncPendingCoroutine(this.productSyncManager, this.movementSyncManager, null), 3);
        return s4.L_2.a;
    }
}
