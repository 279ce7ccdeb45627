/*
 * Adapts four section-content composables to the three-argument function interface. The
 * constructor chosen sets the variant and decides what the three Object fields hold. invoke casts
 * those fields back to the types that variant's constructor stored, then appends the receiver
 * scope, the composer and the unboxed changed-flags Integer from the call.
 */
package app.ui.callbacks;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile;
import com.solsavia.aizahboutiquekmm.presentation.auth.GoogleAuthScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.CustomerManagementScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.CustomerPurchaseHistoryScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.ModernSalesScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import java.util.List;
import java.util.Map;

/**
 * Composable content lambdas for screen sections, each capturing an int and three further values.
 */
public final class ScreenSectionContent implements Function3 {
    /**
     * Only the constructors set this, to a value from 0 to 3. invoke sends 3, and any unexpected
     * value, to the sale item content.
     */
    public final int variant;
    public final int flags;

    /**
     * firstArg, secondArg and thirdArg change meaning per variant, so every cast in invoke must
     * match the constructor that built the instance, or it throws ClassCastException.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * Variant 3 holds three actions and an int, which invoke passes on in constructor order.
     */
    public ScreenSectionContent(Function0 unitAction, Function0 unitAction2, int i, Function0 unitAction3) {
        this.variant = 3;
        this.firstArg = unitAction;
        this.secondArg = unitAction2;
        this.flags = i;
        this.thirdArg = unitAction3;
    }

    /**
     * Variant 0 holds an int, a text, a list and a map, passed on in this order.
     */
    public ScreenSectionContent(int i, String str, List list, Map map) {
        this.variant = 0;
        this.flags = i;
        this.firstArg = str;
        this.secondArg = list;
        this.thirdArg = map;
    }

    /**
     * Variant 1 holds a customer profile, an int and two actions, passed on in this order.
     */
    public ScreenSectionContent(CustomerProfile customerProfile, int i, Function0 unitAction, Function0 unitAction2) {
        this.variant = 1;
        this.firstArg = customerProfile;
        this.flags = i;
        this.secondArg = unitAction;
        this.thirdArg = unitAction2;
    }

    /**
     * Variant 2 stores the text in firstArg and the list and vector in secondArg and thirdArg.
     * invoke restores the order list, vector, text, int.
     */
    public ScreenSectionContent(List list, ImageVector imageVector, String str, int i) {
        this.variant = 2;
        this.secondArg = list;
        this.thirdArg = imageVector;
        this.firstArg = str;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (variant) {
            case 0:
                // In every branch, a null third argument throws NullPointerException when unboxed.
                return GoogleAuthScreenKt.infoCardContent(this.flags, (String) firstArg, (List) secondArg, (Map) thirdArg, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return CustomerManagementScreenKt.customerCardContent((CustomerProfile) firstArg, this.flags, (Function0) secondArg, (Function0) thirdArg, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                return CustomerPurchaseHistoryScreenKt.statCardContent((List) secondArg, (ImageVector) thirdArg, (String) firstArg, this.flags, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                // Only this variant takes a LazyItemScope receiver; the others take ColumnScope. flags
                // sits third here, between the actions.
                return ModernSalesScreenKt.saleItemContent((Function0) this.firstArg, (Function0) this.secondArg, this.flags, (Function0) this.thirdArg, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
