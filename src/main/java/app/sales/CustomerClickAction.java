/*
 * Wraps a customer click as a no-argument callback: invoke passes either the profile's id or the
 * whole profile to a one-argument callback, chosen by variant, and returns Unit.
 */
package app.sales;

import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile;

public final class CustomerClickAction implements kotlin.jvm.functions.Function0 {
    public final int variant;

    public final kotlin.jvm.functions.Function1 onCustomer;

    public final CustomerProfile profile;

    public CustomerClickAction(kotlin.jvm.functions.Function1 onCustomer, CustomerProfile profile, int variant) {
        this.variant = variant;
        this.onCustomer = onCustomer;
        this.profile = profile;
    }

    @Override
    public final Object invoke() {
        // Variant 0 sends only getId(); any other value sends the profile itself, so the callback
        // must accept whichever type its variant delivers.
        switch (this.variant) {
            case 0:
                Long id = this.profile.getId();
                this.onCustomer.invoke(id);
                break;
            default:
                this.onCustomer.invoke(this.profile);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
