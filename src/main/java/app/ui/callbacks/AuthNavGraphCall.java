/*
 * Stores the arguments of an AuthNavGraph call together with two flag words, and on invoke calls
 * AuthNavGraph again with the supplied Composer and those same stored arguments. Every switch
 * branch makes the identical call, so the variant value never changes the outcome. The changed
 * argument is only unboxed and its value discarded. The flags passed on come from the captured
 * changedFlags with bit 0 set and then run through updateChangedFlags, while changedFlagsLast is
 * passed unchanged.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.solsavia.aizahboutiquekmm.data.repository.UserRepository;
import com.solsavia.aizahboutiquekmm.data.sync.CustomerSyncManager;
import com.solsavia.aizahboutiquekmm.data.sync.LeadSyncManager;
import com.solsavia.aizahboutiquekmm.data.sync.MovementSyncManager;
import com.solsavia.aizahboutiquekmm.data.sync.ProductSyncManager;
import com.solsavia.aizahboutiquekmm.data.sync.RefundSyncManager;
import com.solsavia.aizahboutiquekmm.data.sync.SaleSyncManager;
import com.solsavia.aizahboutiquekmm.data.sync.UserSyncManager;
import com.solsavia.aizahboutiquekmm.presentation.auth.AuthNavGraphKt;

// Recomposition callback that re-invokes AuthNavGraph with the captured arguments.
public final class AuthNavGraphCall implements kotlin.jvm.functions.Function2 {
    public final UserRepository userRepository;
    public final kotlin.jvm.functions.Function2 content;
    public final ProductSyncManager productSync;
    public final MovementSyncManager movementSync;
    public final CustomerSyncManager customerSync;
    public final SaleSyncManager saleSync;
    public final RefundSyncManager refundSync;
    public final UserSyncManager userSync;
    public final LeadSyncManager leadSync;
    /**
     * First flag word for AuthNavGraph; invoke ORs in 1 before updateChangedFlags, so a stored 6
     * becomes 7 before that call adjusts it.
     */
    public final int changedFlags;
    /**
     * Second flag word, handed to AuthNavGraph exactly as captured, with no bit set and no update
     * applied.
     */
    public final int changedFlagsLast;
    /**
     * Only read by the switch in invoke, and since cases 0, 1 and default make the same call, any
     * int gives the same behaviour.
     */
    public final int variant;

    /**
     * Arguments are stored as given with no null checks; their positions must match the
     * AuthNavGraph parameter order used in invoke.
     */
    public AuthNavGraphCall(UserRepository userRepository, kotlin.jvm.functions.Function2 content, ProductSyncManager productSyncManager, MovementSyncManager movementSyncManager, CustomerSyncManager customerSyncManager, SaleSyncManager saleSyncManager, RefundSyncManager refundSyncManager, UserSyncManager userSyncManager, LeadSyncManager leadSyncManager, int changedFlags, int changedFlagsLast, int variant) {
        this.variant = variant;
        this.userRepository = userRepository;
        this.content = content;
        this.productSync = productSyncManager;
        this.movementSync = movementSyncManager;
        this.customerSync = customerSyncManager;
        this.saleSync = saleSyncManager;
        this.refundSync = refundSyncManager;
        this.userSync = userSyncManager;
        this.leadSync = leadSyncManager;
        this.changedFlags = changedFlags;
        this.changedFlagsLast = changedFlagsLast;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changed).intValue();
                // composerArg must be a Composer and changed a non-null Integer, or the cast or
                // unboxing above throws before AuthNavGraph runs.
                AuthNavGraphKt.AuthNavGraph(this.userRepository, this.content, this.productSync, this.movementSync, this.customerSync, this.saleSync, this.refundSync, this.userSync, this.leadSync, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlagsLast);
                break;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changed).intValue();
                AuthNavGraphKt.AuthNavGraph(this.userRepository, this.content, this.productSync, this.movementSync, this.customerSync, this.saleSync, this.refundSync, this.userSync, this.leadSync, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlagsLast);
                break;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changed).intValue();
                AuthNavGraphKt.AuthNavGraph(this.userRepository, this.content, this.productSync, this.movementSync, this.customerSync, this.saleSync, this.refundSync, this.userSync, this.leadSync, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlagsLast);
                break;
            }
        }
        // Always yields Unit; nothing from AuthNavGraph is passed back.
        return kotlin.Unit.INSTANCE;
    }
}
