/*
 * Captures every argument of UpgradePlansBottomSheet except the Composer. When invoked, it calls
 * the sheet again with those arguments and the given Composer.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.solsavia.aizahboutiquekmm.data.repository.SubscriptionPlan;
import com.solsavia.aizahboutiquekmm.presentation.components.UpgradePlansBottomSheetKt;

import java.util.List;

import kotlin.Unit;

/* Restarts the UpgradePlansBottomSheet composable with the captured arguments. */
public final class UpgradePlansSheetContent implements Function2 {
    public final Function1 onDismiss;
    public final Function0 onSelectPrimary;
    public final Function0 onSelectSecondary;
    public final Function0 onRestore;
    public final Function0 onClose;
    /**
     * Changed-flag words from the original call; invoke passes each through updateChangedFlags
     * before handing it on.
     */
    public final int changedFlags;
    public final int changedFlagsNext;
    public final SubscriptionPlan currentPlan;
    public final String footer;
    public final boolean isAnnual;
    public final List plans;
    public final String subtitle;
    public final String title;

    /**
     * The parameter order matches the order in which invoke passes the fields to
     * UpgradePlansBottomSheet.
     */
    public UpgradePlansSheetContent(List plans, SubscriptionPlan currentPlan, boolean isAnnual, String title, String subtitle, String footer, Function1 onDismiss, Function0 onSelectPrimary, Function0 onSelectSecondary, Function0 onRestore, Function0 onClose, int changedFlags, int changedFlagsNext) {
        this.plans = plans;
        this.currentPlan = currentPlan;
        this.isAnnual = isAnnual;
        this.title = title;
        this.subtitle = subtitle;
        this.footer = footer;
        this.onDismiss = onDismiss;
        this.onSelectPrimary = onSelectPrimary;
        this.onSelectSecondary = onSelectSecondary;
        this.onRestore = onRestore;
        this.onClose = onClose;
        this.changedFlags = changedFlags;
        this.changedFlagsNext = changedFlagsNext;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is forced on in the first flag word before the update, e.g. captured flags of 6
        // become 7; the second word goes to updateChangedFlags unchanged.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int updatedFlagsNext = RecomposeScopeImplKt.updateChangedFlags(changedFlagsNext);
        // Uses the Composer given to invoke, not one captured earlier; the call returns nothing,
        // so invoke supplies Unit.
        UpgradePlansBottomSheetKt.UpgradePlansBottomSheet(plans, currentPlan, isAnnual, title, subtitle, footer, onDismiss, onSelectPrimary, onSelectSecondary, onRestore, onClose, composer, updatedFlags, updatedFlagsNext);
        return Unit.INSTANCE;
    }
}
