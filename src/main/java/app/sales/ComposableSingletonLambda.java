/*
 * Dispatches a two-argument call to one of many small content functions, picked by an index fixed
 * when the instance is made. Indices 0 to 16 reach sync-status screen pieces, 17 to 19
 * trial-expired screen pieces, 23 the camera close icon, and 24 to 28 plus every other value
 * configuration screen pieces. Most branches cast the arguments to Composer and Integer and return
 * what the target returns, while 20 to 22 work on a Boolean or on coroutine contexts instead.
 */
package app.sales;

import androidx.compose.runtime.Composer;

import com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$SyncStatusScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$TrialExpiredScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.ocr.ComposableSingletons$AndroidOcrCameraKt;
import com.solsavia.aizahboutiquekmm.presentation.settings.ComposableSingletons$ConfigurationScreenKt;

public final class ComposableSingletonLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Read on every call but never changed, so one instance always takes the same branch; a
     * different piece needs a new instance with its own index.
     */
    public final int $switch_field;

    public ComposableSingletonLambda(int i) {
        this.$switch_field = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch does its own casts, so a wrong argument type throws ClassCastException only
        // in the branch taken, not up front.
        switch (this.$switch_field) {
            case 0:
                // The target's result is returned as is, and this branch, like the other Composer
                // cases, passes the Integer on still boxed.
                return ComposableSingletons$SyncStatusScreenKt.refreshContent((Composer) obj, (Integer) obj2);
            case 1:
                return ComposableSingletons$SyncStatusScreenKt.pendingRow4Content((Composer) obj, (Integer) obj2);
            case 2:
                return ComposableSingletons$SyncStatusScreenKt.personContent((Composer) obj, (Integer) obj2);
            case 3:
                return ComposableSingletons$SyncStatusScreenKt.checkRow5Content((Composer) obj, (Integer) obj2);
            case 4:
                return ComposableSingletons$SyncStatusScreenKt.deletedRowContent((Composer) obj, (Integer) obj2);
            case 5:
                return ComposableSingletons$SyncStatusScreenKt.pendingLabelContent((Composer) obj, (Integer) obj2);
            case 6:
                return ComposableSingletons$SyncStatusScreenKt.supportAgentContent((Composer) obj, (Integer) obj2);
            case 7:
                return ComposableSingletons$SyncStatusScreenKt.pendingRow5Content((Composer) obj, (Integer) obj2);
            case 8:
                return ComposableSingletons$SyncStatusScreenKt.searchPlaceholderContent((Composer) obj, (Integer) obj2);
            case 9:
                return ComposableSingletons$SyncStatusScreenKt.searchIconContent((Composer) obj, (Integer) obj2);
            case 10:
                return ComposableSingletons$SyncStatusScreenKt.clearContent((Composer) obj, (Integer) obj2);
            case 11:
                return ComposableSingletons$SyncStatusScreenKt.checkRow1Content((Composer) obj, (Integer) obj2);
            case 12:
                return ComposableSingletons$SyncStatusScreenKt.checkRow2Content((Composer) obj, (Integer) obj2);
            case 13:
                return ComposableSingletons$SyncStatusScreenKt.checkRow6Content((Composer) obj, (Integer) obj2);
            case 14:
                return ComposableSingletons$SyncStatusScreenKt.checkRow3Content((Composer) obj, (Integer) obj2);
            case 15:
                return ComposableSingletons$SyncStatusScreenKt.checkRow4Content((Composer) obj, (Integer) obj2);
            case 16:
                return ComposableSingletons$SyncStatusScreenKt.checkRow7Content((Composer) obj, (Integer) obj2);
            case 17:
                return ComposableSingletons$TrialExpiredScreenKt.logoutIconContent((Composer) obj, (Integer) obj2);
            case 18:
                return ComposableSingletons$TrialExpiredScreenKt.logoutLabelContent((Composer) obj, (Integer) obj2);
            case 19:
                return ComposableSingletons$TrialExpiredScreenKt.logoutConfirmTextContent((Composer) obj, (Integer) obj2);
            // Ignores the second argument and returns the first as a Boolean; the unboxing before
            // the return makes a null first argument throw NullPointerException.
            case 20:
                ((Boolean) obj).booleanValue();
                return (Boolean) obj;
            // Returns the first context joined with the element via CoroutineContext.plus, where
            // an element whose key is already in the context replaces the old one; case 22 does
            // the same.
            case 21:
                return ((kotlin.coroutines.CoroutineContext) obj).plus((kotlin.coroutines.CoroutineContext.Element) obj2);
            case 22:
                return ((kotlin.coroutines.CoroutineContext) obj).plus((kotlin.coroutines.CoroutineContext.Element) obj2);
            case 23:
                return ComposableSingletons$AndroidOcrCameraKt.renderCloseIcon((Composer) obj, (Integer) obj2);
            case 24:
                return ComposableSingletons$ConfigurationScreenKt.configurationTitleContent((Composer) obj, (Integer) obj2);
            case 25:
                return ComposableSingletons$ConfigurationScreenKt.deleteSizeTextContent((Composer) obj, (Integer) obj2);
            case 26:
                return ComposableSingletons$ConfigurationScreenKt.deleteItemIconContent((Composer) obj, (Integer) obj2);
            case 27:
                return ComposableSingletons$ConfigurationScreenKt.deleteIconContent((Composer) obj, (Integer) obj2);
            case 28:
                return ComposableSingletons$ConfigurationScreenKt.backIconContent((Composer) obj, (Integer) obj2);
            // Catches 29 and also any index outside 0 to 28, negative numbers included, so an
            // out-of-range index draws the add icon instead of failing.
            default:
                return ComposableSingletons$ConfigurationScreenKt.addIconContent((Composer) obj, (Integer) obj2);
        }
    }
}
