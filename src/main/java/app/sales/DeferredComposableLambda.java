/*
 * Holds the arguments of one composable call so the call can be replayed later as a Function2 of a
 * Composer and a changed value. Each of the four constructors fixes kind at 0 to 3 and stores its
 * typed arguments in the shared Object fields, and a field can hold a different type depending on
 * kind. invoke casts the fields back using the same layout and calls MetricCard, DropdownMenuItem,
 * NavigationDrawerItem or RangeSlider. The constructor and the matching switch branch must agree
 * on that layout, because a mismatched cast fails only when invoke runs.
 */
package app.sales;

import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.material3.NavigationDrawerItemColors;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.solsavia.aizahboutiquekmm.presentation.screens.ReportsScreenKt;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

import java.util.List;

public final class DeferredComposableLambda implements Function2 {
    // Selects which composable this lambda re-invokes; the other fields are interpreted per kind.
    public final int kind;
    public final Object content;
    public final Object onClick;
    /**
     * modifier and enabled are the only captured arguments whose meaning is the same for every
     * kind; the other Object fields change role from one constructor to the next.
     */
    public final Modifier modifier;
    public final Object trailing;
    public final Object label;
    public final boolean enabled;
    public final Object colors;
    public final Object shape;
    public final Object style;
    /**
     * Never passed as stored: invoke sets its lowest bit and runs it through updateChangedFlags
     * before handing it to the replayed call.
     */
    public final int flags;
    /**
     * Passed to the replayed call unchanged, as its final int argument.
     */
    public final int changedFlags;

    /**
     * Kind 1: colors holds the MenuItemColors, shape the PaddingValues and style the
     * MutableInteractionSource, matching the casts in case 1 of invoke.
     */
    public DeferredComposableLambda(Function2 content, Function0 onClick, Modifier modifier, Function2 trailing, Function2 label, boolean enabled, MenuItemColors menuItemColors, PaddingValues appScope, MutableInteractionSource colorsHolder, int flags, int changedFlags) {
        this.kind = 1;
        this.content = content;
        this.onClick = onClick;
        this.modifier = modifier;
        this.trailing = trailing;
        this.label = label;
        this.enabled = enabled;
        this.colors = menuItemColors;
        this.shape = appScope;
        this.style = colorsHolder;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 3 keeps the slider colors in onClick and its three Function3 arguments in colors, shape and
     * style.
     */
    public DeferredComposableLambda(RangeSliderState content, Modifier modifier, boolean enabled, SliderColors onClick, MutableInteractionSource trailing, MutableInteractionSource label, Function3 colors, Function3 shape, Function3 style, int flags, int changedFlags) {
        this.kind = 3;
        this.content = content;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.trailing = trailing;
        this.label = label;
        this.colors = colors;
        this.shape = shape;
        this.style = style;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 2 takes enabled second; colors holds the Shape, shape the NavigationDrawerItemColors
     * and style the MutableInteractionSource, and case 2 of invoke casts them back in that layout.
     */
    public DeferredComposableLambda(Function2 composableContent, boolean enabled, Function0 onClick, Modifier modifier, Function2 trailing, Function2 label, Shape colors, NavigationDrawerItemColors navigationDrawerItemColors, MutableInteractionSource colorsHolder, int flags, int changedFlags) {
        this.kind = 2;
        this.content = composableContent;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.trailing = trailing;
        this.label = label;
        this.colors = colors;
        this.shape = navigationDrawerItemColors;
        this.style = colorsHolder;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 0 stores the icon in content, title in onClick, value in trailing, the two lists in
     * colors and shape, the percentage in style and subtitle in label, so MetricCard gets them
     * back in its own parameter order.
     */
    public DeferredComposableLambda(Modifier modifier, ImageVector icon, String title, String value, List values, List labels, Float percentage, boolean enabled, String subtitle, int flags, int changedFlags) {
        this.kind = 0;
        this.modifier = modifier;
        this.content = icon;
        this.onClick = title;
        this.trailing = value;
        this.colors = values;
        this.shape = labels;
        this.style = percentage;
        this.enabled = enabled;
        this.label = subtitle;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    /**
     * Dispatches on kind; each branch rebuilds the argument list from the fields, and invoke
     * returns Unit once the composable returns.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Object unit;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Marks the restarted call as forced before passing the flags on.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ReportsScreenKt.MetricCard(this.modifier, (ImageVector) this.content, (String) this.onClick, (String) this.trailing, (List) this.colors, (List) this.shape, (Float) this.style, this.enabled, (String) this.label, composer, updateChangedFlags, this.changedFlags);
                unit = Unit.INSTANCE;
                break;
            case 1:
                // Kind 1 casts composerArg inline and never reads changedArg.
                AndroidMenu_androidKt.DropdownMenuItem((Function2) this.content, (Function0) this.onClick, this.modifier, (Function2) this.trailing, (Function2) this.label, this.enabled, (MenuItemColors) this.colors, (PaddingValues) this.shape, (MutableInteractionSource) this.style, (Composer) composerArg, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changedFlags); unit = kotlin.Unit.INSTANCE;
                break;
            case 2:
                NavigationDrawerKt.NavigationDrawerItem((Function2) this.content, this.enabled, (Function0) this.onClick, this.modifier, (Function2) this.trailing, (Function2) this.label, (Shape) this.colors, (NavigationDrawerItemColors) this.shape, (MutableInteractionSource) this.style, (Composer) composerArg, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changedFlags); unit = kotlin.Unit.INSTANCE;
                break;
            // Kind 3 lands here, as would any kind other than 0, 1 or 2, though the constructors
            // only ever set 0 to 3.
            default:
                SliderKt.RangeSlider((RangeSliderState) this.content, this.modifier, this.enabled, (SliderColors) this.onClick, (MutableInteractionSource) this.trailing, (MutableInteractionSource) this.label, (Function3) this.colors, (Function3) this.shape, (Function3) this.style, (Composer) composerArg, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changedFlags); unit = kotlin.Unit.INSTANCE;
                break;
        }
        // Every branch yields Unit.INSTANCE, so callers get the same value whatever the kind.
        return unit;
    }
}
