package app.sales;

import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile;

public final class CustomerClickAction implements H4.a_2 {
    public final int variant;

    public final H4.l onCustomer;

    public final CustomerProfile profile;

    /**
     * With variant 0 the callback gets the profile id, which may be null. With any other variant
     * it gets the whole profile.
     */
    public CustomerClickAction(H4.l onCustomer, CustomerProfile profile, int variant) {
        this.variant = variant;
        this.onCustomer = onCustomer;
        this.profile = profile;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Long id = this.profile.getId();
                this.onCustomer.invoke(id);
                break;
            default:
                this.onCustomer.invoke(this.profile);
                break;
        }
        return s4.L_2.a;
    }
}
