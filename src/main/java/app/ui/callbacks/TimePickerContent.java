/*
 * Packs the arguments of one of four composable calls and replays it when invoked with a Composer
 * and a changed value. The calls are a subscription plan item, a Google sign-in control, a product
 * tag item and a time-picker call. Two constructors fix $callIndex at 3 and 1, and the third takes
 * it as a parameter. Each constructor spreads its arguments over primary, secondary and callback,
 * and invoke casts them back by index. Only the default branch forwards the incoming changed value
 * and returns the callee's result; the others return Unit.
 */
package app.ui.callbacks;

import androidx.compose.material3.AnalogTimePickerState;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.solsavia.aizahboutiquekmm.data.backup.cloud.GoogleDriveBackupManager;
import com.solsavia.aizahboutiquekmm.data.repository.SubscriptionPlan;
import com.solsavia.aizahboutiquekmm.domain.model.Product;
import com.solsavia.aizahboutiquekmm.presentation.auth.SubscriptionScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.backup.GoogleSignInHandlerKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.PrintableProductTagsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class TimePickerContent implements Function2 {
    public final Object primary;
    public final Object secondary;
    public final Object callback;
    public final boolean enabled;
    public final int changed;
    public final  int  $callIndex;

    /**
     * Index 3: the colors object goes into callback even though it is not a function, and the
     * default branch casts it back to TimePickerColors.
     */
    public TimePickerContent(Modifier $modifier, AnalogTimePickerState $state, TimePickerColors $colors, boolean $enabled, int $changed) {
        this.$callIndex = 3;
        this.primary = $modifier;
        this.secondary = $state;
        this.callback = $colors;
        this.enabled = $enabled;
        this.changed = $changed;
    }

    /**
     * Index 1: onClick is stored in callback and onResult in secondary, the reverse of the
     * parameter order.
     */
    public TimePickerContent(GoogleDriveBackupManager manager, boolean enabled, Function0 onClick, Function1 onResult, int changed) {
        this.$callIndex = 1;
        this.primary = manager;
        this.enabled = enabled;
        this.callback = onClick;
        this.secondary = onResult;
        this.changed = changed;
    }

    /**
     * callIndex must be 0 for a SubscriptionPlan and a List, or 2 for a Product and a String.
     * Other values reach branches whose casts expect different types.
     */
    public TimePickerContent(Object primary, Object secondary, boolean enabled, Function0 action, int changed, int callIndex) {
        this.$callIndex = callIndex;
        this.primary = primary;
        this.secondary = secondary;
        this.enabled = enabled;
        this.callback = action;
        this.changed = changed;
    }

    public final Object invoke(Object $composer, Object $changed) {
        switch (this.$callIndex) {
            case 0:
                SubscriptionPlan it = (SubscriptionPlan) this.primary;
                List list = (List) this.secondary;
                Function0 flagState = (Function0) this.callback;
                Composer it2 = (Composer) $composer;
                ((Number) $changed).intValue();
                // The incoming changed value is discarded, and subscriptionPlanItem gets the
                // stored one.
                SubscriptionScreenKt.subscriptionPlanItem(it, list, this.enabled, flagState, it2, this.changed);
                return Unit.INSTANCE;
            case 1:
                GoogleDriveBackupManager it3 = (GoogleDriveBackupManager) this.primary;
                Function0 it4 = (Function0) this.callback;
                Function1 value = (Function1) this.secondary;
                Composer compose = (Composer) $composer;
                ((Number) $changed).intValue();
                // Sets the lowest bit of the stored changed before updateChangedFlags, so a stored
                // 4 becomes 5.
                int $dirty2 = this.changed | 1;
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags($dirty2);
                GoogleSignInHandlerKt.SignInWithGoogle(it3, this.enabled, it4, value, compose, updatedChanged);
                return Unit.INSTANCE;
            case 2:
                Product $this$ProductTagPreview = (Product) this.primary;
                String vendor = (String) this.secondary;
                Function0 flagState2 = (Function0) this.callback;
                Composer it5 = (Composer) $composer;
                ((Number) $changed).intValue();
                PrintableProductTagsScreenKt.productTagItem($this$ProductTagPreview, vendor, this.enabled, flagState2, it5, this.changed);
                return Unit.INSTANCE;
            // Reached for index 3 and any other value not matched above. Only here is the incoming
            // changed value passed on.
            default:
                Modifier modifier = (Modifier) this.primary;
                AnalogTimePickerState analogTimePickerState = (AnalogTimePickerState) this.secondary;
                TimePickerColors timePickerColors = (TimePickerColors) this.callback;
                Composer composer2 = (Composer) $composer;
                int compose2 = ((Number) $changed).intValue();
                return TimePickerKt.q(modifier, analogTimePickerState, timePickerColors, this.enabled, this.changed, composer2, compose2);
        }
    }
}
