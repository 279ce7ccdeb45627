/*
 * Adapts a two-argument composable call, which takes a Composer and a changed-flags Integer, into
 * one of two screen functions that share the same five captured states.
 */
package app.sales;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.presentation.screens.ManualSaleComponentsKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.SaleDetailScreenKt;

public final class SaleComponentsComposableLambda implements kotlin.jvm.functions.Function2 {
	public final MutableState amountState;
	public final MutableState cashState;
	public final MutableState saleState;
	public final MutableState upiState;
	public final MutableState errorState;
	public final int switchIndex;

	/**
	 * Arguments are stored in the order sale, amount, cash, UPI, error, and both targets receive
	 * them in that same order.
	 */
	public SaleComponentsComposableLambda(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, int switchIndex) {
		this.switchIndex = switchIndex;
		this.saleState = mutableState;
		this.amountState = mutableState2;
		this.cashState = mutableState3;
		this.upiState = mutableState4;
		this.errorState = mutableState5;
	}

	@Override
	public final Object invoke(Object composer, Object changed) {
		// switchIndex 0 renders the manual-item fields; any other value renders the sale detail
		// footer.
		switch (switchIndex) {
			case 0:
				Composer composer2 = (Composer) composer;
				// The changed Integer is unboxed and passed through as the flags; a non-Integer
				// argument throws on the cast.
				int flags = ((Integer) changed).intValue();
				return ManualSaleComponentsKt.addManualItemFields(saleState, amountState, cashState, upiState, errorState, composer2, flags);
			default:
				Composer composer3 = (Composer) composer;
				int flags2 = ((Integer) changed).intValue();
				return SaleDetailScreenKt.saleDetailFooter(saleState, amountState, cashState, upiState, errorState, composer3, flags2);
		}
	}
}
