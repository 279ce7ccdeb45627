/*
 * Stores up to six arguments and two Compose changed masks for one of five composable calls, and
 * replays that call when invoked with a Composer and changed flags. switchIndex chooses the
 * target: 0 is a stat card, 1 the new-lead screen, 2 the leads screen, 3 the reports screen, and
 * any other value a ScaffoldKt call. The six slots are untyped, and each branch casts them to the
 * parameter types of its own target, so whoever calls the constructor must fill them to match.
 */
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

public final class ScreenComposableLambda implements kotlin.jvm.functions.Function2 {
	/**
	 * The meaning of each slot depends on switchIndex. For example, fourthArg is a message String
	 * for index 0, a CustomerProfile for index 2 and a floating action button lambda for the
	 * Scaffold branch.
	 */
	public final Object firstArg, secondArg, thirdArg, fourthArg, fifthArg, sixthArg;
	public final int changedFlags, changedFlags2, switchIndex;

	/**
	 * Typed constructor for the Scaffold branch: it fixes switchIndex at 4, so invoke takes the
	 * default branch, and its parameter types match that branch's casts.
	 */
	public ScreenComposableLambda(int changedFlags, kotlin.jvm.functions.Function2 topBar, kotlin.jvm.functions.Function3 content, kotlin.jvm.functions.Function2 snackbarHost, kotlin.jvm.functions.Function2 floatingActionButton, androidx.compose.foundation.layout.WindowInsets config, kotlin.jvm.functions.Function2 bottomBar, int changedFlags2) {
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

	/**
	 * General constructor: the caller picks switchIndex and must pass slot values of the types
	 * that branch casts to, or invoke throws ClassCastException. Indexes outside 0 to 3 fall
	 * through to the Scaffold branch.
	 */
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
				// The changed argument is only cast and null-checked, and the stored masks reach
				// the stat card exactly as they were captured.
				CustomerPurchaseHistoryScreenKt.renderStatCardWithScope(modifier, imageVector, title, message, statCards, actions, composer2, this.changedFlags, this.changedFlags2);
				return kotlin.Unit.INSTANCE;
			case 1:
				kotlin.jvm.functions.Function0 onBack = (kotlin.jvm.functions.Function0) this.firstArg;
				kotlin.jvm.functions.Function0 onAddLead = (kotlin.jvm.functions.Function0) this.secondArg;
				// Here the customer sits in the third slot, one place earlier than in the leads
				// screen branch.
				CustomerProfile customer = (CustomerProfile) this.thirdArg;
				kotlin.jvm.functions.Function1 onFilterChange = (kotlin.jvm.functions.Function1) this.fourthArg;
				kotlin.jvm.functions.Function0 onLeadClick = (kotlin.jvm.functions.Function0) this.fifthArg;
				kotlin.jvm.functions.Function1 onConvertToSale = (kotlin.jvm.functions.Function1) this.sixthArg;
				Composer composerAny = (Composer) composer;
				((Integer) changed).intValue();
				// Bit 0 of the first mask is set before updateChangedFlags sees it, so a stored 4
				// is passed to it as 5; the second mask goes through unchanged.
				LeadsScreenKt.NewLeadScreen(onBack, onAddLead, customer, onFilterChange, onLeadClick, onConvertToSale, composerAny, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
				return kotlin.Unit.INSTANCE;
			case 2:
				kotlin.jvm.functions.Function0 onBack1 = (kotlin.jvm.functions.Function0) this.firstArg;
				kotlin.jvm.functions.Function0 onAddLead1 = (kotlin.jvm.functions.Function0) this.secondArg;
				kotlin.jvm.functions.Function0 onRefresh = (kotlin.jvm.functions.Function0) this.thirdArg;
				CustomerProfile customer1 = (CustomerProfile) this.fourthArg;
				kotlin.jvm.functions.Function1 onFilterChange1 = (kotlin.jvm.functions.Function1) this.fifthArg;
				kotlin.jvm.functions.Function0 onLeadClick1 = (kotlin.jvm.functions.Function0) this.sixthArg;
				Composer composerAny1 = (Composer) composer;
				((Integer) changed).intValue();
				LeadsScreenKt.LeadsScreen(onBack1, onAddLead1, onRefresh, customer1, onFilterChange1, onLeadClick1, composerAny1, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
				return kotlin.Unit.INSTANCE;
			case 3:
				kotlin.jvm.functions.Function0 onBack2 = (kotlin.jvm.functions.Function0) this.firstArg;
				kotlin.jvm.functions.Function1 onPeriodChange = (kotlin.jvm.functions.Function1) this.secondArg;
				kotlin.jvm.functions.Function1 onMetricClick = (kotlin.jvm.functions.Function1) this.thirdArg;
				kotlin.jvm.functions.Function0 onExport = (kotlin.jvm.functions.Function0) this.fourthArg;
				kotlin.jvm.functions.Function0 onEmailReport = (kotlin.jvm.functions.Function0) this.fifthArg;
				kotlin.jvm.functions.Function0 onSaveSnapshot = (kotlin.jvm.functions.Function0) this.sixthArg;
				Composer composerAny2 = (Composer) composer;
				((Integer) changed).intValue();
				// Masks are handled the same way as in the two leads branches; the screen's result
				// is not used, and Unit is returned.
				ReportsScreenKt.ReportsScreen(onBack2, onPeriodChange, onMetricClick, onExport, onEmailReport, onSaveSnapshot, composerAny2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
				return kotlin.Unit.INSTANCE;
			default:
				kotlin.jvm.functions.Function2 topBar = (kotlin.jvm.functions.Function2) this.firstArg;
				kotlin.jvm.functions.Function3 content = (kotlin.jvm.functions.Function3) this.secondArg;
				kotlin.jvm.functions.Function2 snackbarHost = (kotlin.jvm.functions.Function2) this.thirdArg;
				kotlin.jvm.functions.Function2 floatingActionButton = (kotlin.jvm.functions.Function2) this.fourthArg;
				androidx.compose.foundation.layout.WindowInsets config = (androidx.compose.foundation.layout.WindowInsets) this.fifthArg;
				kotlin.jvm.functions.Function2 bottomBar = (kotlin.jvm.functions.Function2) this.sixthArg;
				Composer composerAny3 = (Composer) composer;
				// Unlike cases 1 to 3, the live changed value is forwarded as the last argument
				// and the first stored int goes first; the call's result is returned.
				int defaultParams = ((Integer) changed).intValue();
				return ScaffoldKt.a(this.changedFlags, topBar, content, snackbarHost, floatingActionButton, config, bottomBar, this.changedFlags2, composerAny3, defaultParams);
		}
	}
}
