/*
 * Draws a contact button by forwarding a captured icon, label, onRetry callback, modifier and
 * Compose flags to one of two screen functions, chosen by variant. invoke receives the Composer
 * for the current composition and returns Unit after that call.
 */
package app.sales;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.solsavia.aizahboutiquekmm.presentation.screens.HeavyTrafficScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.TrialExpiredScreenKt;

public final class ScreenContentLambda2 implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final ImageVector icon;
    public final String buttonText;
    public final kotlin.jvm.functions.Function0 onRetry;
    public final Modifier modifier;
    /**
     * Both branches pass changed and defaults through unmodified, without setting any bit as
     * NewSaleScreenContent does.
     */
    public final int changed;
    public final int defaults;

    public ScreenContentLambda2(ImageVector imageVector, String str, kotlin.jvm.functions.Function0 onRetry, Modifier modifier, int changed, int defaults, int variant) {
        this.variant = variant;
        this.icon = imageVector;
        this.buttonText = str;
        this.onRetry = onRetry;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    // Variant 0 renders the heavy-traffic button, any other the trial-expired one.
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The switch runs on every invoke, but variant is final, so a given instance always draws
        // the same button.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                HeavyTrafficScreenKt.updateContactButton(this.icon, this.buttonText, this.onRetry, this.modifier, composer, this.changed, this.defaults);
                break;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                TrialExpiredScreenKt.contactButtonUpdate(this.icon, this.buttonText, this.onRetry, this.modifier, composer2, this.changed, this.defaults);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
