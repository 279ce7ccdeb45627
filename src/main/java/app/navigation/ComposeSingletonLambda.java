/*
 * Shares one Function4 implementation among three lambdas by a fixed variant, casting the four
 * untyped arguments to the types the selected body expects.
 */
package app.navigation;

import android.content.Context;

import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.text.intl.LocaleList;
import androidx.navigation.NavBackStackEntry;

import com.solsavia.aizahboutiquekmm.ComposableSingletons$AppKt;

/**
 * One class serves three lambdas, chosen by variant. 0 and 1 render navigation destinations, and
 * every other value builds a new PlatformSelectionBehaviorsImpl from its four arguments.
 */
public final class ComposeSingletonLambda implements kotlin.jvm.functions.Function4 {
    /**
     * Set once; any value other than 0 or 1, negatives included, falls to the default branch.
     */
    public final int variant;

    public ComposeSingletonLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object first, java.lang.Object second, java.lang.Object third, java.lang.Object fourth) {
        return switch (this.variant) {
            // Variants 0 and 1 take the same argument types, in the order AnimatedContentScope,
            // NavBackStackEntry, Composer and Integer, and a mismatch throws ClassCastException
            // before any rendering.
            case 0 -> ComposableSingletons$AppKt.navDestinationContent((androidx.compose.animation.AnimatedContentScope) first, (NavBackStackEntry) second, (Composer) third, (Integer) fourth);
            case 1 -> ComposableSingletons$AppKt.navDestinationContentAlt((androidx.compose.animation.AnimatedContentScope) first, (NavBackStackEntry) second, (Composer) third, (Integer) fourth);
            // No instance is cached, so each call to this branch returns a new
            // PlatformSelectionBehaviorsImpl.
            default -> {
                var owner = (kotlin.coroutines.CoroutineContext) first;
                var context = (Context) second;
                var theme = (androidx.compose.foundation.text.selection.SelectedTextType) third;
                var localeList = (LocaleList) fourth;
                // Read of the composition local; the value itself is not used here.
                ProvidableCompositionLocal selectionBehaviorsLocal = PlatformSelectionBehaviors_androidKt.getLocalTextClassifierCoroutineContext();
                // The casted arguments are passed in the order received, so callers must supply a
                // CoroutineContext, an Android Context, a SelectedTextType and a LocaleList in
                // exactly those positions.
                yield new androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl(owner, context, theme, localeList);
            }
        };
    }
}
