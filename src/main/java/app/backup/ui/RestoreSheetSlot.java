/*
 * Replays the restore sheet's progress-row composable with its captured title, two int values,
 * modifier and visibility flag, so Compose can redraw it on recomposition.
 */
package app.backup.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.solsavia.aizahboutiquekmm.presentation.backup.RestoreBottomSheetsKt;

public final class RestoreSheetSlot implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final int firstValue;
    public final int secondValue;
    public final Modifier modifier;
    public final boolean isVisible;
    public final int flagsA;
    public final int flagsB;
    public RestoreSheetSlot(String title, int firstValue, int secondValue, Modifier modifier, boolean isVisible, int flagsA, int flagsB) { 
        this.title = title;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.modifier = modifier;
        this.isVisible = isVisible;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
     }
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg is cast only to check its type; a null or non-Integer argument throws before
        // anything is drawn.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Both flag ints reach the row exactly as captured, with no bit set and no
        // updateChangedFlags call.
        RestoreBottomSheetsKt.restoreProgressRow(this.title, this.firstValue, this.secondValue, this.modifier, this.isVisible, composer, this.flagsA, this.flagsB);
        return kotlin.Unit.INSTANCE;
    }
}
