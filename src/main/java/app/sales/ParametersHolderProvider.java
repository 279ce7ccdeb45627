/*
 * Supplies a ParametersHolder on demand by reading a parameters factory function out of a Compose
 * State. invoke never returns null. It falls back to an empty holder when the state holds no
 * factory or the factory yields null. The variant selects a switch arm, but all arms read the
 * state identically, so the variant does not change the result.
 */
package app.sales;

import androidx.compose.runtime.State;

import org.koin.compose.InjectKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;

public final class ParametersHolderProvider implements kotlin.jvm.functions.Function0 {
    public final int variant;
    /**
     * Holds a nullable function returning a ParametersHolder. It is read on every invoke, so a
     * factory swapped into the state after construction is the one used.
     */
    public final State stateRef;

    /**
     * The state comes first and the variant last. This is the reverse of the order the other
     * classes here use.
     */
    public ParametersHolderProvider(State stateRef, int i) {
        this.variant = i;
        this.stateRef = stateRef;
    }

    @Override
    public final Object invoke() {
        // Every variant reads the injected parameters factory the same way.
        kotlin.jvm.functions.Function0 parametersFactory = switch (this.variant) {
            case 0 -> (kotlin.jvm.functions.Function0) this.stateRef.getValue();
            case 1 -> (kotlin.jvm.functions.Function0) this.stateRef.getValue();
            case 2 -> (kotlin.jvm.functions.Function0) this.stateRef.getValue();
            case 3 -> (kotlin.jvm.functions.Function0) this.stateRef.getValue();
            case 4 -> (kotlin.jvm.functions.Function0) this.stateRef.getValue();
            case 5 -> (kotlin.jvm.functions.Function0) this.stateRef.getValue();
            case 6 -> (kotlin.jvm.functions.Function0) this.stateRef.getValue();
            case 7 -> (kotlin.jvm.functions.Function0) this.stateRef.getValue();
            case 8 -> (kotlin.jvm.functions.Function0) this.stateRef.getValue();
            case 9 -> (kotlin.jvm.functions.Function0) this.stateRef.getValue();
            case 10 -> (kotlin.jvm.functions.Function0) this.stateRef.getValue();
            case 11 -> (kotlin.jvm.functions.Function0) this.stateRef.getValue();
            case 12 -> (kotlin.jvm.functions.Function0) this.stateRef.getValue();
            case 13 -> (kotlin.jvm.functions.Function0) this.stateRef.getValue();
            case 14 -> (kotlin.jvm.functions.Function0) this.stateRef.getValue();
            case 15 -> (kotlin.jvm.functions.Function0) this.stateRef.getValue();
            case 16 -> (kotlin.jvm.functions.Function0) this.stateRef.getValue();
            case 17 -> (kotlin.jvm.functions.Function0) this.stateRef.getValue();
            case 18 -> (kotlin.jvm.functions.Function0) this.stateRef.getValue();
            case 19 -> (kotlin.jvm.functions.Function0) this.stateRef.getValue();
            case 20 -> (kotlin.jvm.functions.Function0) this.stateRef.getValue();
            case 21 -> (kotlin.jvm.functions.Function0) this.stateRef.getValue();
            case 22 -> (kotlin.jvm.functions.Function0) this.stateRef.getValue();
            case 23 -> (kotlin.jvm.functions.Function0) this.stateRef.getValue();
            case 24 -> (kotlin.jvm.functions.Function0) this.stateRef.getValue();
            case 25 -> (kotlin.jvm.functions.Function0) this.stateRef.getValue();
            case 26 -> (kotlin.jvm.functions.Function0) this.stateRef.getValue();
            case 27 -> (kotlin.jvm.functions.Function0) this.stateRef.getValue();
            case 28 -> (kotlin.jvm.functions.Function0) this.stateRef.getValue();
            // The default arm covers negatives and any value above 28, and it reads the same state
            // as the numbered arms.
            default -> (kotlin.jvm.functions.Function0) this.stateRef.getValue();
        };
        // If the state holds null, the factory is skipped and the empty holder below is returned.
        if (parametersFactory != null) {
            // The factory runs on each invoke, so it may hand back a different holder each time,
            // or null.
            ParametersHolder holder = (ParametersHolder) parametersFactory.invoke();
            if (holder != null) {
                return holder;
            }
        }
        // This fallback ensures callers always get a holder, so they need no null check.
        return ParametersHolderKt.emptyParametersHolder();
    }
}
