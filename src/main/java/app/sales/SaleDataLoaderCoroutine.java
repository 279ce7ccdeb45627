/*
 * Starts background loading of sales-related data from a coroutine body. The lambda captures a
 * scope, six repositories, a snackbar host and seven Compose states. Its body launches a separate
 * UnsyncedDataLoader coroutine in that scope and passes all of these through in the same order.
 * invoke builds a copy through create and runs its body at once, so calling it is enough to start
 * the load.
 */
package app.sales;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.data.repository.CustomerRepository;
import com.solsavia.aizahboutiquekmm.data.repository.InventoryMovementRepository;
import com.solsavia.aizahboutiquekmm.data.repository.LeadRepository;
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository;
import com.solsavia.aizahboutiquekmm.data.repository.RefundRepository;
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository;

public final class SaleDataLoaderCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	/**
	 * The loader is launched in this scope rather than in the caller's context, so the loader's
	 * lifetime follows this scope.
	 */
	public final kotlinx.coroutines.CoroutineScope scope;
	public final ProductRepository productRepository;
	public final InventoryMovementRepository inventoryMovementRepository;
	public final SaleRepository saleRepository;
	public final RefundRepository refundRepository;
	public final CustomerRepository customerRepository;
	public final LeadRepository leadRepository;
	public final SnackbarHostState snackbarState;
	/**
	 * The seven states are forwarded by position, so their order here must match the order of the
	 * loader's constructor.
	 */
	public final MutableState stateOne;
	public final MutableState stateTwo;
	public final MutableState stateThree;
	public final MutableState stateFour;
	public final MutableState stateFive;
	public final MutableState stateSix;
	public final MutableState stateSeven;

	public SaleDataLoaderCoroutine(kotlinx.coroutines.CoroutineScope scope, ProductRepository productRepository, InventoryMovementRepository inventoryMovementRepository, SaleRepository saleRepository,
								   RefundRepository refundRepository, CustomerRepository customerRepository, LeadRepository leadRepository, SnackbarHostState snackbarState,
								   MutableState stateOne, MutableState stateTwo, MutableState stateThree, MutableState stateFour,
								   MutableState stateFive, MutableState stateSix, MutableState stateSeven, kotlin.coroutines.Continuation continuation2) {
		super(2, continuation2);
		this.scope = scope;
		this.productRepository = productRepository;
		this.inventoryMovementRepository = inventoryMovementRepository;
		this.saleRepository = saleRepository;
		this.refundRepository = refundRepository;
		this.customerRepository = customerRepository;
		this.leadRepository = leadRepository;
		this.snackbarState = snackbarState;
		this.stateOne = stateOne;
		this.stateTwo = stateTwo;
		this.stateThree = stateThree;
		this.stateFour = stateFour;
		this.stateFive = stateFive;
		this.stateSix = stateSix;
		this.stateSeven = stateSeven;
	}

	@Override
	public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
		// Rebuilds the lambda with the same captures and the new completion; the two locals only
		// stage the last two states.
		MutableState state = this.stateSix;
		MutableState stateEight = this.stateSeven;
		SaleDataLoaderCoroutine coroutine = new SaleDataLoaderCoroutine(scope, productRepository, inventoryMovementRepository, saleRepository, refundRepository, customerRepository, leadRepository, snackbarState, stateOne, stateTwo, stateThree, stateFour, stateFive, state, stateEight, completion);
		return coroutine;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// The casts throw if the arguments are not a scope and a continuation; Unit is returned
		// whatever the body produces.
		SaleDataLoaderCoroutine coroutine = (SaleDataLoaderCoroutine) create((kotlinx.coroutines.CoroutineScope)obj, (kotlin.coroutines.Continuation)obj2);
		kotlin.Unit result = kotlin.Unit.INSTANCE;
		coroutine.invokeSuspend(result);
		return result;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
		// A failed Result passed back in is rethrown before anything is launched.
		kotlin.ResultKt.throwOnFailure(result);
		// Hands a new UnsyncedDataLoader to kotlinx.coroutines.BuildersKt.launch along with this.scope, then returns kotlin.Unit.INSTANCE
		// without reading anything that call produces. The loader gets null as its last argument
		// rather than this coroutine.
		kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UnsyncedDataLoader(this.productRepository, this.inventoryMovementRepository, this.saleRepository, this.refundRepository, this.customerRepository, this.leadRepository, this.snackbarState, this.stateOne, this.stateTwo, this.stateThree, this.stateFour, this.stateFive, this.stateSix, this.stateSeven, null));
		return kotlin.Unit.INSTANCE;
	}
}
