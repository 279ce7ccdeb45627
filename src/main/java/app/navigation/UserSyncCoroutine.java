/*
 * A suspend block that, if the token state is non-null when it runs, launches
 * TrialStatusRefreshJob in the captured scope with the user sync manager, the user repository and
 * four states. It never suspends itself, so it returns Unit as soon as the launch is queued.
 */
package app.navigation;

import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.data.repository.UserRepository;
import com.solsavia.aizahboutiquekmm.data.sync.UserSyncManager;

// Starts the user refresh job only when a token is present.
public final class UserSyncCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final MutableState $errorState;
    public final MutableState $loadingState;
    public final MutableState $messageState;
    public final kotlinx.coroutines.CoroutineScope $scope;
    public final UserRepository $userRepository;
    public final UserSyncManager $userSyncManager;
    public final MutableState $tokenState;

    public UserSyncCoroutine(kotlinx.coroutines.CoroutineScope scope, MutableState tokenState, UserSyncManager userSyncManager, UserRepository userRepository, MutableState loadingState, MutableState errorState, MutableState messageState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$scope = scope;
        this.$tokenState = tokenState;
        this.$userSyncManager = userSyncManager;
        this.$userRepository = userRepository;
        this.$loadingState = loadingState;
        this.$errorState = errorState;
        this.$messageState = messageState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The receiver argument is dropped, so the job is launched in $scope and not in the scope
        // the block was invoked with.
        return new UserSyncCoroutine(this.$scope, this.$tokenState, this.$userSyncManager, this.$userRepository, this.$loadingState, this.$errorState, this.$messageState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a kotlinx.coroutines.CoroutineScope and obj2 a kotlin.coroutines.Continuation; other types throw ClassCastException.
        return ((UserSyncCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // When there is no token nothing happens: there is no logout and no state change.
        if (this.$tokenState.getValue() != null) {
            // The states go to the job in the order token, loading, error, message. The null is
            // the job's continuation, which launch supplies.
            kotlinx.coroutines.BuildersKt.launch(this.$scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TrialStatusRefreshJob(this.$userSyncManager, this.$userRepository, this.$tokenState, this.$loadingState, this.$errorState, this.$messageState, null));
        }
        return kotlin.Unit.INSTANCE;
    }
}
