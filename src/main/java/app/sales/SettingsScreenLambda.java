/*
 * Dispatches to thirteen composable bodies spread over the sale detail, stock, sync status and
 * configuration screens. Each body takes the one captured MutableState, the Composer and the
 * changed flags. The integer is unboxed once before the switch, the variant chosen at construction
 * picks the body, and that body's return value is passed back unchanged.
 */
package app.sales;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.presentation.screens.SaleDetailScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.StockScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.SyncStatusScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.settings.ConfigurationScreenKt;

// Composable bodies that read one captured state; the variant selects the body.
public final class SettingsScreenLambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    /**
     * Passed to every body as its first argument; this class never reads or writes it.
     */
    public final MutableState $boxCoordinates$delegate;

    public SettingsScreenLambda(MutableState mutableState, int i) {
        this.variant = i;
        this.$boxCoordinates$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unboxing before the switch means a null second argument throws NullPointerException for
        // every variant.
        int intValue = ((Integer) obj2).intValue();
        // Cases by screen: 0 sale detail, 1-3 stock, 4-10 sync status, 11 and the default
        // configuration.
        switch (this.variant) {
            case 0:
                return SaleDetailScreenKt.stateContent(this.$boxCoordinates$delegate, (Composer) obj, intValue);
            case 1:
                return StockScreenKt.toggleContent(this.$boxCoordinates$delegate, (Composer) obj, intValue);
            case 2:
                return StockScreenKt.dialogContent(this.$boxCoordinates$delegate, (Composer) obj, intValue);
            case 3:
                return StockScreenKt.menuContent(this.$boxCoordinates$delegate, (Composer) obj, intValue);
            case 4:
                return SyncStatusScreenKt.statusContent(this.$boxCoordinates$delegate, (Composer) obj, intValue);
            case 5:
                return SyncStatusScreenKt.headerContent(this.$boxCoordinates$delegate, (Composer) obj, intValue);
            case 6:
                return SyncStatusScreenKt.detailsContent(this.$boxCoordinates$delegate, (Composer) obj, intValue);
            case 7:
                return SyncStatusScreenKt.errorContent(this.$boxCoordinates$delegate, (Composer) obj, intValue);
            case 8:
                return SyncStatusScreenKt.progressContent(this.$boxCoordinates$delegate, (Composer) obj, intValue);
            case 9:
                return SyncStatusScreenKt.actionsContent(this.$boxCoordinates$delegate, (Composer) obj, intValue);
            case 10:
                return SyncStatusScreenKt.footerContent(this.$boxCoordinates$delegate, (Composer) obj, intValue);
            case 11:
                return ConfigurationScreenKt.helpLineContent(this.$boxCoordinates$delegate, (Composer) obj, intValue);
            // Variant 12 and any value outside 0-11 land here.
            default:
                return ConfigurationScreenKt.settingsContent(this.$boxCoordinates$delegate, (Composer) obj, intValue);
        }
    }
}
