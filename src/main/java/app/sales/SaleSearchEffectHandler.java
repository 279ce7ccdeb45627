package app.sales;

import androidx.lifecycle.ViewModelKt;

import app.events.SaleEvent;

import com.solsavia.aizahboutiquekmm.data.paging.Pager;

// Applies a single sale screen event to the view model.
public final class SaleSearchEffectHandler extends y4.i_2 implements H4.p_2 {
    /**
     * Event to apply; `invokeSuspend` branches on its concrete type.
     */
    public final SaleEvent $event;
    /**
     * View model whose query, filter, pager and scope the event acts on.
     */
    public final SaleRefundViewModel viewModel;

    public SaleSearchEffectHandler(SaleEvent saleEvent, SaleRefundViewModel saleRefundViewModel, w4.e_2 continuation) {
        this.$event = saleEvent;
        this.viewModel = saleRefundViewModel;
        super(2, continuation);
    }

    @Override
    public final w4.e_2 create(Object obj, w4.e_2 continuation) {
        return new SaleSearchEffectHandler(this.$event, this.viewModel, continuation);
    }

    /**
     * Builds a fresh handler for this call and runs it at once, returning unit whatever the body
     * does.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaleSearchEffectHandler handler = (SaleSearchEffectHandler) create((T4.z_2) obj, (w4.e_2) obj2);
        s4.L_2 unit = s4.L_2.a;
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        x4.a_2 coroutineSuspended = x4.a_2.COROUTINE_SUSPENDED;
        s4.t_2.x(obj);
        SaleEvent saleEvent = this.$event;
        SaleRefundViewModel saleRefundViewModel = this.viewModel;
        // A query is stored as given. Only the log line swaps in "<empty>" when `Q4.n_2.A` holds.
        if (saleEvent instanceof SearchProducts) {
            String query = ((SearchProducts) saleEvent).query;
            System.out.println((Object) ("\n🔍 Sale Products Search Query Updated: '" + (Q4.n_2.A(query) ? "<empty>" : query) + "'"));
            saleRefundViewModel.searchQuery.j(query);
        } else if (saleEvent instanceof FilterByCategory) {
            // A null category is passed through to `selectedFilter` and is logged as "All".
            String category = ((FilterByCategory) saleEvent).category;
            System.out.println((Object) ("\n📁 Sale Products Category Filter Updated: " + (category != null ? category : "All")));
            saleRefundViewModel.selectedFilter.j(category);
        } else if (saleEvent.equals(RefreshProductsEvent.INSTANCE)) {
            System.out.println((Object) "🔄 NewSaleViewModel: refresh() called");
            // The sync is launched in the view model scope first, then the pager is refreshed in
            // this call without waiting for that sync.
            T4.B_2.x(ViewModelKt.getViewModelScope(saleRefundViewModel), null, new SyncProductsAction(saleRefundViewModel, null), 3);
            Pager pager = saleRefundViewModel.pager;
            // With no pager yet, refresh only starts the sync. Load-more does nothing at all.
            if (pager != null) {
                pager.refresh();
            }
        } else if (saleEvent.equals(LoadMoreEvent.INSTANCE)) {
            System.out.println((Object) "➕ NewSaleViewModel: loadMore() called");
            Pager pager = saleRefundViewModel.pager;
            if (pager != null) {
                pager.loadMore();
            }
        } else if (saleEvent.equals(LoadCategoriesEvent.INSTANCE)) {
            System.out.println((Object) "📁 NewSaleViewModel: loadCategories() called");
            T4.B_2.x(ViewModelKt.getViewModelScope(saleRefundViewModel), null, new LoadCategories(saleRefundViewModel, null), 3);
        } else {
            // Any event type not listed here throws, so new event types need their own branch.
            throw new J2.w_2();
        }
        return s4.L_2.a;
    }
}
