/*
 * Asks the customers view model's pager for another page, but only while the current paging state
 * says more can be loaded. Case 0 and the default branch run the same steps, so the index passed
 * in does not change what happens.
 */
package app.sales;

import androidx.compose.runtime.State;

import com.solsavia.aizahboutiquekmm.data.paging.Pager;
import com.solsavia.aizahboutiquekmm.data.paging.PagingState;

import app.viewmodel.CustomersViewModel;

public final class CustomersLoadMoreAction implements kotlin.jvm.functions.Function0 {
    public final int switching_field;
    public final CustomersViewModel viewModel;
    public final State pagingState;

    public CustomersLoadMoreAction(CustomersViewModel customersViewModel, State state, int i) {
        this.switching_field = i;
        this.viewModel = customersViewModel;
        this.pagingState = state;
    }

    @Override
    public final Object invoke() {
        int i = this.switching_field;
        CustomersViewModel customersViewModel = this.viewModel;
        State state = this.pagingState;
        switch (i) {
            case 0:
                // The state is read when the action runs, not when it is built, so the check sees
                // the latest PagingState; when more cannot be loaded nothing is logged or
                // requested.
                if (((PagingState) state.getValue()).getCanLoadMore()) {
                    System.out.println((Object) "➕ CustomersViewModel: loadMore() called");
                    Pager pager = customersViewModel.pager;
                    // A null pager still leaves the log line printed but loads nothing.
                    if (pager != null) {
                        pager.loadMore();
                    }
                }
                return kotlin.Unit.INSTANCE;
            default:
                if (((PagingState) state.getValue()).getCanLoadMore()) {
                    System.out.println((Object) "➕ CustomersViewModel: loadMore() called");
                    Pager pager2 = customersViewModel.pager;
                    if (pager2 != null) {
                        pager2.loadMore();
                    }
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
