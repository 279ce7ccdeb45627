/*
 * Click handler that passes a captured sale's id to a selection callback and returns Unit. All
 * three switch branches do the same thing; they differ only in whether the id is held boxed or as
 * a long before the call.
 */
package app.sales;

import com.solsavia.aizahboutiquekmm.domain.model.Sale;

public final class SaleIdClickAction implements kotlin.jvm.functions.Function0 {
	public final Sale sale;
	public final kotlin.jvm.functions.Function1 onSelect;
	public final int switchIndex;

	public SaleIdClickAction(kotlin.jvm.functions.Function1 onSelect, Sale sale, int switchIndex) {
		this.switchIndex = switchIndex;
		this.onSelect = onSelect;
		this.sale = sale;
	}

	/**
	 * Selects the default branch by fixing switchIndex at 2.
	 */
	public SaleIdClickAction(Sale sale, kotlin.jvm.functions.Function1 onSelect) {
		this.switchIndex = 2;
		this.sale = sale;
		this.onSelect = onSelect;
	}

	@Override
	public final Object invoke() {
		switch (switchIndex) {
			case 0:
				Long valueOf = this.sale.getId();
				this.onSelect.invoke(valueOf);
				break;
			case 1:
				Long valueOf1 = this.sale.getId();
				this.onSelect.invoke(valueOf1);
				break;
			default:
				long valueOf2 = this.sale.getId();
				this.onSelect.invoke(Long.valueOf(valueOf2));
				break;
		}
		return kotlin.Unit.INSTANCE;
	}
}
