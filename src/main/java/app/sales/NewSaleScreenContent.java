/*
 * Captures every argument of a NewSaleScreen call so the screen can be drawn again from just a
 * Composer. Calling invoke re-runs NewSaleScreen with the stored customer, user, cart list, three
 * callbacks and handler, then returns Unit.
 */
package app.sales;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile;
import com.solsavia.aizahboutiquekmm.domain.model.User;
import com.solsavia.aizahboutiquekmm.presentation.screens.NewSaleScreenKt;

public final class NewSaleScreenContent implements kotlin.jvm.functions.Function2 {
    public final CustomerProfile customerProfile;
    public final User user;
    public final SnapshotStateList cartItems;
    public final kotlin.jvm.functions.Function0 onBack;
    public final kotlin.jvm.functions.Function0 onSuccess;
    public final kotlin.jvm.functions.Function0 onCancel;
    public final NewSaleScreenHandler handler;
    /**
     * Bit flags received with the original call; invoke sets their lowest bit before passing them
     * on rather than using them as they are.
     */
    public final int changed;
    public final int defaults;

    public NewSaleScreenContent(CustomerProfile customerProfile, User user, SnapshotStateList cartItems, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function0 onSuccess, kotlin.jvm.functions.Function0 onCancel, NewSaleScreenHandler handler, int changed, int defaults) {
        this.customerProfile = customerProfile;
        this.user = user;
        this.cartItems = cartItems;
        this.onBack = onBack;
        this.onSuccess = onSuccess;
        this.onCancel = onCancel;
        this.handler = handler;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only the Composer argument is used; the Int that follows it is unboxed and then ignored,
        // so only the stored flags reach the screen.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // With changed = 6 the value handed to updateChangedFlags is 6 | 1 = 7; defaults goes
        // through untouched.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        NewSaleScreenKt.NewSaleScreen(this.customerProfile, this.user, this.cartItems, this.onBack, this.onSuccess, this.onCancel, this.handler, composer, updateChangedFlags, this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
