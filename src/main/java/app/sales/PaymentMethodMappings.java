/*
 * Builds a table indexed by PaymentMethod ordinal in which UPI maps to 1, COMBINED maps to 2, and
 * every other constant stays 0, so that code can switch on payment methods.
 */
package app.sales;

import com.solsavia.aizahboutiquekmm.domain.model.PaymentMethod;

public abstract class PaymentMethodMappings {
	// Maps PaymentMethod ordinals to switch case labels.
	public static final int[] $SwitchMap$com$sbk$aizahboutiquekmm$domain$model$PaymentMethod;

	static {
		int[] ordinals = new int[PaymentMethod.values().length];
		// A NoSuchFieldError here leaves that slot at 0 rather than failing class initialisation.
		try {
			ordinals[PaymentMethod.UPI.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			ordinals[PaymentMethod.COMBINED.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$com$sbk$aizahboutiquekmm$domain$model$PaymentMethod = ordinals;
	}
}
