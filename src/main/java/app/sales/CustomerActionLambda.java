/*
 * Wraps one customer profile as a three-argument function that a Compose card slot can call, and
 * the integer variant picks which screen function draws the card body. The caller passes the
 * column scope, the Composer and the change mask as plain objects. invoke casts them and forwards
 * them, with the stored profile, to the chosen renderer, then returns that renderer's result.
 */
package app.sales;

import androidx.compose.runtime.Composer;

import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile;
import com.solsavia.aizahboutiquekmm.presentation.screens.CustomerPurchaseHistoryScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.DeletedCustomersScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.SyncStatusScreenKt;

public final class CustomerActionLambda implements kotlin.jvm.functions.Function3 {
    /**
     * Chooses the renderer: 0 gives the purchase-history profile card, 1 and 2 give the two
     * deleted-customer card functions, and any other value gives the unsynced-customer card.
     */
    public final int variant;
    public final CustomerProfile profile;

    public CustomerActionLambda(CustomerProfile customerProfile, int i) {
        this.variant = i;
        this.profile = customerProfile;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                androidx.compose.foundation.layout.ColumnScope $this$CustomerProfileCard = (androidx.compose.foundation.layout.ColumnScope) p0;
                Composer $composer = (Composer) p1;
                // Unboxing throws NullPointerException if p2 is null, and ClassCastException if it
                // is not an Integer. The same holds in every branch.
                int $changed = (Integer) p2;

                return CustomerPurchaseHistoryScreenKt.renderCustomerProfileContent(this.profile, $this$CustomerProfileCard, $composer, $changed);
            case 1:
                androidx.compose.foundation.layout.ColumnScope $this$DeletedItemCard = (androidx.compose.foundation.layout.ColumnScope) p0;
                Composer $composer2 = (Composer) p1;
                int $changed2 = (Integer) p2;

                return DeletedCustomersScreenKt.deletedCustomerCardContent(this.profile, $this$DeletedItemCard, $composer2, $changed2);
            case 2:
                androidx.compose.foundation.layout.ColumnScope $this$DeletedItemCard2 = (androidx.compose.foundation.layout.ColumnScope) p0;
                Composer $composer3 = (Composer) p1;
                int $changed3 = (Integer) p2;

                return DeletedCustomersScreenKt.deletedCustomerItemContent(this.profile, $this$DeletedItemCard2, $composer3, $changed3);
            // Reached by 3 and by any value not listed above, negatives included.
            default:
                androidx.compose.foundation.layout.ColumnScope $this$UnsyncedItemCard = (androidx.compose.foundation.layout.ColumnScope) p0;
                Composer $composer4 = (Composer) p1;
                int $changed4 = (Integer) p2;

                return SyncStatusScreenKt.unsyncedCustomerCardContent(this.profile, $this$UnsyncedItemCard, $composer4, $changed4);
        }
    }
}
