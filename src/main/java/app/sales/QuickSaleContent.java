/*
 * Fills the animated summary slot of the quick sale screen by forwarding the animation scope,
 * Composer and changed mask, together with a captured amount, mode and state.
 */
package app.sales;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import androidx.compose.animation.AnimatedVisibilityScope;

import com.solsavia.aizahboutiquekmm.presentation.screens.QuickSaleScreenKt;

import kotlin.jvm.functions.Function3;

/**
 * Three-argument composable lambda for the quick sale screen's animated-summary slot.
 * Body is:
 * {@code return QuickSaleScreenKt.animatedSummaryContent(mode, d, state, $scope, $composer, $changed);}
 */
public final class QuickSaleContent implements Function3 {

    public final int mode;
    public final double d;
    public final MutableState state;

    /**
     * Arguments arrive as amount, mode, state, while the call in invoke takes mode, amount, state;
     * each field is assigned by name, so only the call's order matters.
     */
    public QuickSaleContent(double amount, int mode, MutableState state) {
        this.mode = mode;
        this.d = amount;
        this.state = state;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object flags) {
        AnimatedVisibilityScope $scope = (AnimatedVisibilityScope) scope;
        Composer $composer = (Composer) composer;
        int $changed = ((Integer) flags).intValue();
        return QuickSaleScreenKt.animatedSummaryContent(mode, d, state, $scope, $composer, $changed);
    }
}
