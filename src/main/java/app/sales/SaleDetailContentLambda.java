/*
 * Adapts a ColumnScope composable lambda, taking the scope, a Composer and changed flags, into one
 * of two sale-detail functions. Both functions receive the same captured coroutine scope, sale
 * repository, sale id, back callback and snackbar states.
 */
package app.sales;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository;
import com.solsavia.aizahboutiquekmm.presentation.screens.SaleDetailScreenKt;

public final class SaleDetailContentLambda implements kotlin.jvm.functions.Function3 {
	public final long saleId;
	public final kotlinx.coroutines.CoroutineScope coroutineScope;
	public final kotlin.jvm.functions.Function0 onBack;
	public final SaleRepository saleRepository;
	public final SnackbarHostState snackbarHostState;
	public final MutableState snackbarState;
	public final int switchIndex;

	/**
	 * The parameter order differs from the order passed on: the snackbar host comes before the
	 * MutableState here, but after it in both calls in invoke.
	 */
	public SaleDetailContentLambda(int switchIndex, long saleId, kotlin.jvm.functions.Function0 onBack, kotlinx.coroutines.CoroutineScope coroutineScope, SnackbarHostState snackbarHostState, MutableState snackbarState, SaleRepository saleRepository) {
		this.switchIndex = switchIndex;
		this.coroutineScope = coroutineScope;
		this.saleRepository = saleRepository;
		this.saleId = saleId;
		this.onBack = onBack;
		this.snackbarState = snackbarState;
		this.snackbarHostState = snackbarHostState;
	}

	@Override
	public final Object invoke(Object any1, Object composer, Object changed) {
		// switchIndex 0 builds the sale detail sheet; any other value builds the refund action.
		switch (switchIndex) {
			case 0:
				androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) any1;
				Composer composer1 = (Composer) composer;
				// The changed Integer is unboxed and forwarded unchanged, and the target's return
				// value is returned as is.
				int flags = ((Integer) changed).intValue();
				return SaleDetailScreenKt.saleDetailSheet(this.coroutineScope, this.saleRepository, this.saleId, this.onBack, this.snackbarState, this.snackbarHostState, scope, composer1, flags);
			default:
				androidx.compose.foundation.layout.ColumnScope scope1 = (androidx.compose.foundation.layout.ColumnScope) any1;
				Composer composer2 = (Composer) composer;
				int flags1 = ((Integer) changed).intValue();
				return SaleDetailScreenKt.saleDetailRefundAction(this.coroutineScope, this.saleRepository, this.saleId, this.onBack, this.snackbarState, this.snackbarHostState, scope1, composer2, flags1);
		}
	}
}
