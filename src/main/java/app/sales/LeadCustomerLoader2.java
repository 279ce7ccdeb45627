/*
 * Suspend lambda that walks the current page of leads and starts one customer load per lead whose
 * customer id is not yet a key in a shared snapshot map. invoke builds a fresh instance through
 * create and runs invokeSuspend once. Each load is a LeadCustomerFetcher launched into the
 * captured scope, and it receives the map, the lead and the repository.
 */
package app.sales;

import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import com.solsavia.aizahboutiquekmm.data.paging.PagingState;
import com.solsavia.aizahboutiquekmm.data.repository.CustomerRepository;
import com.solsavia.aizahboutiquekmm.domain.model.Lead;

import java.util.List;

public final class LeadCustomerLoader2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final State $leadsState;
    public final SnapshotStateMap $seenCustomerIds;
    public final kotlinx.coroutines.CoroutineScope $scope;
    public final CustomerRepository $customerRepository;

    public LeadCustomerLoader2(State leadsState, SnapshotStateMap seenCustomerIds, kotlinx.coroutines.CoroutineScope scope, CustomerRepository customerRepository, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$leadsState = leadsState;
        this.$seenCustomerIds = seenCustomerIds;
        this.$scope = scope;
        this.$customerRepository = customerRepository;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        kotlinx.coroutines.CoroutineScope scope = this.$scope;
        CustomerRepository customerRepository = this.$customerRepository;
        return new LeadCustomerLoader2(this.$leadsState, this.$seenCustomerIds, scope, customerRepository, continuation);
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        LeadCustomerLoader2 lambda = (LeadCustomerLoader2) create((kotlinx.coroutines.CoroutineScope) scopeArg, (kotlin.coroutines.Continuation) continuationArg);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure, before any lead is read.
        kotlin.ResultKt.throwOnFailure(result);
        // getValue is called once when the loop starts, so leads added to the state later are not
        // visited in this run.
        kotlinx.coroutines.CoroutineScope scope = this.$scope;
        // Start a customer fetch for every lead whose customer id is not in the map yet.
        for (Lead lead : (List<Lead>) ((PagingState) this.$leadsState.getValue()).getItems()) {
            long customerId = lead.getCustomerId();
            // The map is probed with a boxed Long, so a lead with customerId 42 is skipped only
            // when key 42 is already present.
            Long key = new Long(customerId);
            SnapshotStateMap snapshotStateMap = this.$seenCustomerIds;
            if (!snapshotStateMap.containsKey(key)) {
                // Launching into $scope rather than into this coroutine means the loop does not
                // wait for any fetch and returns right after the last launch.
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LeadCustomerFetcher(snapshotStateMap, lead, this.$customerRepository, null));
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
