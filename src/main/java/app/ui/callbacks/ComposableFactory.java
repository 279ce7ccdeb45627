/*
 * Packs the arguments of one of four Compose calls into a single object whose invoke(composer,
 * changed) replays that call later. Each constructor fixes $callIndex at 0 to 3 and spreads its
 * arguments over the shared slots first, second, third, fourth, flag and packedValue, so one slot
 * holds a different type for each index. invoke reads the slots back with casts that match the
 * constructor used. Branch 0 drops the incoming changed value and returns Unit, while the others
 * pass it as the last argument and return what the callee returns.
 */
package app.ui.callbacks;

import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.window.PopupProperties;

import com.solsavia.aizahboutiquekmm.presentation.auth.UserProfileScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableFactory implements Function2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;
    public final Object fourth;
    /**
     * Holds the one long argument of whichever constructor ran: iconTint for index 0, value for 1
     * and 2, elevation for 3.
     */
    public final long packedValue;
    /**
     * changed and defaults are the flag words captured at construction. They are forwarded as
     * stored and are separate from the changed value handed to invoke.
     */
    public final int changed;
    public final int defaults;
    public final  int  $callIndex;

    /**
     * Index 0: the tint goes to packedValue and enabled to flag, and profileOptionRow receives
     * both after the callback.
     */
    public ComposableFactory(ImageVector icon, String title, String subtitle, Function0 onClick, long iconTint, boolean enabled, int $changed, int $changed1) {
        this.$callIndex = 0;
        this.first = icon;
        this.second = title;
        this.third = subtitle;
        this.fourth = onClick;
        this.packedValue = iconTint;
        this.flag = enabled;
        this.changed = $changed;
        this.defaults = $changed1;
    }

    /**
     * Index 1 stores action in fourth and modifier in first, and invoke passes them to c in the
     * order flag, action, modifier.
     */
    public ComposableFactory(boolean flag, Function0 action, Modifier modifier, long value, PopupProperties popupProperties, Function3 content, int changed, int defaults) {
        this.$callIndex = 1;
        this.flag = flag;
        this.fourth = action;
        this.first = modifier;
        this.packedValue = value;
        this.second = popupProperties;
        this.third = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Index 2: navigationIcon goes to first and content to fourth, which branch 2 passes as the
     * first and sixth arguments of D.
     */
    public ComposableFactory(Function2 navigationIcon, Modifier modifier, DrawerState drawerState, boolean gesturesEnabled, long value, Function2 content, int changed, int defaults) {
        this.$callIndex = 2;
        this.first = navigationIcon;
        this.second = modifier;
        this.third = drawerState;
        this.flag = gesturesEnabled;
        this.packedValue = value;
        this.fourth = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Index 3 keeps sliderDefaults in first, and the default branch passes it as the first
     * argument of h.
     */
    public ComposableFactory(SliderDefaults sliderDefaults, androidx.compose.foundation.interaction.MutableInteractionSource source, Modifier modifier, SliderColors sliderColors, boolean enabled, long elevation, int changed, int defaults) {
        this.$callIndex = 3;
        this.first = sliderDefaults;
        this.second = source;
        this.third = modifier;
        this.fourth = sliderColors;
        this.flag = enabled;
        this.packedValue = elevation;
        this.changed = changed;
        this.defaults = defaults;
    }

    public final Object invoke(Object $composer, Object $changed) {
        // Every constructor fixes its own index, so the default branch is reached only by objects
        // built with the SliderDefaults constructor.
        switch (this.$callIndex) {
            case 0:
                ImageVector vector = (ImageVector) this.first;
                String title = (String) this.second;
                String displayLabel = (String) this.third;
                Function0 selectedAction = (Function0) this.fourth;
                Composer it = (Composer) $composer;
                ((Number) $changed).intValue();
                // The incoming changed value above is unboxed only for the check its cast gives,
                // then dropped. profileOptionRow gets the stored changed and defaults instead.
                UserProfileScreenKt.profileOptionRow(vector, title, displayLabel, selectedAction, this.packedValue, this.flag, it, this.changed, this.defaults);
                return Unit.INSTANCE;
            case 1:
                Function0 onDismissRequest = (Function0) this.fourth;
                Modifier modifier = (Modifier) this.first;
                PopupProperties properties = (PopupProperties) this.second;
                Function3 content = (Function3) this.third;
                Composer composer = (Composer) $composer;
                int $dirty = ((Number) $changed).intValue();
                return AndroidMenu_androidKt.c(this.flag, onDismissRequest, modifier, this.packedValue, properties, content, this.changed, this.defaults, composer, $dirty);
            case 2:
                Function2 sheetContent = (Function2) this.first;
                Modifier onClick = (Modifier) this.second;
                DrawerState badgeContent = (DrawerState) this.third;
                Function2 drawerContent = (Function2) this.fourth;
                Composer composer2 = (Composer) $composer;
                int $dirty2 = ((Number) $changed).intValue();
                return NavigationDrawerKt.D(sheetContent, onClick, badgeContent, this.flag, this.packedValue, drawerContent, this.changed, this.defaults, composer2, $dirty2);
            default:
                SliderDefaults value = (SliderDefaults) this.first;
                androidx.compose.foundation.interaction.MutableInteractionSource content2 = (androidx.compose.foundation.interaction.MutableInteractionSource) this.second;
                Modifier labelProperties = (Modifier) this.third;
                SliderColors indicatorExitAlwaysCollapsed = (SliderColors) this.fourth;
                Composer composer3 = (Composer) $composer;
                int $dirty3 = ((Number) $changed).intValue();
                return SliderDefaults.h(value, content2, labelProperties, indicatorExitAlwaysCollapsed, this.flag, this.packedValue, this.changed, this.defaults, composer3, $dirty3);
        }
    }
}
