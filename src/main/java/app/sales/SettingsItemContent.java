/*
 * Replays one of three text-and-action composables, chosen by mode: the force update screen, a
 * size item or a category item. The text and click action are captured, and the field named index
 * serves as the changed mask for the replayed call.
 */
package app.sales;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.solsavia.aizahboutiquekmm.presentation.screens.ForceUpdateScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.settings.ConfigurationScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument composable lambda that re-invokes the force update screen (mode 0),
 * a size item (mode 1) or a category item (any other mode) with a text and a click action.
 */
public final class SettingsItemContent implements Function2 {

    public final int mode;

    public final String text;
    public final Function0 onClick;
    /**
     * Used in invoke as the changed mask, not as a position.
     */
    public final int index;

    public SettingsItemContent(String $text, Function0 $onClick, int $index, int mode) {
        this.mode = mode;
        this.text = $text;
        this.onClick = $onClick;
        this.index = $index;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        int currentIndex = this.index;
        Unit result = Unit.INSTANCE;
        String $value = this.text;
        Function0 $onClick = this.onClick;
        Composer $composer = (Composer) p1;
        ((Integer) p2).intValue();

        // Modes other than 0 and 1 all reach the category item.
        switch (mode) {
            case 0:
                ForceUpdateScreenKt.ForceUpdateScreen($value, $onClick, $composer,
                        RecomposeScopeImplKt.updateChangedFlags(1 | currentIndex));
                break;
            case 1:
                ConfigurationScreenKt.SizeItem($value, $onClick, $composer,
                        RecomposeScopeImplKt.updateChangedFlags(currentIndex | 1));
                break;
            default:
                ConfigurationScreenKt.CategoryItem($value, $onClick, $composer,
                        RecomposeScopeImplKt.updateChangedFlags(currentIndex | 1));
                break;
        }
        return result;
    }
}
