/*
 * Supplies a Koin ParametersHolder on demand. It reads a Compose state that holds a nullable
 * Function0, invokes that function, and falls back to an empty holder. The state is read on every
 * invoke, not at construction, so replacing the function in the state changes what later calls
 * return. screenIndex selects a switch branch, but every branch, including default, runs the same
 * three steps on the same field, so any int gives the same result.
 */
package app.ui.callbacks;

import androidx.compose.runtime.State;

import org.koin.compose.InjectKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;

import kotlin.jvm.functions.Function0;

/**
 * Parameters provider lambda for Koin dependency injection.
 */
public final class ParametersProvider implements Function0 {
    /**
     * Expected to hold a Function0 whose result is a ParametersHolder, or null; a value of any
     * other type makes invoke throw ClassCastException.
     */
    public final State parametersSource;
    /**
     * Used only to pick a switch branch; negative values and values above 28 go to the default
     * branch.
     */
    public final int screenIndex;

    /**
     * Stores references only; the state is not read and no function is invoked until invoke runs.
     */
    public ParametersProvider(State parametersSource, int screenIndex) {
        this.screenIndex = screenIndex;
        this.parametersSource = parametersSource;
    }

    @Override
    public Object invoke() {
        // Example: with screenIndex 3 and a state holding a function that returns holder H, case 3
        // returns H. If the state holds null, or the function returns null, case 3 returns an
        // empty holder instead.
        switch (screenIndex) {
            case 0:
                // getValue is a Compose state read, so calling invoke during composition
                // subscribes that composition to later changes of the stored function.
                Function0 action0 = (kotlin.jvm.functions.Function0) parametersSource.getValue();
                // The null check on the function avoids a NullPointerException when no parameter
                // supplier is set. The function's result must be a ParametersHolder or null,
                // otherwise the cast throws.
                ParametersHolder holder0 = action0 != null ? (ParametersHolder) action0.invoke() : null;
                // A null holder is never returned: the caller always receives a ParametersHolder,
                // at worst an empty one.
                return holder0 != null
                    ? holder0
                    : ParametersHolderKt.emptyParametersHolder();
            // Cases 1 through 28 repeat case 0 step for step with their own local names, so a
            // change to the lookup must be copied into each branch and into default to keep
            // results identical across indices.
            case 1:
                Function0 action1 = (kotlin.jvm.functions.Function0) parametersSource.getValue();
                ParametersHolder holder1 = action1 != null ? (ParametersHolder) action1.invoke() : null;
                return holder1 != null
                    ? holder1
                    : ParametersHolderKt.emptyParametersHolder();
            case 2:
                Function0 action2 = (kotlin.jvm.functions.Function0) parametersSource.getValue();
                ParametersHolder holder2 = action2 != null ? (ParametersHolder) action2.invoke() : null;
                return holder2 != null
                    ? holder2
                    : ParametersHolderKt.emptyParametersHolder();
            case 3:
                Function0 action3 = (kotlin.jvm.functions.Function0) parametersSource.getValue();
                ParametersHolder holder3 = action3 != null ? (ParametersHolder) action3.invoke() : null;
                return holder3 != null
                    ? holder3
                    : ParametersHolderKt.emptyParametersHolder();
            case 4:
                Function0 action4 = (kotlin.jvm.functions.Function0) parametersSource.getValue();
                ParametersHolder holder4 = action4 != null ? (ParametersHolder) action4.invoke() : null;
                return holder4 != null
                    ? holder4
                    : ParametersHolderKt.emptyParametersHolder();
            // Same read, null check and fallback as case 0; screenIndex 5 gives exactly what index
            // 0 would for the same state.
            case 5:
                Function0 action5 = (kotlin.jvm.functions.Function0) parametersSource.getValue();
                ParametersHolder holder5 = action5 != null ? (ParametersHolder) action5.invoke() : null;
                return holder5 != null
                    ? holder5
                    : ParametersHolderKt.emptyParametersHolder();
            case 6:
                Function0 action6 = (kotlin.jvm.functions.Function0) parametersSource.getValue();
                ParametersHolder holder6 = action6 != null ? (ParametersHolder) action6.invoke() : null;
                return holder6 != null
                    ? holder6
                    : ParametersHolderKt.emptyParametersHolder();
            case 7:
                Function0 action7 = (kotlin.jvm.functions.Function0) parametersSource.getValue();
                ParametersHolder holder7 = action7 != null ? (ParametersHolder) action7.invoke() : null;
                return holder7 != null
                    ? holder7
                    : ParametersHolderKt.emptyParametersHolder();
            case 8:
                Function0 action8 = (kotlin.jvm.functions.Function0) parametersSource.getValue();
                ParametersHolder holder8 = action8 != null ? (ParametersHolder) action8.invoke() : null;
                return holder8 != null
                    ? holder8
                    : ParametersHolderKt.emptyParametersHolder();
            case 9:
                Function0 action9 = (kotlin.jvm.functions.Function0) parametersSource.getValue();
                ParametersHolder holder9 = action9 != null ? (ParametersHolder) action9.invoke() : null;
                return holder9 != null
                    ? holder9
                    : ParametersHolderKt.emptyParametersHolder();
            case 10:
                Function0 action10 = (kotlin.jvm.functions.Function0) parametersSource.getValue();
                ParametersHolder holder10 = action10 != null ? (ParametersHolder) action10.invoke() : null;
                return holder10 != null
                    ? holder10
                    : ParametersHolderKt.emptyParametersHolder();
            case 11:
                Function0 action11 = (kotlin.jvm.functions.Function0) parametersSource.getValue();
                ParametersHolder holder11 = action11 != null ? (ParametersHolder) action11.invoke() : null;
                return holder11 != null
                    ? holder11
                    : ParametersHolderKt.emptyParametersHolder();
            // As in every branch, the supplier is invoked again on each call, so a supplier that
            // builds a new holder yields a new holder per call.
            case 12:
                Function0 action12 = (kotlin.jvm.functions.Function0) parametersSource.getValue();
                ParametersHolder holder12 = action12 != null ? (ParametersHolder) action12.invoke() : null;
                return holder12 != null
                    ? holder12
                    : ParametersHolderKt.emptyParametersHolder();
            case 13:
                Function0 action13 = (kotlin.jvm.functions.Function0) parametersSource.getValue();
                ParametersHolder holder13 = action13 != null ? (ParametersHolder) action13.invoke() : null;
                return holder13 != null
                    ? holder13
                    : ParametersHolderKt.emptyParametersHolder();
            case 14:
                Function0 action14 = (kotlin.jvm.functions.Function0) parametersSource.getValue();
                ParametersHolder holder14 = action14 != null ? (ParametersHolder) action14.invoke() : null;
                return holder14 != null
                    ? holder14
                    : ParametersHolderKt.emptyParametersHolder();
            case 15:
                Function0 action15 = (kotlin.jvm.functions.Function0) parametersSource.getValue();
                ParametersHolder holder15 = action15 != null ? (ParametersHolder) action15.invoke() : null;
                return holder15 != null
                    ? holder15
                    : ParametersHolderKt.emptyParametersHolder();
            case 16:
                Function0 action16 = (kotlin.jvm.functions.Function0) parametersSource.getValue();
                ParametersHolder holder16 = action16 != null ? (ParametersHolder) action16.invoke() : null;
                return holder16 != null
                    ? holder16
                    : ParametersHolderKt.emptyParametersHolder();
            case 17:
                Function0 action17 = (kotlin.jvm.functions.Function0) parametersSource.getValue();
                ParametersHolder holder17 = action17 != null ? (ParametersHolder) action17.invoke() : null;
                return holder17 != null
                    ? holder17
                    : ParametersHolderKt.emptyParametersHolder();
            case 18:
                Function0 action18 = (kotlin.jvm.functions.Function0) parametersSource.getValue();
                ParametersHolder holder18 = action18 != null ? (ParametersHolder) action18.invoke() : null;
                return holder18 != null
                    ? holder18
                    : ParametersHolderKt.emptyParametersHolder();
            case 19:
                Function0 action19 = (kotlin.jvm.functions.Function0) parametersSource.getValue();
                ParametersHolder holder19 = action19 != null ? (ParametersHolder) action19.invoke() : null;
                return holder19 != null
                    ? holder19
                    : ParametersHolderKt.emptyParametersHolder();
            // Same steps as case 0; a ClassCastException here means the state holds something
            // other than a Function0 or its result is not a ParametersHolder.
            case 20:
                Function0 action20 = (kotlin.jvm.functions.Function0) parametersSource.getValue();
                ParametersHolder holder20 = action20 != null ? (ParametersHolder) action20.invoke() : null;
                return holder20 != null
                    ? holder20
                    : ParametersHolderKt.emptyParametersHolder();
            case 21:
                Function0 action21 = (kotlin.jvm.functions.Function0) parametersSource.getValue();
                ParametersHolder holder21 = action21 != null ? (ParametersHolder) action21.invoke() : null;
                return holder21 != null
                    ? holder21
                    : ParametersHolderKt.emptyParametersHolder();
            case 22:
                Function0 action22 = (kotlin.jvm.functions.Function0) parametersSource.getValue();
                ParametersHolder holder22 = action22 != null ? (ParametersHolder) action22.invoke() : null;
                return holder22 != null
                    ? holder22
                    : ParametersHolderKt.emptyParametersHolder();
            case 23:
                Function0 action23 = (kotlin.jvm.functions.Function0) parametersSource.getValue();
                ParametersHolder holder23 = action23 != null ? (ParametersHolder) action23.invoke() : null;
                return holder23 != null
                    ? holder23
                    : ParametersHolderKt.emptyParametersHolder();
            case 24:
                Function0 action24 = (kotlin.jvm.functions.Function0) parametersSource.getValue();
                ParametersHolder holder24 = action24 != null ? (ParametersHolder) action24.invoke() : null;
                return holder24 != null
                    ? holder24
                    : ParametersHolderKt.emptyParametersHolder();
            case 25:
                Function0 action25 = (kotlin.jvm.functions.Function0) parametersSource.getValue();
                ParametersHolder holder25 = action25 != null ? (ParametersHolder) action25.invoke() : null;
                return holder25 != null
                    ? holder25
                    : ParametersHolderKt.emptyParametersHolder();
            case 26:
                Function0 action26 = (kotlin.jvm.functions.Function0) parametersSource.getValue();
                ParametersHolder holder26 = action26 != null ? (ParametersHolder) action26.invoke() : null;
                return holder26 != null
                    ? holder26
                    : ParametersHolderKt.emptyParametersHolder();
            case 27:
                Function0 action27 = (kotlin.jvm.functions.Function0) parametersSource.getValue();
                ParametersHolder holder27 = action27 != null ? (ParametersHolder) action27.invoke() : null;
                return holder27 != null
                    ? holder27
                    : ParametersHolderKt.emptyParametersHolder();
            case 28:
                Function0 action28 = (kotlin.jvm.functions.Function0) parametersSource.getValue();
                ParametersHolder holder28 = action28 != null ? (ParametersHolder) action28.invoke() : null;
                return holder28 != null
                    ? holder28
                    : ParametersHolderKt.emptyParametersHolder();
            // Reached for screenIndex below 0 or above 28, for example 29 or -1.
            default:
                // The default branch reads the same state as the numbered cases, so an
                // out-of-range index does not throw by itself.
                Function0 action = (kotlin.jvm.functions.Function0) parametersSource.getValue();
                ParametersHolder holder = action != null ? (ParametersHolder) action.invoke() : null;
                // Falls back to an empty holder exactly like the numbered cases.
                return holder != null
                    ? holder
                    : ParametersHolderKt.emptyParametersHolder();
        }
    }
}
