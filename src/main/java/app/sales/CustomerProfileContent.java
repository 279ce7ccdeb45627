/*
 * Wraps an avatar renderer as a two-argument function. invoke takes a Composer and an Integer,
 * then passes them with the stored profile to one of two avatar renderers chosen by the variant
 * set at construction.
 */
package app.sales;

import androidx.compose.runtime.Composer;

import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile;
import com.solsavia.aizahboutiquekmm.presentation.screens.CustomerManagementScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.LeadsScreenKt;

public final class CustomerProfileContent implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final CustomerProfile profile;

    public CustomerProfileContent(CustomerProfile profile, int variant) {
        this.variant = variant;
        this.profile = profile;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int variant = this.variant;
        Composer composer = (Composer) o;
        int intValue = (Integer) o1;
        // Only variant 0 picks the customer-management avatar. Every other value, including
        // negatives, falls through to the leads avatar.
        switch (variant) {
            case 0:
                return CustomerManagementScreenKt.customerInitialAvatar(profile, composer, intValue);
            default:
                return LeadsScreenKt.profileInitialAvatar(profile, composer, intValue);
        }
    }
}
