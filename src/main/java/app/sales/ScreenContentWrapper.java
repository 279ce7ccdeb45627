/*
 * Stores four constructor arguments in generic slots and renders one of three screen sections with
 * them. Each constructor fixes kind, and invoke casts the slots back to the types that constructor
 * took. Kind 0 draws deleted customers content from three states and an action. Kind 1 draws
 * deleted sales content from an action, a state set, a state and a state list. Kind 2 draws an
 * info section from three strings and a composable.
 */
package app.sales;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateSet;

import com.solsavia.aizahboutiquekmm.presentation.screens.DeletedCustomersScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.DeletedSalesScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.SaleDetailScreenKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Реализует Function2 (Composer, Int); набор аргументов зависит от конструктора
public final class ScreenContentWrapper implements Function2 {
    public final int kind;
    /**
     * Holds a Function0 for kinds 0 and 1 and a Function2 for kind 2, and the cast in invoke
     * relies on that pairing.
     */
    public final Function callback;
    public final Object secondary;
    public final Object primary;
    public final Object tertiary;


    /**
     * Sets kind 1. Invoke passes callback, secondary, primary and tertiary in that order, which
     * matches this constructor's parameter order.
     */
    public ScreenContentWrapper(Function0 unitAction, SnapshotStateSet snapshotStateSet, MutableState mutableState, SnapshotStateList snapshotStateList) {
        this.kind = 1;
        this.callback = unitAction;
        this.secondary = snapshotStateSet;
        this.primary = mutableState;
        this.tertiary = snapshotStateList;
    }


    @Override
    public Object invoke(Object obj, Object obj2) {
        // Every field is final and set only by the constructors, so the casts match as long as
        // kind and the slots are assigned together.
        switch (this.kind) {
            case 0:
                return DeletedCustomersScreenKt.screenContent((MutableState) this.primary, (MutableState) this.secondary, (Function0) this.callback, (MutableState) this.tertiary, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return DeletedSalesScreenKt.screenContent((Function0) this.callback, (SnapshotStateSet) this.secondary, (MutableState) this.primary, (SnapshotStateList) this.tertiary, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return SaleDetailScreenKt.infoSection((String) this.primary, (String) this.secondary, (String) this.tertiary, (Function2) this.callback, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    public ScreenContentWrapper(MutableState mutableState, MutableState mutableState2, Function0 unitAction, MutableState mutableState3) {
        this.kind = 0;
        this.primary = mutableState;
        this.secondary = mutableState2;
        this.callback = unitAction;
        this.tertiary = mutableState3;
    }

    public ScreenContentWrapper(String str, String str2, String str3, Function2 composableContent) {
        this.kind = 2;
        this.primary = str;
        this.secondary = str2;
        this.tertiary = str3;
        this.callback = composableContent;
    }
}
