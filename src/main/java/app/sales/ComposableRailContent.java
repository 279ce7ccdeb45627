/*
 * Captures the arguments of one of two composable calls so the call can be replayed later with a
 * new Composer: either the quick sale screen or the wide navigation rail. Each constructor fixes
 * mode and fills eight shared slots whose meaning depends on that mode, and invoke casts the slots
 * back to the types the chosen call needs. Only the two constructors write the slots, so the slot
 * types match the mode stored beside them.
 */
package app.sales;

import androidx.compose.material3.WideNavigationRailColors;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.material3.WideNavigationRailState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.WindowInsets;

import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile;
import com.solsavia.aizahboutiquekmm.domain.model.User;
import com.solsavia.aizahboutiquekmm.presentation.screens.QuickSaleScreenKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument composable lambda that re-invokes, with the captured arguments, either
 * the quick sale screen (mode 0) or the wide navigation rail (mode 1).
 */
public final class ComposableRailContent implements Function2 {

    /**
     * The rail constructor sets 1 and the quick sale constructor sets 0; invoke treats any value
     * other than 0 as the rail.
     */
    public final int mode;

    // User | Modifier
    public final Object userOrModifier;
    // CustomerProfile | WideNavigationRailState
    public final Object customerOrState;
    // List | Shape
    public final Object itemsOrShape;
    // Function0 | WideNavigationRailColors
    public final Object actionOrColors;
    // Function0 | Function2 header
    public final Function actionOrHeader;
    // Function0 | WindowInsets
    public final Object actionOrInsets;
    // Function1 | Arrangement.Vertical
    public final Object callbackOrArrangement;
    // Function1 | Function2 content
    public final Function callbackOrContent;
    /**
     * Changed mask from the original call; invoke sets its bit 0, the Compose force flag, before
     * passing it through updateChangedFlags.
     */
    public final int changed;
    /**
     * Default-parameter mask, passed to the replayed call unchanged so it knows which optional
     * arguments to fill with their defaults.
     */
    public final int defaults;

    /**
     * Rail variant: each argument goes into the slot at the same position, and invoke reads the
     * slots back in this order.
     */
    public ComposableRailContent(Modifier modifier, WideNavigationRailState state, Shape shape,
            WideNavigationRailColors colors, Function2 header, WindowInsets insets,
            Arrangement.Vertical arrangement, Function2 content, int changed, int defaults) {
        this.mode = 1;
        this.userOrModifier = modifier;
        this.customerOrState = state;
        this.itemsOrShape = shape;
        this.actionOrColors = colors;
        this.actionOrHeader = header;
        this.actionOrInsets = insets;
        this.callbackOrArrangement = arrangement;
        this.callbackOrContent = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Only two variants exist, so default covers mode 1 and any other value.
        switch (mode) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // The changed value in p2 is unboxed and not used; the captured mask with bit 0
                // set takes its place. The slots are passed in constructor order, so
                // callbackOrArrangement (firstCallback) comes before actionOrInsets (thirdAction).
                QuickSaleScreenKt.QuickSaleScreen(
                        (User) userOrModifier,
                        (CustomerProfile) customerOrState,
                        (List) itemsOrShape,
                        (Function0) actionOrColors,
                        (Function0) actionOrHeader,
                        (Function1) callbackOrArrangement,
                        (Function0) actionOrInsets,
                        (Function1) callbackOrContent,
                        composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
            default: {
                // Like the quick sale branch, this ignores p2 and sends the captured mask with bit
                // 0 set: a captured changed of 6 becomes 7 before updateChangedFlags.
                WideNavigationRailKt.WideNavigationRail(
                        (Modifier) userOrModifier,
                        (WideNavigationRailState) customerOrState,
                        (Shape) itemsOrShape,
                        (WideNavigationRailColors) actionOrColors,
                        (Function2) actionOrHeader,
                        (WindowInsets) actionOrInsets,
                        (Arrangement.Vertical) callbackOrArrangement,
                        (Function2) callbackOrContent, (Composer) p1, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults); return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * Quick sale variant: the arguments arrive in the screen's parameter order, and invoke must
     * hand them back in exactly this order for each callback to land in its right place.
     */
    public ComposableRailContent(User user, CustomerProfile customer, List items,
            Function0 firstAction, Function0 secondAction, Function1 firstCallback,
            Function0 thirdAction, Function1 secondCallback, int changed, int defaults) {
        this.mode = 0;
        this.userOrModifier = user;
        this.customerOrState = customer;
        this.itemsOrShape = items;
        this.actionOrColors = firstAction;
        this.actionOrHeader = secondAction;
        // firstCallback and thirdAction are stored out of slot declaration order; invoke reads
        // them in this same order, so swapping either assignment alone would give the screen the
        // wrong lambda.
        this.callbackOrArrangement = firstCallback;
        this.actionOrInsets = thirdAction;
        this.callbackOrContent = secondCallback;
        this.changed = changed;
        this.defaults = defaults;
    }
}
