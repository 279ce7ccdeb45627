/*
 * Replays one of four composables with nine captured values: AllSalesScreenKt.t,
 * LeadsScreenKt.LeadCard, the material3 Slider or PullToRefreshBox. Each constructor stores its
 * values into the same Object slots and fixes $r8$classId. invoke casts every slot back to the
 * type that constructor stored, so a slot's meaning depends on which constructor ran. All four
 * branches pass updateChangedFlags of $$changed with the low bit set, then $$changed1 unchanged.
 */
package app.sales;

import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.solsavia.aizahboutiquekmm.domain.model.Lead;
import com.solsavia.aizahboutiquekmm.presentation.screens.AllSalesScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.LeadsScreenKt;

import java.util.List;

public final class ScreenContentLambda3 implements kotlin.jvm.functions.Function2 {
    // 0: sales summary card, 1: lead card, 2: slider, 3: pull to refresh box.
    public final int $r8$classId;
    /**
     * Slot contents depend on classId: $modifier, for example, holds an ImageVector in variant 0,
     * a Lead in 1, a SliderState in 2 and a Function0 in 3.
     */
    public final Object $onImeAction;
    public final Object $modifier;
    /**
     * The one boolean slot is used by every variant, but at a different position: seventh for t,
     * fifth for LeadCard, third for Slider and first for PullToRefreshBox.
     */
    public final boolean $onDismiss;
    public final Object $onValueChange;
    public final Object $valueRange;
    public final Object $interactionSource;
    public final Object $thumb;
    public final int $$changed;
    public final int $$changed1;

    /**
     * Slider overload: the SliderState lands in $modifier and the Modifier in $onImeAction. invoke
     * passes them to Slider in that order, followed by the boolean, the SliderColors, the
     * interaction source and the two Function3 values.
     */
    public ScreenContentLambda3(SliderState modifier, Modifier onImeAction, boolean onDismiss, SliderColors valueRange, androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, kotlin.jvm.functions.Function3 thumb, kotlin.jvm.functions.Function3 onValueChange, int changed, int changed1) {
        this.$r8$classId = 2;
        this.$modifier = modifier;
        this.$onImeAction = onImeAction;
        this.$onDismiss = onDismiss;
        this.$valueRange = valueRange;
        this.$interactionSource = interactionSource;
        this.$thumb = thumb;
        this.$onValueChange = onValueChange;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int classId = this.$r8$classId;
        Composer composer = (Composer) composerArg;
        // Unboxed and type-checked here, but each branch forwards flags built from the captured
        // ints.
        int intValue = ((Integer) changedArg).intValue();
        switch (classId) {
            case 0:
                // Variant 0 casts $onValueChange to Float, so a null Float stored by the
                // constructor reaches t as null.
                AllSalesScreenKt.t((ImageVector) this.$modifier, (String) this.$onImeAction, (String) this.$valueRange, (List) this.$interactionSource, (List) this.$thumb, (Float) this.$onValueChange, this.$onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
                break;
            case 1:
                // Same flag rule as the other branches: a stored $$changed of 8 becomes 9 before
                // updateChangedFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                LeadsScreenKt.LeadCard((Lead) this.$modifier, (String) this.$onImeAction, (String) this.$valueRange, (String) this.$interactionSource, this.$onDismiss, (kotlin.jvm.functions.Function0) this.$thumb, (kotlin.jvm.functions.Function0) this.$onValueChange, composer, updateChangedFlags, this.$$changed1);
                break;
            case 2:
                // Cases 2 and 3 return directly, while 0 and 1 break to the shared return; all
                // four yield Unit.
                SliderKt.Slider((SliderState) this.$modifier, (Modifier) this.$onImeAction, this.$onDismiss, (SliderColors) this.$valueRange, (androidx.compose.foundation.interaction.MutableInteractionSource) this.$interactionSource, (kotlin.jvm.functions.Function3) this.$thumb, (kotlin.jvm.functions.Function3) this.$onValueChange, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1); return kotlin.Unit.INSTANCE;
            // Any classId other than 0 to 2 lands here. $onDismiss holds the leading boolean and
            // $modifier an kotlin.jvm.functions.Function0.
            default:
                PullToRefreshKt.PullToRefreshBox(this.$onDismiss, (kotlin.jvm.functions.Function0) this.$modifier, (Modifier) this.$onImeAction, (PullToRefreshState) this.$valueRange, (Alignment) this.$interactionSource, (kotlin.jvm.functions.Function3) this.$thumb, (kotlin.jvm.functions.Function3) this.$onValueChange, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1); return kotlin.Unit.INSTANCE;
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Overload taking an ImageVector first sets classId 0; the two Lists go to $interactionSource
     * and $thumb, and the Float goes to $onValueChange.
     */
    public ScreenContentLambda3(ImageVector modifier, String onImeAction, String valueRange, List interactionSource, List thumb, Float onValueChange, boolean onDismiss, int changed, int changed1) {
        this.$r8$classId = 0;
        this.$modifier = modifier;
        this.$onImeAction = onImeAction;
        this.$valueRange = valueRange;
        this.$interactionSource = interactionSource;
        this.$thumb = thumb;
        this.$onValueChange = onValueChange;
        this.$onDismiss = onDismiss;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    /**
     * Lead overload sets classId 1; its three Strings fill $onImeAction, $valueRange and
     * $interactionSource, and the two Function0 callbacks fill $thumb and $onValueChange in that
     * order.
     */
    public ScreenContentLambda3(Lead modifier, String onImeAction, String valueRange, String interactionSource, boolean onDismiss, kotlin.jvm.functions.Function0 thumb, kotlin.jvm.functions.Function0 onValueChange, int changed, int changed1) {
        this.$r8$classId = 1;
        this.$modifier = modifier;
        this.$onImeAction = onImeAction;
        this.$valueRange = valueRange;
        this.$interactionSource = interactionSource;
        this.$onDismiss = onDismiss;
        this.$thumb = thumb;
        this.$onValueChange = onValueChange;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    /**
     * Overload starting with a boolean sets classId 3. The Modifier goes to $onImeAction, the
     * PullToRefreshState to $valueRange, the Alignment to $interactionSource, and the two
     * Function3 values to $thumb and $onValueChange.
     */
    public ScreenContentLambda3(boolean onDismiss, kotlin.jvm.functions.Function0 modifier, Modifier onImeAction, PullToRefreshState valueRange, Alignment interactionSource, kotlin.jvm.functions.Function3 thumb, kotlin.jvm.functions.Function3 onValueChange, int changed, int changed1) {
        this.$r8$classId = 3;
        this.$onDismiss = onDismiss;
        this.$modifier = modifier;
        this.$onImeAction = onImeAction;
        this.$valueRange = valueRange;
        this.$interactionSource = interactionSource;
        this.$thumb = thumb;
        this.$onValueChange = onValueChange;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }
}
