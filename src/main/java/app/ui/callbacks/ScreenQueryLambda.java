package app.ui.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.presentation.auth.UserProfileScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.NewSaleScreenKt;

/**
 * Kind 0 expects a G.t0_2 as the first argument. Every other kind expects a G.D_2, so a scope that
 * doesn't match the kind throws ClassCastException.
 */
public final class ScreenQueryLambda implements H4.q_2 {
    public final H4.a_2 onAction;
    public final MutableState state;
    public final int kind;

    public ScreenQueryLambda(H4.a_2 onAction, MutableState state, int kind) {
        this.kind = kind;
        this.onAction = onAction;
        this.state = state;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (kind) {
            case 0: {
                G.t0_2 buttonScope = (G.t0_2) first;
                Composer composer = (Composer) second;
                int intValue = (Integer) third;
                // onAction and state go first, ahead of the scope, composer and int, in both
                // branches.
                return UserProfileScreenKt.actionRowContent(onAction, state, buttonScope, composer, intValue);
            }
            default: {
                G.D_2 cardScope = (G.D_2) first;
                Composer composer = (Composer) second;
                int intValue = (Integer) third;
                return NewSaleScreenKt.actionScopeContent(onAction, state, cardScope, composer, intValue);
            }
        }
    }
}
