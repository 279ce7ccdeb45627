/*
 * Adapts a three-argument composable slot (a scope, a Composer and a changed int) to one of two
 * screen content functions. The captured action and state are forwarded with the invocation's
 * arguments, and the callee's result is returned. Kind 0 targets the profile screen's action row
 * and any other kind targets the new sale screen.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.presentation.auth.UserProfileScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.NewSaleScreenKt;

/**
 * Kind 0 expects a androidx.compose.foundation.layout.RowScope as the first argument. Every other kind expects a androidx.compose.foundation.layout.ColumnScope, so a scope that
 * doesn't match the kind throws ClassCastException.
 */
public final class ScreenQueryLambda implements kotlin.jvm.functions.Function3 {
    public final kotlin.jvm.functions.Function0 onAction;
    public final MutableState state;
    public final int kind;

    public ScreenQueryLambda(kotlin.jvm.functions.Function0 onAction, MutableState state, int kind) {
        this.kind = kind;
        this.onAction = onAction;
        this.state = state;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // Casts run inside each branch, so a null first argument passes the cast and is forwarded
        // as is. A null or non-Integer third argument throws when it is unboxed.
        switch (kind) {
            case 0: {
                androidx.compose.foundation.layout.RowScope buttonScope = (androidx.compose.foundation.layout.RowScope) first;
                Composer composer = (Composer) second;
                int intValue = (Integer) third;
                return UserProfileScreenKt.actionRowContent(onAction, state, buttonScope, composer, intValue);
            }
            default: {
                androidx.compose.foundation.layout.ColumnScope cardScope = (androidx.compose.foundation.layout.ColumnScope) first;
                Composer composer = (Composer) second;
                int intValue = (Integer) third;
                return NewSaleScreenKt.actionScopeContent(onAction, state, cardScope, composer, intValue);
            }
        }
    }
}
