/*
 * Captures the inputs of one dualBarChart call so the call can be replayed as a Function2 of a
 * Composer and a changed value.
 */
package app.sales;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import com.solsavia.aizahboutiquekmm.presentation.screens.ReportsScreenKt;

import java.util.List;

public final class ReportsContentLambda3 implements Function2 {
    public final List labels;
    public final List values;
    public final List colors;
    /**
     * Both colors are held as raw long values and passed to dualBarChart without conversion.
     */
    public final long primaryColor;
    public final long secondaryColor;
    public final int changedFlags;

    public ReportsContentLambda3(List labels, List values, List colors, long primaryColor, long secondaryColor, int changedFlags) {
        this.labels = labels;
        this.values = values;
        this.colors = colors;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        Composer composer = (Composer) composerArg;
        ReportsScreenKt.dualBarChart(this.labels, this.values, this.colors, this.primaryColor, this.secondaryColor, composer, this.changedFlags);
        return Unit.INSTANCE;
    }
}
