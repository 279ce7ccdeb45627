/*
 * Coroutine body that starts loading recent sales only when the list of existing items is empty.
 * In that case it builds a LoadRecentSalesAction from the two repositories, the primary and
 * secondary lists and the state. It then launches that action in the stored scope and returns
 * without waiting. create copies all seven captured values into a new instance, and invoke runs
 * that copy's body at once.
 */
package app.sales;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.solsavia.aizahboutiquekmm.data.repository.RefundRepository;
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository;

public final class SaleSyncCheckSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final RefundRepository refundRepository;
    public final SaleRepository saleRepository;
    public final MutableState state;
    public final SnapshotStateList primaryItems;
    public final SnapshotStateList secondaryItems;
    public final SnapshotStateList existingItems;

    /**
     * The parameter order differs from the fields: the existing list comes first, then the scope,
     * the sale repository, the refund repository, the two target lists and the state.
     */
    public SaleSyncCheckSuspend(SnapshotStateList snapshotStateList, kotlinx.coroutines.CoroutineScope coroutineScope, SaleRepository saleRepository, RefundRepository refundRepository, SnapshotStateList snapshotStateList2, SnapshotStateList snapshotStateList3, MutableState mutableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.existingItems = snapshotStateList;
        this.scope = coroutineScope;
        this.saleRepository = saleRepository;
        this.refundRepository = refundRepository;
        this.primaryItems = snapshotStateList2;
        this.secondaryItems = snapshotStateList3;
        this.state = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        RefundRepository refundRepository = this.refundRepository;
        MutableState mutableState = this.state;
        return new SaleSyncCheckSuspend(this.existingItems, this.scope, this.saleRepository, refundRepository, this.primaryItems, this.secondaryItems, mutableState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaleSyncCheckSuspend saleSyncCheckSuspend = (SaleSyncCheckSuspend) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        saleSyncCheckSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure($result);
        // Any item already in the list skips the load entirely. The check reads the list once, at
        // the moment this body runs.
        if (this.existingItems.isEmpty()) {
            // The repositories go in sale first and refund second. The trailing null is the new
            // action's continuation.
            LoadRecentSalesAction loadRecentSalesAction = new LoadRecentSalesAction(this.saleRepository, this.refundRepository, this.primaryItems, this.secondaryItems, this.state, null);
            // Launching with an empty context and the default start makes the load a child of the
            // stored scope. This body does not wait for it, so the Unit it returns says nothing
            // about whether loading finished or failed.
            kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, loadRecentSalesAction);
        }
        return kotlin.Unit.INSTANCE;
    }
}
