/*
 * Renders one of two icon bodies from a captured flag and object. Selector 0 treats effects as an
 * ImageVector for the export screen's icon, and any other selector treats it as a State for the
 * sales screen's reset icon. The caller must pass an effects object that matches the selector, or
 * invoke fails with ClassCastException.
 */
package app.export;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.solsavia.aizahboutiquekmm.presentation.export.ExportDataScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.ModernSalesScreenKt;

public final class IconLambdaDispatcher implements Function2 {
    public final int value;
    /**
     * Passed unchanged as the first argument to whichever icon body runs.
     */
    public final boolean isResetting;
    public final Object effects;

    public IconLambdaDispatcher(boolean isResetting, Object effects, int value) {
        this.value = value;
        this.isResetting = isResetting;
        this.effects = effects;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.value) {
            case 0:
                {
                    ImageVector icon = (ImageVector) this.effects;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return ExportDataScreenKt.exportIconContent(this.isResetting, icon, composer, changed);
                }
            default:
                {
                    State state = (State) this.effects;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return ModernSalesScreenKt.resetIconContent(this.isResetting, state, composer, changed);
                }
        }
    }
}
