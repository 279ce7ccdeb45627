/*
 * Captures the arguments of one composable call so it can be replayed as a two-argument Compose
 * lambda: the constructor used fixes kind and stores the arguments in shared generic fields, and
 * invoke casts them back and calls the matching component. Kind 0 calls a restore option card, 1
 * sale action buttons, 2 a Material checkbox, 3 a radio button, 4 a text field container box, 5 an
 * edge-to-edge dialog, and any other kind a basic tooltip helper. What each Object field holds
 * depends on kind, so a field's type is known only once the kind is.
 */
package app.backup.ui;

import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.RadioButtonColors;
import androidx.compose.material3.RadioButtonKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldDefaults;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.BasicEdgeToEdgeDialog_androidKt;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;

import com.solsavia.aizahboutiquekmm.presentation.backup.RestoreBottomSheetsKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.SaleDetailScreenKt;

public final class MaterialComponentSlot implements kotlin.jvm.functions.Function2 {
    // Selects which composable invoke() recomposes; the Object fields hold that composable's arguments.
    public final int kind;
    /**
     * Holds a Function0 callback for kinds 0, 1, 3 and 5, the MutableInteractionSource for kind 2,
     * the Shape for kind 4 and a Function2 for the default kind.
     */
    public final Object onAction;
    /**
     * Holds a String for kind 0, a Modifier for kinds 1, 3 and 5, a Function1 for kind 2, the
     * TextFieldDefaults receiver for kind 4 and a TooltipState for the default kind.
     */
    public final Object modifier;
    /**
     * Holds a String for kind 0, a Function0 for kind 1, a Modifier for kind 2, RadioButtonColors
     * for kind 3, an InteractionSource for kind 4, DialogProperties for kind 5 and a MutableState
     * for the default kind.
     */
    public final Object properties;
    public final boolean enabled;
    public final boolean selected;
    /**
     * Holds a String for kind 0, a Function0 for kind 1, CheckboxColors for kind 2, a
     * MutableInteractionSource for kind 3, TextFieldColors for kind 4, the Function3 content for
     * kind 5 and a Modifier for the default kind.
     */
    public final Object callback;
    /**
     * For kinds 0 to 5, invoke sets the lowest bit before calling updateChangedFlags; e.g. a
     * captured 6 (binary 110) becomes 7 (binary 111).
     */
    public final int flagA;
    /**
     * Passed on without adjustment for every kind.
     */
    public final int flagB;
    /**
     * Kind 0: the three strings are the restore option card's text arguments, passed in the order
     * modifier, properties, callback.
     */
    public MaterialComponentSlot(String modifier, String properties, String callback, boolean enabled, kotlin.jvm.functions.Function0 onAction, boolean selected, int flagA, int flagB) { this.kind = 0; 
        this.modifier = modifier;
        this.properties = properties;
        this.callback = callback;
        this.enabled = enabled;
        this.onAction = onAction;
        this.selected = selected;
        this.flagA = flagA;
        this.flagB = flagB;
     }
    /**
     * Kind 1: onAction, properties and callback are the three Function0 callbacks, passed in that
     * order after the two booleans.
     */
    public MaterialComponentSlot(Modifier modifier, boolean enabled, boolean selected, kotlin.jvm.functions.Function0 onAction, kotlin.jvm.functions.Function0 properties, kotlin.jvm.functions.Function0 callback, int flagA, int flagB) { this.kind = 1; 
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.onAction = onAction;
        this.properties = properties;
        this.callback = callback;
        this.flagA = flagA;
        this.flagB = flagB;
     }
    /**
     * Kind 3: properties holds the radio button colors and callback the androidx.compose.foundation.interaction.MutableInteractionSource value.
     */
    public MaterialComponentSlot(boolean enabled, kotlin.jvm.functions.Function0 onAction, Modifier modifier, boolean selected, RadioButtonColors properties, androidx.compose.foundation.interaction.MutableInteractionSource callback, int flagA, int flagB) { this.kind = 3; 
        this.enabled = enabled;
        this.onAction = onAction;
        this.modifier = modifier;
        this.selected = selected;
        this.properties = properties;
        this.callback = callback;
        this.flagA = flagA;
        this.flagB = flagB;
     }
    /**
     * Kind 4: modifier holds the TextFieldDefaults instance whose ContainerBox is called, and
     * onAction holds the Shape.
     */
    public MaterialComponentSlot(TextFieldDefaults modifier, boolean enabled, boolean selected, androidx.compose.foundation.interaction.InteractionSource properties, TextFieldColors callback, Shape onAction, int flagA, int flagB) { this.kind = 4; 
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.properties = properties;
        this.callback = callback;
        this.onAction = onAction;
        this.flagA = flagA;
        this.flagB = flagB;
     }
    /**
     * Kind 5: callback holds the kotlin.jvm.functions.Function3 dialog content.
     */
    public MaterialComponentSlot(kotlin.jvm.functions.Function0 onAction, Modifier modifier, DialogProperties properties, boolean enabled, boolean selected, kotlin.jvm.functions.Function3 callback, int flagA, int flagB) { this.kind = 5; 
        this.onAction = onAction;
        this.modifier = modifier;
        this.properties = properties;
        this.enabled = enabled;
        this.selected = selected;
        this.callback = callback;
        this.flagA = flagA;
        this.flagB = flagB;
     }
    /**
     * Kinds 2 and above 5 have no dedicated constructor and must be built here. For kind 2,
     * modifier must be an kotlin.jvm.functions.Function1, properties a Modifier and callback CheckboxColors. For kinds above
     * 5, modifier must be a TooltipState, properties a MutableState and callback a Modifier.
     */
    public MaterialComponentSlot(boolean enabled, Object modifier, Object properties, boolean selected, Object callback, Object onAction, int flagA, int flagB, int kind) { this.kind = kind; 
        this.enabled = enabled;
        this.modifier = modifier;
        this.properties = properties;
        this.selected = selected;
        this.callback = callback;
        this.onAction = onAction;
        this.flagA = flagA;
        this.flagB = flagB;
     }
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // changedArg was cast only to check its type; the replay uses the captured flags.
                RestoreBottomSheetsKt.restoreOptionCard((String) this.modifier, (String) this.properties, (String) this.callback, this.enabled, (kotlin.jvm.functions.Function0) this.onAction, this.selected, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flagA | 1), this.flagB);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                SaleDetailScreenKt.saleActionButtons((Modifier) this.modifier, this.enabled, this.selected, (kotlin.jvm.functions.Function0) this.onAction, (kotlin.jvm.functions.Function0) this.properties, (kotlin.jvm.functions.Function0) this.callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flagA | 1), this.flagB);
                return kotlin.Unit.INSTANCE;
            }
            case 2:
                // Kind 2 casts onAction to MutableInteractionSource. The generic constructor
                // accepts any Object, so a wrongly typed argument stored there fails here at
                // recomposition rather than at construction.
                CheckboxKt.Checkbox(this.enabled, (kotlin.jvm.functions.Function1) this.modifier, (Modifier) this.properties, this.selected, (CheckboxColors) this.callback, (androidx.compose.foundation.interaction.MutableInteractionSource) this.onAction, (Composer) composerArg, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flagA | 1), this.flagB); return kotlin.Unit.INSTANCE;
            case 3:
                RadioButtonKt.RadioButton(this.enabled, (kotlin.jvm.functions.Function0) this.onAction, (Modifier) this.modifier, this.selected, (RadioButtonColors) this.properties, (androidx.compose.foundation.interaction.MutableInteractionSource) this.callback, (Composer) composerArg, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flagA | 1), this.flagB); return kotlin.Unit.INSTANCE;
            // The TextFieldDefaults held in modifier is the receiver of the call, so a null there
            // throws NullPointerException in this branch.
            case 4:
                ((TextFieldDefaults) this.modifier).ContainerBox(this.enabled, this.selected, (androidx.compose.foundation.interaction.InteractionSource) this.properties, (TextFieldColors) this.callback, (Shape) this.onAction, (Composer) composerArg, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flagA | 1), this.flagB); return kotlin.Unit.INSTANCE;
            case 5:
                BasicEdgeToEdgeDialog_androidKt.BasicEdgeToEdgeDialog((kotlin.jvm.functions.Function0) this.onAction, (Modifier) this.modifier, (DialogProperties) this.properties, this.enabled, this.selected, (kotlin.jvm.functions.Function3) this.callback, (Composer) composerArg, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flagA | 1), this.flagB); return kotlin.Unit.INSTANCE;
            default:
                // Unlike kinds 0 to 5, the tooltip helper receives both captured flags unadjusted
                // plus the invocation's own changed value, and its return value is passed back
                // instead of Unit.
                return BasicTooltipKt.h(this.enabled, (TooltipState) this.modifier, (MutableState) this.properties, this.selected, (Modifier) this.callback, (kotlin.jvm.functions.Function2) this.onAction, this.flagA, this.flagB, (Composer) composerArg, ((Integer) changedArg).intValue());
        }
    }
}
