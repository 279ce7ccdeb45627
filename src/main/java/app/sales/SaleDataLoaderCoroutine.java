package app.sales;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.data.repository.CustomerRepository;
import com.solsavia.aizahboutiquekmm.data.repository.InventoryMovementRepository;
import com.solsavia.aizahboutiquekmm.data.repository.LeadRepository;
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository;
import com.solsavia.aizahboutiquekmm.data.repository.RefundRepository;
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository;

/**
 * Holds the repositories, a snackbar host and seven states only to pass them on, unchanged, to an
 * UnsyncedDataLoader built in invokeSuspend.
 */
public final class SaleDataLoaderCoroutine extends y4.i_2 implements H4.p_2 {
	public final T4.z_2 scope;
	public final ProductRepository productRepository;
	public final InventoryMovementRepository inventoryMovementRepository;
	public final SaleRepository saleRepository;
	public final RefundRepository refundRepository;
	public final CustomerRepository customerRepository;
	public final LeadRepository leadRepository;
	public final SnackbarHostState snackbarState;
	public final MutableState stateOne;
	public final MutableState stateTwo;
	public final MutableState stateThree;
	public final MutableState stateFour;
	public final MutableState stateFive;
	public final MutableState stateSix;
	public final MutableState stateSeven;

	public SaleDataLoaderCoroutine(T4.z_2 scope, ProductRepository productRepository, InventoryMovementRepository inventoryMovementRepository, SaleRepository saleRepository,
								   RefundRepository refundRepository, CustomerRepository customerRepository, LeadRepository leadRepository, SnackbarHostState snackbarState,
								   MutableState stateOne, MutableState stateTwo, MutableState stateThree, MutableState stateFour,
								   MutableState stateFive, MutableState stateSix, MutableState stateSeven, w4.e_2 continuation2) {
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
		super(2, continuation2);
	}

	@Override
	public final w4.e_2 create(Object obj, w4.e_2 completion) {
		MutableState state = this.stateSix;
		MutableState stateEight = this.stateSeven;
		// Builds a new instance over the same captured references for each run. The seven states
		// keep their order, which must match UnsyncedDataLoader's parameters.
		SaleDataLoaderCoroutine coroutine = new SaleDataLoaderCoroutine(scope, productRepository, inventoryMovementRepository, saleRepository, refundRepository, customerRepository, leadRepository, snackbarState, stateOne, stateTwo, stateThree, stateFour, stateFive, state, stateEight, completion);
		return coroutine;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		SaleDataLoaderCoroutine coroutine = (SaleDataLoaderCoroutine) create((T4.z_2)obj, (w4.e_2)obj2);
		s4.L_2 result = s4.L_2.a;
		coroutine.invokeSuspend(result);
		return result;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		x4.a_2 coroutineSingletons = x4.a_2.COROUTINE_SUSPENDED;
		s4.t_2.x(result);
		// Hands a new UnsyncedDataLoader to T4.B_2.x along with this.scope, then returns s4.L_2.a
		// without reading anything that call produces. The loader gets null as its last argument
		// rather than this coroutine.
		T4.B_2.x(this.scope, null, new UnsyncedDataLoader(this.productRepository, this.inventoryMovementRepository, this.saleRepository, this.refundRepository, this.customerRepository, this.leadRepository, this.snackbarState, this.stateOne, this.stateTwo, this.stateThree, this.stateFour, this.stateFive, this.stateSix, this.stateSeven, null), 3);
		return s4.L_2.a;
	}
}
