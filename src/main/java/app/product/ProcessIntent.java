/*
 * Handles one AppIntent for the product view model as a coroutine body that dispatches on the
 * intent's type. A delete starts a separate coroutine; search and category intents log and store
 * their value in the view model; refresh and load-more forward to the pager when one exists.
 * create binds the same intent and view model to a new continuation, and invoke runs create then
 * invokeSuspend, which finishes without suspending and returns Unit.
 */
package app.product;

import androidx.lifecycle.ViewModelKt;

import app.intent.AppIntent;

import com.solsavia.aizahboutiquekmm.data.paging.Pager;

import kotlin.jvm.functions.Function2;

import kotlin.NoWhenBranchMatchedException;

import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ProcessIntent extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppIntent intent;
    public final ProductEditViewModel2 viewModel;

    public ProcessIntent(AppIntent intent, ProductEditViewModel2 viewModel, Continuation continuation) {
        super(2, continuation);
        this.intent = intent;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ProcessIntent(this.intent, this.viewModel, continuation2);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        return ((ProcessIntent) create((CoroutineScope) coroutineScope, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AppIntent intent = this.intent;
        if (intent instanceof DeleteProduct) {
            // launch returns at once, so deletion runs on its own in the view model scope and this
            // handler does not wait for it.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, DeleteProductActionKt.DeleteProductAction(this.viewModel, ((DeleteProduct) intent).productId));
        } else if (intent instanceof SearchProducts) {
            String query = ((SearchProducts) intent).query;
            // A blank query such as spaces only is logged as <empty>, yet the raw string is what
            // gets stored.
            System.out.println((Object) ("\n🔍 Products Search Query Updated: '" + (StringsKt.isBlank(query) ? "<empty>" : query) + "'"));
            this.viewModel.searchQuery.setValue(query);
        } else if (intent instanceof FilterByCategory) {
            String categoryId = ((FilterByCategory) intent).category;
            // A null category is logged as All and stored as null.
            System.out.println((Object) ("\n📁 Products Category Filter Updated: " + (categoryId != null ? categoryId : "All")));
            this.viewModel.selectedCategory.setValue(categoryId);
        } else if (intent.equals(RefreshProducts.INSTANCE)) {
            System.out.println((Object) "🔄 ProductsViewModel: refresh() called");
            Pager pager = this.viewModel.pager;
            // With no pager the refresh is skipped without any message beyond the log line.
            if (pager != null) {
                pager.refresh();
            }
        } else {
            if (!intent.equals(LoadMore.INSTANCE)) {
                // Any intent not matched above fails here, so a new AppIntent type needs its own
                // branch.
                throw new NoWhenBranchMatchedException();
            }
            System.out.println((Object) "➕ ProductsViewModel: loadMore() called");
            Pager pager2 = this.viewModel.pager;
            if (pager2 != null) {
                pager2.loadMore();
            }
        }
        return Unit.INSTANCE;
    }
}
