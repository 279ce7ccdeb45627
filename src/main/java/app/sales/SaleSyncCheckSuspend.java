package app.sales;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.solsavia.aizahboutiquekmm.data.repository.RefundRepository;
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository;

/**
 * Coroutine body that triggers a load of recent sales only when the existing list is empty.
 */
public final class SaleSyncCheckSuspend extends y4.i_2 implements H4.p_2 {
    public final T4.z_2 scope;
    public final RefundRepository refundRepository;
    public final SaleRepository saleRepository;
    public final MutableState state;
    public final SnapshotStateList primaryItems;
    public final SnapshotStateList secondaryItems;
    public final SnapshotStateList existingItems;

    /**
     * primaryItems and secondaryItems share a type, so swapping them here or at a call site still
     * compiles but feeds the wrong lists.
     */
    public SaleSyncCheckSuspend(SnapshotStateList snapshotStateList, T4.z_2 coroutineScope, SaleRepository saleRepository, RefundRepository refundRepository, SnapshotStateList snapshotStateList2, SnapshotStateList snapshotStateList3, MutableState mutableState, w4.e_2 continuation) {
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
    public final w4.e_2 create(Object obj, w4.e_2 continuation) {
        RefundRepository refundRepository = this.refundRepository;
        MutableState mutableState = this.state;
        return new SaleSyncCheckSuspend(this.existingItems, this.scope, this.saleRepository, refundRepository, this.primaryItems, this.secondaryItems, mutableState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaleSyncCheckSuspend saleSyncCheckSuspend = (SaleSyncCheckSuspend) create((T4.z_2) obj, (w4.e_2) obj2);
        s4.L_2 unit = s4.L_2.a;
        saleSyncCheckSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        x4.a_2 coroutineSingletons = x4.a_2.COROUTINE_SUSPENDED;
        s4.t_2.x($result);
        // A non-empty list skips the load entirely, so items already on screen are not fetched
        // again.
        if (this.existingItems.isEmpty()) {
            LoadRecentSalesAction loadRecentSalesAction = new LoadRecentSalesAction(this.saleRepository, this.refundRepository, this.primaryItems, this.secondaryItems, this.state, null);
            T4.B_2.x(this.scope, null, loadRecentSalesAction, 3);
        }
        return s4.L_2.a;
    }
}
