package app.sales;

import androidx.compose.runtime.State;

import org.koin.compose.InjectKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;

/**
 * Supplies the parameters holder for a Koin injection. It falls back to an empty holder, so invoke
 * never returns null.
 */
public final class ParametersHolderProvider implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final State stateRef;

    public ParametersHolderProvider(State stateRef, int i) {
        this.variant = i;
        this.stateRef = stateRef;
    }

    @Override
    public final Object invoke() {
        // Every variant reads the injected parameters factory the same way.
        kotlin.jvm.functions.Function0 parametersFactory = switch (this.variant) {
            // Cases 0 through 28 and the default are identical, so variant has no effect on the
            // result. A new case only matters if its body differs.
            case 0 -> InjectKt._access$koinInject$lambda_0(this.stateRef);
            case 1 -> InjectKt._access$koinInject$lambda_0(this.stateRef);
            case 2 -> InjectKt._access$koinInject$lambda_0(this.stateRef);
            case 3 -> InjectKt._access$koinInject$lambda_0(this.stateRef);
            case 4 -> InjectKt._access$koinInject$lambda_0(this.stateRef);
            case 5 -> InjectKt._access$koinInject$lambda_0(this.stateRef);
            case 6 -> InjectKt._access$koinInject$lambda_0(this.stateRef);
            case 7 -> InjectKt._access$koinInject$lambda_0(this.stateRef);
            case 8 -> InjectKt._access$koinInject$lambda_0(this.stateRef);
            case 9 -> InjectKt._access$koinInject$lambda_0(this.stateRef);
            case 10 -> InjectKt._access$koinInject$lambda_0(this.stateRef);
            case 11 -> InjectKt._access$koinInject$lambda_0(this.stateRef);
            case 12 -> InjectKt._access$koinInject$lambda_0(this.stateRef);
            case 13 -> InjectKt._access$koinInject$lambda_0(this.stateRef);
            case 14 -> InjectKt._access$koinInject$lambda_0(this.stateRef);
            case 15 -> InjectKt._access$koinInject$lambda_0(this.stateRef);
            case 16 -> InjectKt._access$koinInject$lambda_0(this.stateRef);
            case 17 -> InjectKt._access$koinInject$lambda_0(this.stateRef);
            case 18 -> InjectKt._access$koinInject$lambda_0(this.stateRef);
            case 19 -> InjectKt._access$koinInject$lambda_0(this.stateRef);
            case 20 -> InjectKt._access$koinInject$lambda_0(this.stateRef);
            case 21 -> InjectKt._access$koinInject$lambda_0(this.stateRef);
            case 22 -> InjectKt._access$koinInject$lambda_0(this.stateRef);
            case 23 -> InjectKt._access$koinInject$lambda_0(this.stateRef);
            case 24 -> InjectKt._access$koinInject$lambda_0(this.stateRef);
            case 25 -> InjectKt._access$koinInject$lambda_0(this.stateRef);
            case 26 -> InjectKt._access$koinInject$lambda_0(this.stateRef);
            case 27 -> InjectKt._access$koinInject$lambda_0(this.stateRef);
            case 28 -> InjectKt._access$koinInject$lambda_0(this.stateRef);
            default -> InjectKt._access$koinInject$lambda_0(this.stateRef);
        };
        // A missing factory and a factory that returns null both end at the empty holder below.
        if (parametersFactory != null) {
            // The cast expects the factory to produce a ParametersHolder. Any other type throws
            // ClassCastException here.
            ParametersHolder holder = (ParametersHolder) parametersFactory.invoke();
            if (holder != null) {
                return holder;
            }
        }
        return ParametersHolderKt.emptyParametersHolder();
    }
}
