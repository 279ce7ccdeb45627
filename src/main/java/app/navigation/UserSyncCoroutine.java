package app.navigation;

import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.data.repository.UserRepository;
import com.solsavia.aizahboutiquekmm.data.sync.UserSyncManager;

// Starts the user refresh job only when a token is present.
public final class UserSyncCoroutine extends y4.i_2 implements H4.p_2 {

    public final MutableState $errorState;
    public final MutableState $loadingState;
    public final MutableState $messageState;
    public final T4.z_2 $scope;
    public final UserRepository $userRepository;
    public final UserSyncManager $userSyncManager;
    public final MutableState $tokenState;

    public UserSyncCoroutine(T4.z_2 scope, MutableState tokenState, UserSyncManager userSyncManager, UserRepository userRepository, MutableState loadingState, MutableState errorState, MutableState messageState, w4.e_2 continuation) {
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
    public final w4.e_2 create(Object obj, w4.e_2 continuation) {
        // obj is ignored; the new instance gets the same captured states and managers.
        return new UserSyncCoroutine(this.$scope, this.$tokenState, this.$userSyncManager, this.$userRepository, this.$loadingState, this.$errorState, this.$messageState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a T4.z_2 and obj2 a w4.e_2; other types throw ClassCastException.
        return ((UserSyncCoroutine) create((T4.z_2) obj, (w4.e_2) obj2)).invokeSuspend(s4.L_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        s4.t_2.x(obj);
        // Unlike the session bootstrap, a null token does nothing here: there is no logout, and
        // the states are left as they are.
        if (this.$tokenState.getValue() != null) {
            T4.B_2.x(this.$scope, null, new TrialStatusRefreshJob(this.$userSyncManager, this.$userRepository, this.$tokenState, this.$loadingState, this.$errorState, this.$messageState, null), 3);
        }
        return s4.L_2.a;
    }
}
