/*
 * Starts a sign-out in one of two modes, selected by the variant. A shared nullable mode state
 * acts as the busy flag. The action sets the mode, writes a status message and then launches a
 * sign-out coroutine in the given scope. While the mode is non-null, further calls do nothing.
 */
package app.sales;

import androidx.compose.runtime.MutableState;

/**
 * Starts the exit or switch-user sign-out flow, unless a sign-out is already in progress.
 */
public final class SignOutAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final MutableState signOutState;
    public final MutableState messageState;
    /**
     * This callback is handed to the launched sequence. The sequence, not this class, decides when
     * the callback runs.
     */
    public final kotlin.jvm.functions.Function1 onSignedOut;

    public SignOutAction(kotlinx.coroutines.CoroutineScope scope, MutableState signOutState,
                         MutableState messageState, kotlin.jvm.functions.Function1 onSignedOut, int i) {
        // The variant is the last constructor argument, and any value other than 0 selects
        // switch-user.
        this.variant = i;
        this.scope = scope;
        this.signOutState = signOutState;
        this.messageState = messageState;
        this.onSignedOut = onSignedOut;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                MutableState signOutState = this.signOutState;
                // A null mode means no sign-out is running. The mode is set before the launch, so
                // a second call made while the first is still running is ignored.
                if (((SignOutMode) signOutState.getValue()) == null) {
                    signOutState.setValue(SignOutMode.Exit);
                    MutableState messageState = this.messageState;
                    messageState.setValue("Signing out from Google\u2026");
                    // The close-app sequence gets the callback and the message state, so it can
                    // update the message text.
                    kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CloseAppSequence(onSignedOut, messageState, null));
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                MutableState signOutState2 = this.signOutState;
                // The same busy check as the exit branch. Both branches share one mode state, so
                // one mode blocks the other.
                if (((SignOutMode) signOutState2.getValue()) == null) {
                    signOutState2.setValue(SignOutMode.SwitchUser);
                    this.messageState.setValue("Signing out from current account\u2026");
                    // Unlike the exit branch, this sequence gets only the callback, not the
                    // message state.
                    kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new InvokeCallbackSequence(onSignedOut, null));
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
