package app.ui.callbacks;

import com.solsavia.aizahboutiquekmm.data.repository.UserRepository;

public final class ScreenViewModel {
    public final UserRepository repository;
    /**
     * Each view field is the same object as its backing field, not a copy, so a write through
     * either is seen by both.
     */
    public final W4.f0 profileState;
    public final W4.f0 profileStateView;
    public final W4.f0 flagState;
    public final W4.f0 flagStateView;
    /**
     * Both fields start null until something assigns them.
     */
    public String selectedName;
    public UserProfile selectedItem;

    public ScreenViewModel(UserRepository repository) {
        this.repository = repository;
        this.profileState = W4.n_2.b(EmptyHolder.INSTANCE);
        this.profileStateView = this.profileState;
        this.flagState = W4.n_2.b(Boolean.FALSE);
        this.flagStateView = this.flagState;
    }

    public final void setFlag(boolean flag) {
        Boolean value = flag;
        this.flagState.k(null, value);
    }
}
