package app.sales;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile;
import com.solsavia.aizahboutiquekmm.domain.model.User;
import com.solsavia.aizahboutiquekmm.presentation.screens.ModernSalesScreenKt;

// Restarts ModernSalesScreen on recomposition with the captured arguments.
public final class ModernSalesScreenLambda implements H4.p_2 {
    public final CustomerProfile $currentCustomer;
    public final String $customerSearchQuery;
    public final boolean $isSearchingCustomers;
    public final H4.a_2 $onAddCustomer;
    public final H4.a_2 $onBack;
    public final H4.a_2 $onCameraToggle;
    public final H4.a_2 $onCustomerCleared;
    public final H4.l $onCustomerSelected;
    public final H4.a_2 $onHistory;
    public final H4.a_2 $onLogout;
    public final H4.a_2 $onReports;
    public final H4.a_2 $onScan;
    public final H4.l $onSearchChanged;
    public final H4.a_2 $onSettings;
    public final H4.l $onItemChanged;
    public final H4.a_2 $onCheckout;
    public final H4.a_2 $onClearCart;
    public final Z3.l $authRepository;
    public final int $changed;
    public final int $changed1;
    public final int $default;
    public final User $user;
    public final long $filteredColumns;

    /**
     * The parameter order differs from the field order. It matches the argument order of
     * ModernSalesScreen, so add new parameters at the same position in both.
     */
    public ModernSalesScreenLambda(User user, String customerSearchQuery, boolean isSearchingCustomers, long filteredColumns, H4.a_2 onBack, H4.l onSearchChanged, CustomerProfile currentCustomer, H4.a_2 onCustomerCleared, H4.l onCustomerSelected, H4.a_2 onAddCustomer, H4.l onItemChanged, H4.a_2 onScan, H4.a_2 onCameraToggle, H4.a_2 onCheckout, H4.a_2 onClearCart, H4.a_2 onSettings, H4.a_2 onReports, H4.a_2 onHistory, H4.a_2 onLogout, Z3.l authRepository, int changed, int changed1, int defaultFlags) {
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
        // The int in obj2 is unboxed and ignored, and the captured flags are used instead. Bit 0
        // is set on the first word only, so $changed 6 becomes 7 before updateChangedFlags. The
        // second word is passed as captured.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$changed1);
        // $default is passed unchanged, so parameters that fell back to defaults on the first call
        // do so again on restart.
        ModernSalesScreenKt.ModernSalesScreen(this.$user, this.$customerSearchQuery, this.$isSearchingCustomers, this.$filteredColumns, this.$onBack, this.$onSearchChanged, this.$currentCustomer, this.$onCustomerCleared, this.$onCustomerSelected, this.$onAddCustomer, this.$onItemChanged, this.$onScan, this.$onCameraToggle, this.$onCheckout, this.$onClearCart, this.$onSettings, this.$onReports, this.$onHistory, this.$onLogout, this.$authRepository, (Composer) obj, updateChangedFlags, updateChangedFlags2, this.$default);
        return s4.L_2.a;
    }
}
