/*
 * Runs one sale event as a coroutine body and routes it by kind: search text and category go to
 * the view model's holders, refresh starts a product sync and refreshes the pager, load-more asks
 * the pager for the next page, and load-categories starts category loading. Syncs and category
 * loads are launched in the view model's scope rather than awaited here. Any other event throws
 * NoWhenBranchMatchedException.
 */
package app.sales;

import androidx.lifecycle.ViewModelKt;

import app.events.SaleEvent;

import com.solsavia.aizahboutiquekmm.data.paging.Pager;

// Applies a single sale screen event to the view model.
public final class SaleSearchEffectHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SaleEvent $event;
    public final SaleRefundViewModel viewModel;

    public SaleSearchEffectHandler(SaleEvent saleEvent, SaleRefundViewModel saleRefundViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$event = saleEvent;
        this.viewModel = saleRefundViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Makes a fresh handler with the same event and view model, tied to the given
        // continuation.
        return new SaleSearchEffectHandler(this.$event, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once on a new handler and returns Unit without looking at
        // invokeSuspend's result; the body has no suspending calls, so it finishes within this
        // call.
        SaleSearchEffectHandler handler = (SaleSearchEffectHandler) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value holds a failure, before any event is handled.
        kotlin.ResultKt.throwOnFailure(obj);
        SaleEvent saleEvent = this.$event;
        SaleRefundViewModel saleRefundViewModel = this.viewModel;
        // A query is stored as given. Only the log line swaps in "<empty>" when `kotlin.text.StringsKt.isBlank` holds.
        if (saleEvent instanceof SearchProducts) {
            String query = ((SearchProducts) saleEvent).query;
            System.out.println((Object) ("\n🔍 Sale Products Search Query Updated: '" + (kotlin.text.StringsKt.isBlank(query) ? "<empty>" : query) + "'"));
            saleRefundViewModel.searchQuery.j(query);
        } else if (saleEvent instanceof FilterByCategory) {
            String category = ((FilterByCategory) saleEvent).category;
            // A null category logs as All and is stored as null.
            System.out.println((Object) ("\n📁 Sale Products Category Filter Updated: " + (category != null ? category : "All")));
            saleRefundViewModel.selectedFilter.j(category);
        } else if (saleEvent.equals(RefreshProductsEvent.INSTANCE)) {
            // The refresh, load-more and load-categories events are matched by equals against
            // their single instances, after the instanceof checks for events that carry data.
            System.out.println((Object) "🔄 NewSaleViewModel: refresh() called");
            // The sync is launched, not awaited, so pager.refresh() below runs right away,
            // possibly before the sync ends; a null pager skips only the refresh.
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(saleRefundViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SyncProductsAction(saleRefundViewModel, null));
            Pager pager = saleRefundViewModel.pager;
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
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(saleRefundViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadCategories(saleRefundViewModel, null));
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return kotlin.Unit.INSTANCE;
    }
}
