/*
 * Holds a user repository and two state flows: a profile state that starts at EmptyHolder.INSTANCE
 * and a boolean flag that starts false. setFlag is the method that writes the flag.
 */
package app.ui.callbacks;

import com.solsavia.aizahboutiquekmm.data.repository.UserRepository;

public final class ScreenViewModel {
    public final UserRepository repository;
    public final kotlinx.coroutines.flow.MutableStateFlow profileState;
    public final kotlinx.coroutines.flow.MutableStateFlow profileStateView;
    public final kotlinx.coroutines.flow.MutableStateFlow flagState;
    public final kotlinx.coroutines.flow.MutableStateFlow flagStateView;
    public String selectedName;
    public UserProfile selectedItem;

    public ScreenViewModel(UserRepository repository) {
        this.repository = repository;
        this.profileState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(EmptyHolder.INSTANCE);
        // Each view field refers to the same flow object as its source rather than a separate
        // read-only flow, so a write through either one is seen by both.
        this.profileStateView = this.profileState;
        this.flagState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.flagStateView = this.flagState;
    }

    public final void setFlag(boolean flag) {
        Boolean value = flag;
        this.flagState.setValue(value);
    }
}
