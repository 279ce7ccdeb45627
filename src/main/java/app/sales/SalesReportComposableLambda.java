/*
 * Adapts a ColumnScope composable lambda into one of two stat-card functions. Both functions
 * receive the same eight captured values in the same order, followed by the scope, the Composer
 * and the changed flags.
 */
package app.sales;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.solsavia.aizahboutiquekmm.presentation.screens.ModernSalesScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.ReportsScreenKt;

import java.util.List;

public final class SalesReportComposableLambda implements kotlin.jvm.functions.Function3 {
	public final List value;
	public final List sales;
	public final String items;
	public final ImageVector icon;
	public final String title;
	public final Float subtitle;
	public final boolean amount;
	public final String label;
	public final int switchIndex;

	/**
	 * The two constructors differ only in parameter order and in the switchIndex they set. Here
	 * label comes before the Float and the boolean, giving 0, while the other constructor takes
	 * label last and gives 1, so the order of the argument types picks the branch.
	 */
	public SalesReportComposableLambda(List value, List sales, String items, ImageVector icon, String title, String label, Float subtitle, boolean amount) {
		this.switchIndex = 0;
		this.value = value;
		this.sales = sales;
		this.items = items;
		this.icon = icon;
		this.title = title;
		this.label = label;
		this.subtitle = subtitle;
		this.amount = amount;
	}

	public SalesReportComposableLambda(List value, List sales, String items, ImageVector icon, String title, Float subtitle, boolean amount, String label) {
		this.switchIndex = 1;
		this.value = value;
		this.sales = sales;
		this.items = items;
		this.icon = icon;
		this.title = title;
		this.subtitle = subtitle;
		this.amount = amount;
		this.label = label;
	}

	@Override
	public final Object invoke(Object any, Object composer, Object changed) {
		// Index 0 renders gradientStatCardContent and any other value renders metricCard; each
		// target's return value is returned as is.
		switch (switchIndex) {
			case 0:
				// The first argument must be a ColumnScope, the second a Composer and the third an
				// Integer, or the casts throw.
				androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) any;
				Composer composer1 = (Composer) composer;
				int flags = ((Integer) changed).intValue();
				return ModernSalesScreenKt.gradientStatCardContent(this.value, this.sales, this.items, this.icon, this.title, this.subtitle, this.amount, this.label, scope, composer1, flags);
			default:
				androidx.compose.foundation.layout.ColumnScope scope1 = (androidx.compose.foundation.layout.ColumnScope) any;
				Composer composer2 = (Composer) composer;
				int flags1 = ((Integer) changed).intValue();
				return ReportsScreenKt.metricCard(this.value, this.sales, this.items, this.icon, this.title, this.subtitle, this.amount, this.label, scope1, composer2, flags1);
		}
	}
}
