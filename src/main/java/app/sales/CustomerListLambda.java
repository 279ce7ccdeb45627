/*
 * Wraps a customer profile and a no-argument callback as a three-argument Compose content lambda.
 * On each invoke it forwards both, plus the scope, composer and flag arguments it receives, to one
 * of two card builders picked by kind, and it returns the builder's result unchanged.
 */
package app.sales;

import androidx.compose.runtime.Composer;

import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile;
import com.solsavia.aizahboutiquekmm.presentation.screens.CustomerSelectionScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.LeadsScreenKt;

public final class CustomerListLambda implements kotlin.jvm.functions.Function3 {
    /**
     * Kind 0 picks the customer selection card, and every other value, including negatives, picks
     * the leads profile card.
     */
    public final int kind;
    public final CustomerProfile profile;
    public final kotlin.jvm.functions.Function0 onSelect;

    public CustomerListLambda(CustomerProfile customerProfile, kotlin.jvm.functions.Function0 unitAction, int i) {
        this.kind = i;
        this.profile = customerProfile;
        this.onSelect = unitAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                // The three arguments are cast to androidx.compose.foundation.layout.ColumnScope, Composer and Integer; a mismatch throws.
                return CustomerSelectionScreenKt.CardContent(this.profile, this.onSelect, (androidx.compose.foundation.layout.ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return LeadsScreenKt.profileCard(this.profile, this.onSelect, (androidx.compose.foundation.layout.ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
