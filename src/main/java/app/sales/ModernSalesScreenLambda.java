/*
 * Captures every argument of one ModernSalesScreen call (twenty values plus three flag masks) and
 * replays that call when invoked with a Composer. This lets the sales screen be recomposed on its
 * own. The constructor takes the values in the same order the screen function receives them: user,
 * search query, searching flag, a long value, then callbacks interleaved with the current
 * customer, then the auth repository and the masks. Only the two changed masks are adjusted before
 * the replay; the default mask passes through as stored.
 */
package app.sales;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile;
import com.solsavia.aizahboutiquekmm.domain.model.User;
import com.solsavia.aizahboutiquekmm.presentation.screens.ModernSalesScreenKt;

// Restarts ModernSalesScreen on recomposition with the captured arguments.
public final class ModernSalesScreenLambda implements kotlin.jvm.functions.Function2 {
    public final CustomerProfile $currentCustomer;
    public final String $customerSearchQuery;
    public final boolean $isSearchingCustomers;
    public final kotlin.jvm.functions.Function0 $onAddCustomer;
    public final kotlin.jvm.functions.Function0 $onBack;
    public final kotlin.jvm.functions.Function0 $onCameraToggle;
    public final kotlin.jvm.functions.Function0 $onCustomerCleared;
    public final kotlin.jvm.functions.Function1 $onCustomerSelected;
    public final kotlin.jvm.functions.Function0 $onHistory;
    public final kotlin.jvm.functions.Function0 $onLogout;
    public final kotlin.jvm.functions.Function0 $onReports;
    public final kotlin.jvm.functions.Function0 $onScan;
    public final kotlin.jvm.functions.Function1 $onSearchChanged;
    public final kotlin.jvm.functions.Function0 $onSettings;
    public final kotlin.jvm.functions.Function1 $onItemChanged;
    public final kotlin.jvm.functions.Function0 $onCheckout;
    public final kotlin.jvm.functions.Function0 $onClearCart;
    public final app.device.AuthRepository $authRepository;
    /**
     * The change bits for twenty parameters do not fit in one int, so Compose spreads them over
     * two; $changed holds the first group and $changed1 the second.
     */
    public final int $changed;
    public final int $changed1;
    /**
     * Marks which parameters are left to their defaults. It is forwarded to the screen exactly as
     * captured.
     */
    public final int $default;
    public final User $user;
    public final long $filteredColumns;

    public ModernSalesScreenLambda(User user, String customerSearchQuery, boolean isSearchingCustomers, long filteredColumns, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function1 onSearchChanged, CustomerProfile currentCustomer, kotlin.jvm.functions.Function0 onCustomerCleared, kotlin.jvm.functions.Function1 onCustomerSelected, kotlin.jvm.functions.Function0 onAddCustomer, kotlin.jvm.functions.Function1 onItemChanged, kotlin.jvm.functions.Function0 onScan, kotlin.jvm.functions.Function0 onCameraToggle, kotlin.jvm.functions.Function0 onCheckout, kotlin.jvm.functions.Function0 onClearCart, kotlin.jvm.functions.Function0 onSettings, kotlin.jvm.functions.Function0 onReports, kotlin.jvm.functions.Function0 onHistory, kotlin.jvm.functions.Function0 onLogout, app.device.AuthRepository authRepository, int changed, int changed1, int defaultFlags) {
        this.$user = user;
        this.$customerSearchQuery = customerSearchQuery;
        this.$isSearchingCustomers = isSearchingCustomers;
        this.$filteredColumns = filteredColumns;
        this.$onBack = onBack;
        this.$onSearchChanged = onSearchChanged;
        this.$currentCustomer = currentCustomer;
        this.$onCustomerCleared = onCustomerCleared;
        this.$onCustomerSelected = onCustomerSelected;
        this.$onAddCustomer = onAddCustomer;
        this.$onItemChanged = onItemChanged;
        this.$onScan = onScan;
        this.$onCameraToggle = onCameraToggle;
        this.$onCheckout = onCheckout;
        this.$onClearCart = onClearCart;
        this.$onSettings = onSettings;
        this.$onReports = onReports;
        this.$onHistory = onHistory;
        this.$onLogout = onLogout;
        this.$authRepository = authRepository;
        this.$changed = changed;
        this.$changed1 = changed1;
        this.$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // ORing 1 sets bit 0 of the first mask, which the Compose runtime reads as a forced
        // recomposition of this call even when no argument changed. updateChangedFlags then
        // adjusts the mask for the restart. Example: a stored mask of 6 becomes 7 before
        // adjustment. The integer argument above is unboxed only as a type check.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        // The second mask gets no forced bit; it is only passed through updateChangedFlags.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$changed1);
        ModernSalesScreenKt.ModernSalesScreen(this.$user, this.$customerSearchQuery, this.$isSearchingCustomers, this.$filteredColumns, this.$onBack, this.$onSearchChanged, this.$currentCustomer, this.$onCustomerCleared, this.$onCustomerSelected, this.$onAddCustomer, this.$onItemChanged, this.$onScan, this.$onCameraToggle, this.$onCheckout, this.$onClearCart, this.$onSettings, this.$onReports, this.$onHistory, this.$onLogout, this.$authRepository, (Composer) obj, updateChangedFlags, updateChangedFlags2, this.$default);
        return kotlin.Unit.INSTANCE;
    }
}
