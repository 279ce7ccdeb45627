/*
 * A suspend block that decides, when it runs, whether to start the full session bootstrap or end
 * the session. It checks the token state once. When the token is non-null it launches
 * SessionBootstrapJob in the captured scope with the auth repository, the user repository, the
 * content factory, five states and seven sync managers. When it is null it calls SessionManager's
 * logout. create builds a fresh instance for each run, holding the same references.
 */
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
public final class SessionSyncCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final kotlin.jvm.functions.Function4 $contentFactory;
    public final MutableState $loading;
    public final MutableState $refreshFlag;
    public final kotlinx.coroutines.CoroutineScope $scope;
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

    public SessionSyncCoroutine(kotlinx.coroutines.CoroutineScope scope, MutableState tokenState, AuthRepository syncCallback, UserRepository userRepository, kotlin.jvm.functions.Function4 contentFactory, MutableState syncStatus, MutableState loading, MutableState errorMessage, MutableState refreshFlag, ProductSyncManager productSyncManager, MovementSyncManager movementSyncManager, CustomerSyncManager customerSyncManager, SaleSyncManager saleSyncManager, RefundSyncManager refundSyncManager, LeadSyncManager leadSyncManager, UserSyncManager userSyncManager, kotlin.coroutines.Continuation continuation) {
        // The 2 is the arity of invoke: a scope and a continuation.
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
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The continuation passed here becomes the new instance's completion. The Object argument
        // is ignored, so the scope given to invoke is never stored, and the launch below uses the
        // captured $scope instead.
        return new SessionSyncCoroutine(this.$scope, this.$tokenState, this.$syncCallback, this.$userRepository, this.$contentFactory, this.$syncStatus, this.$loading, this.$errorMessage, this.$refreshFlag, this.$productSyncManager, this.$movementSyncManager, this.$customerSyncManager, this.$saleSyncManager, this.$refundSyncManager, this.$leadSyncManager, this.$userSyncManager, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a kotlinx.coroutines.CoroutineScope and obj2 a kotlin.coroutines.Continuation, otherwise the casts throw ClassCastException.
        return ((SessionSyncCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure. With the Unit passed from invoke it
        // does nothing.
        kotlin.ResultKt.throwOnFailure(obj);
        // Only the presence of a token is checked, not its content: any non-null value starts the
        // bootstrap.
        if (this.$tokenState.getValue() != null) {
            // launch returns without waiting, so this block finishes before the bootstrap job
            // does. The trailing null is the job's own continuation, which launch supplies when it
            // starts the job.
            kotlinx.coroutines.BuildersKt.launch(this.$scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SessionBootstrapJob(this.$syncCallback, this.$userRepository, this.$contentFactory, this.$tokenState, this.$syncStatus, this.$loading, this.$errorMessage, this.$refreshFlag, this.$productSyncManager, this.$movementSyncManager, this.$customerSyncManager, this.$saleSyncManager, this.$refundSyncManager, this.$leadSyncManager, this.$userSyncManager, null));
        } else {
            // Runs synchronously inside this block, and nothing else on this path touches the
            // states.
            SessionManager.INSTANCE.logout();
        }
        // The block never suspends, so it completes on its first call with Unit as the result.
        return kotlin.Unit.INSTANCE;
    }
}
