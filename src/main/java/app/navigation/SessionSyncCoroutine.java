package app.navigation;

import androidx.compose.runtime.MutableState;

import app.device.AuthRepository;

import com.solsavia.aizahboutiquekmm.data.repository.UserRepository;
import com.solsavia.aizahboutiquekmm.data.session.SessionManager;
import com.solsavia.aizahboutiquekmm.data.sync.CustomerSyncManager;
import com.solsavia.aizahboutiquekmm.data.sync.LeadSyncManager;
import com.solsavia.aizahboutiquekmm.data.sync.MovementSyncManager;
import com.solsavia.aizahboutiquekmm.data.sync.ProductSyncManager;
import com.solsavia.aizahboutiquekmm.data.sync.RefundSyncManager;
import com.solsavia.aizahboutiquekmm.data.sync.SaleSyncManager;
import com.solsavia.aizahboutiquekmm.data.sync.UserSyncManager;

// Starts the session bootstrap job when a token is present, otherwise logs the session out.
public final class SessionSyncCoroutine extends y4.i_2 implements H4.p_2 {

    public final H4.r_2 $contentFactory;
    public final MutableState $loading;
    public final MutableState $refreshFlag;
    public final T4.z_2 $scope;
    public final MutableState $syncStatus;
    public final AuthRepository $syncCallback;
    public final MutableState $tokenState;
    public final UserRepository $userRepository;
    public final MutableState $errorMessage;
    public final CustomerSyncManager $customerSyncManager;
    public final LeadSyncManager $leadSyncManager;
    public final MovementSyncManager $movementSyncManager;
    public final ProductSyncManager $productSyncManager;
    public final RefundSyncManager $refundSyncManager;
    public final SaleSyncManager $saleSyncManager;
    public final UserSyncManager $userSyncManager;

    /**
     * The sync managers arrive as product, movement, customer, sale, refund, lead, user and are
     * passed on in that same order.
     */
    public SessionSyncCoroutine(T4.z_2 scope, MutableState tokenState, AuthRepository syncCallback, UserRepository userRepository, H4.r_2 contentFactory, MutableState syncStatus, MutableState loading, MutableState errorMessage, MutableState refreshFlag, ProductSyncManager productSyncManager, MovementSyncManager movementSyncManager, CustomerSyncManager customerSyncManager, SaleSyncManager saleSyncManager, RefundSyncManager refundSyncManager, LeadSyncManager leadSyncManager, UserSyncManager userSyncManager, w4.e_2 continuation) {
        super(2, continuation);
        this.$scope = scope;
        this.$tokenState = tokenState;
        this.$syncCallback = syncCallback;
        this.$userRepository = userRepository;
        this.$contentFactory = contentFactory;
        this.$syncStatus = syncStatus;
        this.$loading = loading;
        this.$errorMessage = errorMessage;
        this.$refreshFlag = refreshFlag;
        this.$productSyncManager = productSyncManager;
        this.$movementSyncManager = movementSyncManager;
        this.$customerSyncManager = customerSyncManager;
        this.$saleSyncManager = saleSyncManager;
        this.$refundSyncManager = refundSyncManager;
        this.$leadSyncManager = leadSyncManager;
        this.$userSyncManager = userSyncManager;
    }

    @Override
    public final w4.e_2 create(Object obj, w4.e_2 continuation) {
        return new SessionSyncCoroutine(this.$scope, this.$tokenState, this.$syncCallback, this.$userRepository, this.$contentFactory, this.$syncStatus, this.$loading, this.$errorMessage, this.$refreshFlag, this.$productSyncManager, this.$movementSyncManager, this.$customerSyncManager, this.$saleSyncManager, this.$refundSyncManager, this.$leadSyncManager, this.$userSyncManager, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a T4.z_2 and obj2 a w4.e_2, otherwise the casts throw ClassCastException.
        return ((SessionSyncCoroutine) create((T4.z_2) obj, (w4.e_2) obj2)).invokeSuspend(s4.L_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        s4.t_2.x(obj);
        // The token is read once per run, so a token set later starts nothing until this runs
        // again. A null token logs the session out instead of starting the job.
        if (this.$tokenState.getValue() != null) {
            // The job takes the token state fourth, after the content factory, not second as here.
            // Keep the job's parameter order in step when adding state.
            T4.B_2.x(this.$scope, null, new SessionBootstrapJob(this.$syncCallback, this.$userRepository, this.$contentFactory, this.$tokenState, this.$syncStatus, this.$loading, this.$errorMessage, this.$refreshFlag, this.$productSyncManager, this.$movementSyncManager, this.$customerSyncManager, this.$saleSyncManager, this.$refundSyncManager, this.$leadSyncManager, this.$userSyncManager, null), 3);
        } else {
            SessionManager.INSTANCE.logout();
        }
        return s4.L_2.a;
    }
}
