/*
 * Holds a coroutine scope, a customer repository and four MutableState objects. On invoke it
 * forwards all six, plus the Composer and changed flags, to either the confirm or the dismiss
 * content of the deleted customers screen. The constructor used decides which: the first sets
 * variant 0 for confirm, and the second, whose parameters arrive in a different order, sets
 * variant 1 for dismiss. Both branches pass the fields in the same order, so each constructor must
 * map its arguments to the right fields.
 */
package app.sales;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.data.repository.CustomerRepository;
import com.solsavia.aizahboutiquekmm.presentation.screens.DeletedCustomersScreenKt;

// Composable bodies of the deleted customers screen; the constructor used selects the body.
public final class DeletedCustomersContentLambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final MutableState $editCustomerEmail$delegate;
    public final MutableState $editCustomerPhone$delegate;
    public MutableState $errorMessage$delegate;
    public final MutableState $isSearchActive$delegate;
    public final CustomerRepository $repository;
    public final MutableState $searchQuery$delegate;
    /**
     * Typed as a CoroutineScope despite its name. It is passed straight through as the first
     * argument to both screen functions.
     */
    public final kotlinx.coroutines.CoroutineScope $viewModel;

    /**
     * Argument order is scope, repository, phone state, email state, search query state,
     * search-active state. This constructor produces the confirm variant.
     */
    public DeletedCustomersContentLambda(kotlinx.coroutines.CoroutineScope viewModel, CustomerRepository repository, MutableState editCustomerPhone$delegate, MutableState editCustomerEmail$delegate, MutableState searchQuery$delegate, MutableState isSearchActive$delegate) {
        this.variant = 0;
        this.$viewModel = viewModel;
        this.$repository = repository;
        this.$editCustomerPhone$delegate = editCustomerPhone$delegate;
        this.$editCustomerEmail$delegate = editCustomerEmail$delegate;
        this.$searchQuery$delegate = searchQuery$delegate;
        this.$isSearchActive$delegate = isSearchActive$delegate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 and 1 are ever assigned by the two constructors, so the default branch is reached
        // only by the dismiss instance.
        switch (this.variant) {
            case 0:
                kotlinx.coroutines.CoroutineScope coroutineScope = this.$viewModel;
                CustomerRepository customerRepository = this.$repository;
                MutableState mutableState = this.$editCustomerPhone$delegate;
                MutableState mutableState2 = this.$editCustomerEmail$delegate;
                MutableState mutableState3 = this.$searchQuery$delegate;
                MutableState mutableState4 = this.$isSearchActive$delegate;
                // The second argument must be a non-null Integer. Otherwise unboxing throws before
                // the screen function is called.
                return DeletedCustomersScreenKt.confirmContent(coroutineScope, customerRepository, mutableState, mutableState2, mutableState3, mutableState4, (Composer) obj, ((Integer) obj2).intValue());
            default:
                kotlinx.coroutines.CoroutineScope coroutineScope2 = this.$viewModel;
                CustomerRepository customerRepository2 = this.$repository;
                MutableState mutableState5 = this.$editCustomerPhone$delegate;
                MutableState mutableState6 = this.$editCustomerEmail$delegate;
                MutableState mutableState7 = this.$searchQuery$delegate;
                MutableState mutableState8 = this.$isSearchActive$delegate;
                return DeletedCustomersScreenKt.dismissContent(coroutineScope2, customerRepository2, mutableState5, mutableState6, mutableState7, mutableState8, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Takes the phone and email states first, then scope, repository, search query and
     * search-active, and produces the dismiss variant. All four states share the MutableState
     * type, so passing them in the first constructor's order compiles but hands the screen the
     * wrong states.
     */
    public DeletedCustomersContentLambda(MutableState mutableState, MutableState mutableState2, kotlinx.coroutines.CoroutineScope coroutineScope, CustomerRepository customerRepository, MutableState mutableState3, MutableState mutableState4) {
        this.variant = 1;
        this.$editCustomerPhone$delegate = mutableState;
        this.$editCustomerEmail$delegate = mutableState2;
        this.$viewModel = coroutineScope;
        this.$repository = customerRepository;
        this.$searchQuery$delegate = mutableState3;
        this.$isSearchActive$delegate = mutableState4;
    }
}
