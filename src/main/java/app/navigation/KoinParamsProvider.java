/*
 * Supplies Koin injection parameters lazily by reading a State that holds a provider function, so
 * each call sees whichever provider the state holds at that moment.
 */
package app.navigation;

import androidx.compose.runtime.State;

import org.koin.compose.InjectKt;
import org.koin.core.parameter.ParametersHolderKt;

public final class KoinParamsProvider implements kotlin.jvm.functions.Function0 {

    public final int variant;
    public final State holderState;

    public KoinParamsProvider(State holderState, int variant) {
        this.holderState = holderState;
        this.variant = variant;
    }

    @Override
    public final java.lang.Object invoke() {
        // Falls back to an empty holder when no provider or no parameters are present.
        final var provider = (kotlin.jvm.functions.Function0) holderState.getValue();
        if (provider != null) {
            // Whatever non-null object the provider yields is returned without a type check.
            final var holder = provider.invoke();
            if (holder != null) {
                return holder;
            }
        }
        return ParametersHolderKt.emptyParametersHolder();
    }
}
