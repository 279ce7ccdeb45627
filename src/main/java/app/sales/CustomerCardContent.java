/*
 * Holds the arguments of one customer card call and replays it when invoked with a Composer, so
 * the card can recompose by itself with the same customer, position, last sale id and four
 * actions.
 */
package app.sales;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile;
import com.solsavia.aizahboutiquekmm.presentation.screens.CustomerManagementScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument composable lambda that re-invokes {@code CustomerCard} with the captured arguments.
 */
public final class CustomerCardContent implements Function2 {

    public final CustomerProfile customer;
    public final int index;
    public final Long lastSaleId;
    public final Function0 onView;
    public final Function0 onEdit;
    public final Function0 onDelete;
    public final Function0 onSelect;
    /**
     * Changed mask of the original call; invoke sets bit 0, the force flag, before passing it
     * through updateChangedFlags.
     */
    public final int changedFlags;
    /**
     * Second mask, passed to the card unchanged as its final argument.
     */
    public final int changedFlags2;

    public CustomerCardContent(CustomerProfile customerProfile, int index, Long lastSaleId,
                               Function0 onView, Function0 onEdit,
                               Function0 onDelete, Function0 onSelect,
                               int changedFlags, int changedFlags2) {
        this.customer = customerProfile;
        this.index = index;
        this.lastSaleId = lastSaleId;
        this.onView = onView;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public Object invoke(Object $composer, Object changed) {
        Composer composer = (Composer) $composer;
        ((Integer) changed).intValue();
        // The changed value passed in is unboxed and not used; the card receives the captured mask
        // instead, so a captured 4 arrives as 5.
        CustomerManagementScreenKt.CustomerCard(customer, index, lastSaleId,
                onView, onEdit, onDelete, onSelect, composer,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                changedFlags2);
        return Unit.INSTANCE;
    }
}
