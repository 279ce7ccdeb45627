package app.sales;

import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import com.solsavia.aizahboutiquekmm.data.paging.PagingState;
import com.solsavia.aizahboutiquekmm.data.repository.CustomerRepository;
import com.solsavia.aizahboutiquekmm.domain.model.Lead;

import java.util.List;

public final class LeadCustomerLoader2 extends y4.i_2 implements H4.p_2 {
    public final State $leadsState;
    public final SnapshotStateMap $seenCustomerIds;
    public final T4.z_2 $scope;
    public final CustomerRepository $customerRepository;

    public LeadCustomerLoader2(State leadsState, SnapshotStateMap seenCustomerIds, T4.z_2 scope, CustomerRepository customerRepository, w4.e_2 continuation) {
        super(2, continuation);
        this.$leadsState = leadsState;
        this.$seenCustomerIds = seenCustomerIds;
        this.$scope = scope;
        this.$customerRepository = customerRepository;
    }

    @Override
    public final w4.e_2 create(Object value, w4.e_2 continuation) {
        T4.z_2 scope = this.$scope;
        CustomerRepository customerRepository = this.$customerRepository;
        return new LeadCustomerLoader2(this.$leadsState, this.$seenCustomerIds, scope, customerRepository, continuation);
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        // A fresh instance is built for each call. invokeSuspend always returns Unit here, so its
        // result can be dropped and Unit returned directly.
        LeadCustomerLoader2 lambda = (LeadCustomerLoader2) create((T4.z_2) scopeArg, (w4.e_2) continuationArg);
        s4.L_2 unit = s4.L_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        x4.a_2 coroutineSingletons = x4.a_2.COROUTINE_SUSPENDED;
        s4.t_2.x(result);
        T4.z_2 scope = this.$scope;
        // Start a customer fetch for every lead whose customer id is not in the map yet.
        for (Lead lead : (List<Lead>) ((PagingState) this.$leadsState.getValue()).getItems()) {
            long customerId = lead.getCustomerId();
            // Map keys are compared with equals, so the id must be boxed as Long. An Integer with
            // the same value would not match.
            Long key = new Long(customerId);
            SnapshotStateMap snapshotStateMap = this.$seenCustomerIds;
            // This loop never adds ids to the map, so an id is skipped only once other code has
            // stored it. Leads that share a customer id in one pass each start a fetch unless the
            // map changes meanwhile. An empty item list starts nothing.
            if (!snapshotStateMap.containsKey(key)) {
                T4.B_2.x(scope, null, new LeadCustomerFetcher(snapshotStateMap, lead, this.$customerRepository, null), 3);
            }
        }
        return s4.L_2.a;
    }
}
