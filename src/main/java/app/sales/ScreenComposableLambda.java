package app.sales;

import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile;
import com.solsavia.aizahboutiquekmm.presentation.screens.CustomerPurchaseHistoryScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.LeadsScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.ReportsScreenKt;

import java.util.List;

/**
 * Holds six arguments and two flag words for one of five composable calls, chosen by switchIndex.
 * Each branch casts the six fields to the types its call expects, so the constructor argument
 * order must match that branch.
 */
public final class ScreenComposableLambda implements H4.p_2 {
	public final Object firstArg, secondArg, thirdArg, fourthArg, fifthArg, sixthArg;
	public final int changedFlags, changedFlags2, switchIndex;

	/**
	 * Fixes switchIndex at 4, so this constructor always reaches the default branch that calls
	 * ScaffoldKt.a.
	 */
	public ScreenComposableLambda(int changedFlags, H4.p_2 topBar, H4.q_2 content, H4.p_2 snackbarHost, H4.p_2 floatingActionButton, G.J0 config, H4.p_2 bottomBar, int changedFlags2) {
		this.switchIndex = 4;
		this.changedFlags = changedFlags;
		this.firstArg = topBar;
		this.secondArg = content;
		this.thirdArg = snackbarHost;
		this.fourthArg = floatingActionButton;
		this.fifthArg = config;
		this.sixthArg = bottomBar;
		this.changedFlags2 = changedFlags2;
	}

	public ScreenComposableLambda(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, Object fifthArg, Object sixthArg, int changedFlags, int changedFlags2, int switchIndex) {
		this.switchIndex = switchIndex;
		this.firstArg = firstArg;
		this.secondArg = secondArg;
		this.thirdArg = thirdArg;
		this.fourthArg = fourthArg;
		this.fifthArg = fifthArg;
		this.sixthArg = sixthArg;
		this.changedFlags = changedFlags;
		this.changedFlags2 = changedFlags2;
	}

	@Override
	public final Object invoke(Object composer, Object changed) {
		switch (switchIndex) {
			case 0:
				Modifier modifier = (Modifier) this.firstArg;
				ImageVector imageVector = (ImageVector) this.secondArg;
				String title = (String) this.thirdArg;
				String message = (String) this.fourthArg;
				List statCards = (List) this.fifthArg;
				List actions = (List) this.sixthArg;
				Composer composer2 = (Composer) composer;
				((Integer) changed).getClass();
				// The flag words pass through as given here, while branches 1 to 3 set bit 1 of
				// the first word through updateChangedFlags.
				CustomerPurchaseHistoryScreenKt.renderStatCardWithScope(modifier, imageVector, title, message, statCards, actions, composer2, this.changedFlags, this.changedFlags2);
				return s4.L_2.a;
			case 1:
				H4.a_2 onBack = (H4.a_2) this.firstArg;
				H4.a_2 onAddLead = (H4.a_2) this.secondArg;
				CustomerProfile customer = (CustomerProfile) this.thirdArg;
				H4.l onFilterChange = (H4.l) this.fourthArg;
				H4.a_2 onLeadClick = (H4.a_2) this.fifthArg;
				H4.l onConvertToSale = (H4.l) this.sixthArg;
				Composer composerAny = (Composer) composer;
				((Integer) changed).intValue();
				LeadsScreenKt.NewLeadScreen(onBack, onAddLead, customer, onFilterChange, onLeadClick, onConvertToSale, composerAny, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
				return s4.L_2.a;
			case 2:
				H4.a_2 onBack1 = (H4.a_2) this.firstArg;
				H4.a_2 onAddLead1 = (H4.a_2) this.secondArg;
				H4.a_2 onRefresh = (H4.a_2) this.thirdArg;
				CustomerProfile customer1 = (CustomerProfile) this.fourthArg;
				H4.l onFilterChange1 = (H4.l) this.fifthArg;
				H4.a_2 onLeadClick1 = (H4.a_2) this.sixthArg;
				Composer composerAny1 = (Composer) composer;
				((Integer) changed).intValue();
				LeadsScreenKt.LeadsScreen(onBack1, onAddLead1, onRefresh, customer1, onFilterChange1, onLeadClick1, composerAny1, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
				return s4.L_2.a;
			case 3:
				H4.a_2 onBack2 = (H4.a_2) this.firstArg;
				H4.l onPeriodChange = (H4.l) this.secondArg;
				H4.l onMetricClick = (H4.l) this.thirdArg;
				H4.a_2 onExport = (H4.a_2) this.fourthArg;
				H4.a_2 onEmailReport = (H4.a_2) this.fifthArg;
				H4.a_2 onSaveSnapshot = (H4.a_2) this.sixthArg;
				Composer composerAny2 = (Composer) composer;
				((Integer) changed).intValue();
				ReportsScreenKt.ReportsScreen(onBack2, onPeriodChange, onMetricClick, onExport, onEmailReport, onSaveSnapshot, composerAny2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
				return s4.L_2.a;
			default:
				H4.p_2 topBar = (H4.p_2) this.firstArg;
				H4.q_2 content = (H4.q_2) this.secondArg;
				H4.p_2 snackbarHost = (H4.p_2) this.thirdArg;
				H4.p_2 floatingActionButton = (H4.p_2) this.fourthArg;
				G.J0 config = (G.J0) this.fifthArg;
				H4.p_2 bottomBar = (H4.p_2) this.sixthArg;
				Composer composerAny3 = (Composer) composer;
				// Only this branch forwards the changed value, as the last argument, and returns
				// the call's own result.
				int defaultParams = ((Integer) changed).intValue();
				return ScaffoldKt.a(this.changedFlags, topBar, content, snackbarHost, floatingActionButton, config, bottomBar, this.changedFlags2, composerAny3, defaultParams);
		}
	}
}
