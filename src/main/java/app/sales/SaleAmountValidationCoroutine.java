/*
 * Checks a split payment, typed as cash and UPI text, against the expected sale total and writes
 * the outcome to a message state; an empty string means the split is acceptable. invoke makes a
 * copy through create and runs its body at once, and the body never suspends.
 */
package app.sales;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.solsavia.aizahboutiquekmm.presentation.screens.NewSaleScreenKt;

public final class SaleAmountValidationCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	public final MutableState cashInput;
	public final MutableState upiInput;
	public final MutableState validationMessage;
	public final double expectedTotal;

	public SaleAmountValidationCoroutine(double expectedTotal, MutableState cashInput, MutableState upiInput, MutableState validationMessage, kotlin.coroutines.Continuation continuation2) {
		super(2, continuation2);
		this.expectedTotal = expectedTotal;
		this.cashInput = cashInput;
		this.upiInput = upiInput;
		this.validationMessage = validationMessage;
	}

	@Override
	public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
		MutableState saveState = this.validationMessage;
		MutableState stateOne = this.upiInput;
		SaleAmountValidationCoroutine coroutine = new SaleAmountValidationCoroutine(this.expectedTotal, this.cashInput, stateOne, saveState, completion);
		return coroutine;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		SaleAmountValidationCoroutine coroutine = (SaleAmountValidationCoroutine) create((kotlinx.coroutines.CoroutineScope)obj, (kotlin.coroutines.Continuation)obj2);
		kotlin.Unit result = kotlin.Unit.INSTANCE;
		coroutine.invokeSuspend(result);
		return result;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
		kotlin.ResultKt.throwOnFailure(result);
		State stateOne = this.cashInput;
		// When both inputs are empty the message is left as it was, so clearing both fields does
		// not reset an earlier error.
		if (((String) stateOne.getValue()).length() > 0 || ((String) this.upiInput.getValue()).length() > 0) {
			// Text that does not parse as a number counts as 0.0, which then fails the first check
			// below.
			Double doubleOne = kotlin.text.StringsKt.toDoubleOrNull((String) stateOne.getValue());
			double cash = doubleOne != null ? doubleOne.doubleValue() : 0.0;
			Double doubleTwo = kotlin.text.StringsKt.toDoubleOrNull((String) this.upiInput.getValue());
			double upi = doubleTwo != null ? doubleTwo.doubleValue() : 0.0;
			MutableState validationMessage = this.validationMessage;
			// Both parts must be positive; for example, cash 500 with UPI left empty gives upi 0.0
			// and produces this message.
			if (cash <= 0.0 || upi <= 0.0) {
				validationMessage.setValue("Enter valid amounts for both CASH and UPI");
			} else if (cash > this.expectedTotal || upi > this.expectedTotal) {
				validationMessage.setValue("Amount cannot exceed \u20B9" + NewSaleScreenKt.formatAmount(this.expectedTotal));
			} else {
				double total = cash + upi;
				// Allows a difference of up to 0.01 for rounding. With a total of 500, cash 200
				// and UPI 299.995 give 499.995 and pass, while cash 200 and UPI 290 give 490 and
				// produce this message.
				if (Math.abs(total - this.expectedTotal) > 0.01) {
					validationMessage.setValue("Total should be \u20B9" + NewSaleScreenKt.formatAmount(this.expectedTotal) + ", but got \u20B9" + NewSaleScreenKt.formatAmount(total));
				} else {
					validationMessage.setValue("");
				}
			}
		}
		return kotlin.Unit.INSTANCE;
	}
}
