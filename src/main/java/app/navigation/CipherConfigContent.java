/*
 * Supplies one of two column bodies for the cipher configuration screen, both fed the same ten
 * digit states in the same order. The variant fixed at construction picks the body, and invoke
 * casts the column scope and Composer and forwards the call.
 */
package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.CipherConfigScreenKt;

// Card content of the cipher config screen; $variant selects which card is drawn.
public final class CipherConfigContent implements kotlin.jvm.functions.Function3 {
    public final MutableState $digit0State;
    public final MutableState $digit1State;
    public final MutableState $digit2State;
    public final MutableState $digit3State;
    public final MutableState $digit4State;
    public final MutableState $digit5State;
    public final MutableState $digit6State;
    public final MutableState $digit7State;
    public final MutableState $digit8State;
    public final MutableState $digit9State;
    public final int $variant;

    /**
     * Parameters run digit 1 through 9, then digit 0 last, which is the order both bodies receive
     * them. Passing digit 0 first would shift every state by one place without a type error.
     */
    public CipherConfigContent(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, MutableState mutableState10, int i) {
        this.$variant = i;
        this.$digit1State = mutableState;
        this.$digit2State = mutableState2;
        this.$digit3State = mutableState3;
        this.$digit4State = mutableState4;
        this.$digit5State = mutableState5;
        this.$digit6State = mutableState6;
        this.$digit7State = mutableState7;
        this.$digit8State = mutableState8;
        this.$digit9State = mutableState9;
        this.$digit0State = mutableState10;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Only 0 selects digitLetterCardContent, and any other value, such as 1 or -1, draws the
        // secondary body. obj must be a ColumnScope, obj2 a Composer and obj3 a non-null Integer,
        // or a cast or unboxing exception is thrown.
        switch (this.$variant) {
            case 0:
                return CipherConfigScreenKt.digitLetterCardContent(this.$digit1State, this.$digit2State, this.$digit3State, this.$digit4State, this.$digit5State, this.$digit6State, this.$digit7State, this.$digit8State, this.$digit9State, this.$digit0State, (androidx.compose.foundation.layout.ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return CipherConfigScreenKt.digitLetterCardSecondaryContent(this.$digit1State, this.$digit2State, this.$digit3State, this.$digit4State, this.$digit5State, this.$digit6State, this.$digit7State, this.$digit8State, this.$digit9State, this.$digit0State, (androidx.compose.foundation.layout.ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
