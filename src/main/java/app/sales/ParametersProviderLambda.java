/*
 * Supplies Koin injection parameters on demand by reading a State that holds an optional
 * parameter-definition function and calling it.
 */
package app.sales;

import androidx.compose.runtime.State;

import org.koin.compose.InjectKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;

public final class ParametersProviderLambda implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final State parametersDefinitionDelegate;

    public ParametersProviderLambda(State state, int variant) {
        this.variant = variant;
        this.parametersDefinitionDelegate = state;
    }

    // Every variant resolves the parameters the same way, falling back to empty parameters.
    @Override
    public final Object invoke() {
        // The State is read on each call, so a definition replaced after construction is the one
        // used; a null function and a null result both yield emptyParametersHolder().
        kotlin.jvm.functions.Function0 parametersDefinition = (kotlin.jvm.functions.Function0) this.parametersDefinitionDelegate.getValue();
        ParametersHolder parametersHolder = parametersDefinition != null ? (ParametersHolder) parametersDefinition.invoke() : null;
        return parametersHolder == null ? ParametersHolderKt.emptyParametersHolder() : parametersHolder;
    }
}
