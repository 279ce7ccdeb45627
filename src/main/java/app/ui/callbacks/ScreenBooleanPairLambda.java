/*
 * Forwards each invocation's Composer and changed int, together with the captured enabled flag and
 * state, to a dismiss-button content function and returns its result. Kind 0 targets the profile
 * screen and any other kind targets the trial expired screen.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.presentation.auth.UserProfileScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.TrialExpiredScreenKt;

public final class ScreenBooleanPairLambda implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final MutableState state;
    public final int kind;

    public ScreenBooleanPairLambda(boolean enabled, MutableState state, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.state = state;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int intValue = (Integer) second;
        // Any kind other than 0, including negative values, falls to the trial expired screen's
        // dismiss content.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) first;
                return UserProfileScreenKt.dismissButtonContent(enabled, state, composer, intValue);
            }
            default: {
                Composer composer = (Composer) first;
                return TrialExpiredScreenKt.dismissButtonContent(enabled, state, composer, intValue);
            }
        }
    }
}
