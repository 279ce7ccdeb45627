/*
 * Binds a sale total, an enabled flag and four MutableState objects into a composable body for a
 * ColumnScope receiver. This lets one class render either of two amount sections of the sale
 * detail screen.
 */
package app.sales;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.presentation.screens.SaleDetailScreenKt;

import kotlin.jvm.functions.Function3;

// Реализует Function3; ветка выбирается полем kind
public final class SaleDetailContent2 implements Function3 {
    public final int kind;
    public final double total;
    /**
     * Forwarded as is to both sections; nothing in this class reads it.
     */
    public final boolean enabled;
    /**
     * The four states are passed to both sections in the order D, E, F, J. Swapping fields or
     * constructor arguments would hand each section a different state.
     */
    public final MutableState stateD;
    public final MutableState stateE;
    public final MutableState stateF;
    public final MutableState stateJ;


    /**
     * Kind is the last parameter, after the four states.
     */
    public SaleDetailContent2(double d, boolean z, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, int i) {
        this.kind = i;
        this.total = d;
        this.enabled = z;
        this.stateD = mutableState;
        this.stateE = mutableState2;
        this.stateF = mutableState3;
        this.stateJ = mutableState4;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Both branches receive identical arguments and cast the receiver to androidx.compose.foundation.layout.ColumnScope. The kind alone
        // picks the first section at 0 and the second section otherwise.
        switch (this.kind) {
            case 0:
                return SaleDetailScreenKt.firstAmountSection(this.total, this.enabled, this.stateD, this.stateE, this.stateF, this.stateJ, (androidx.compose.foundation.layout.ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return SaleDetailScreenKt.secondAmountSection(this.total, this.enabled, this.stateD, this.stateE, this.stateF, this.stateJ, (androidx.compose.foundation.layout.ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
