/*
 * Captures the arguments for one customer entry: profile, index, user, edit and delete callbacks,
 * and the changed and defaults flags. The call can then be replayed later with only a Composer,
 * and invoke returns Unit.
 */
package app.sales;

import androidx.compose.runtime.Composer;

import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile;
import com.solsavia.aizahboutiquekmm.domain.model.User;
import com.solsavia.aizahboutiquekmm.presentation.screens.CustomerManagementScreenKt;

public final class CustomerManagementContent implements kotlin.jvm.functions.Function2 {
    public final int index;

    public final User user;

    public final kotlin.jvm.functions.Function0 onEdit;

    public final kotlin.jvm.functions.Function0 onDelete;

    /**
     * changed and defaults are fixed at construction and passed through unaltered on every invoke,
     * whatever mask the caller supplies.
     */
    public final int changed;

    public final int defaults;

    public final CustomerProfile profile;

    public CustomerManagementContent(CustomerProfile profile, int index, User user, kotlin.jvm.functions.Function0 onEdit, kotlin.jvm.functions.Function0 onDelete, int changed, int defaults) {
        this.profile = profile;
        this.index = index;
        this.user = user;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        CustomerManagementScreenKt.iSum(
                this.profile,
                this.index,
                this.user,
                this.onEdit,
                this.onDelete,
                composer,
                this.changed,
                this.defaults
        );
        return kotlin.Unit.INSTANCE;
    }
}
