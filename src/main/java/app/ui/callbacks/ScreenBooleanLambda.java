/*
 * Adapts a composable call made with a Composer and a changed int to a confirm-button content
 * function. The captured action, enabled flag and state are passed along with the call's own
 * arguments, and the callee's result is returned. Kind 0 picks the user profile screen and every
 * other kind picks the trial expired screen.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.presentation.auth.UserProfileScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.TrialExpiredScreenKt;

public final class ScreenBooleanLambda implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onAction;
    public final MutableState state;
    public final int kind;

    public ScreenBooleanLambda(kotlin.jvm.functions.Function0 onAction, boolean enabled, MutableState state, int kind) {
        this.kind = kind;
        this.onAction = onAction;
        this.enabled = enabled;
        this.state = state;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The second argument is unboxed before the switch, so a null or non-Integer value throws
        // before either screen function runs.
        int intValue = (Integer) second;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) first;
                return UserProfileScreenKt.confirmButtonContent(onAction, enabled, state, composer, intValue);
            }
            default: {
                Composer composer = (Composer) first;
                return TrialExpiredScreenKt.confirmButtonContent(onAction, enabled, state, composer, intValue);
            }
        }
    }
}
