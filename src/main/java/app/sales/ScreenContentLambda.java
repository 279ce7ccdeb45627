/*
 * One content lambda type serves three slots, chosen by mode: two report list items that take a
 * LazyItemScope, and the new-sale items panel that takes an AnimatedVisibilityScope. Each
 * constructor fixes the mode and fills shared slots with values of the types that mode needs;
 * invoke casts them back and forwards the scope, Composer and changed mask. The two report
 * constructors take the same types in different orders, so the constructor called, not the
 * argument types, picks which report item is drawn.
 */
package app.sales;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import androidx.compose.animation.AnimatedVisibilityScope;

import com.solsavia.aizahboutiquekmm.presentation.screens.NewSaleScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.ReportsScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

/**
 * Three-argument composable content lambda with three variants, selected by {@link #mode}:
 * two report items and the new-sale items panel.
 */
public final class ScreenContentLambda implements Function3 {

    /**
     * MODE_SCOPED_DIALOG selects reportsScreenScoped, MODE_REPORT_SECTION selects
     * reportsSectionScoped and MODE_SALE_ITEMS selects the sale items panel.
     */
    private static final int MODE_SCOPED_DIALOG = 0;
    private static final int MODE_REPORT_SECTION = 1;
    private static final int MODE_SALE_ITEMS    = 2;

    /**
     * Only the constructors set this, always to one of the three constants.
     */
    public final int mode;

    // String (reports) | MutableState (sale items)
    public final Object tokenA;

    // Numeric slots
    public final double realValue1;
    /**
     * Int passed fifth to the report calls and third to the panel call.
     */
    public final int    intF10;

    // List (reports) | SnapshotStateList (sale items)
    public final List objFa;
    // List (reports) | CoroutineScope (sale items)
    public final Object objFc;

    // Float (reports) | SnackbarHostState (sale items)
    public final Object stateA;
    // Float (reports) | MutableState (sale items)
    public final Object stateB;

    /**
     * First report variant: the argument order here (double, list, float, string, int, list,
     * float) is the order in which reportsScreenScoped receives them.
     */
    public ScreenContentLambda(
            double realValue1, List homeList, Float cvOne, String tokenA,
            int intF10, List homeList2, Float fontOne) {
        this.mode = MODE_SCOPED_DIALOG;
        this.realValue1 = realValue1;
        this.objFa = homeList;
        this.stateA = cvOne;
        this.tokenA = tokenA;
        this.intF10 = intF10;
        this.objFc = homeList2;
        this.stateB = fontOne;
    }

    /**
     * Sale items variant: tokenA holds a MutableState instead of a String, and stateA holds the
     * snackbar host state.
     */
    public ScreenContentLambda(SnapshotStateList items, CoroutineScope scope,
            int intF10, double realValue1,
            SnackbarHostState snackbarHostState, MutableState stateB,
            MutableState tokenA) {
        this.mode = MODE_SALE_ITEMS;
        this.objFa = items;
        this.objFc = scope;
        this.intF10 = intF10;
        this.realValue1 = realValue1;
        this.stateA = snackbarHostState;
        this.stateB = stateB;
        this.tokenA = tokenA;
    }

    /**
     * Second report variant: it takes the two floats first, which is the only way to reach
     * reportsSectionScoped; its slots are read back in the same order as in the first variant.
     */
    public ScreenContentLambda(Float cvOne, Float fontOne, double realValue1,
            List homeList, String tokenA, int intF10, List homeList2) {
        this.mode = MODE_REPORT_SECTION;
        this.stateA = cvOne;
        this.stateB = fontOne;
        this.realValue1 = realValue1;
        this.objFa = homeList;
        this.tokenA = tokenA;
        this.intF10 = intF10;
        this.objFc = homeList2;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // p3 is always unboxed as the changed int. p1 must be a LazyItemScope for the report modes
        // and an AnimatedVisibilityScope for sale items.
        switch (mode) {
            case MODE_SCOPED_DIALOG:
                return ReportsScreenKt.reportsScreenScoped(
                        realValue1,
                        objFa,
                        (Float) stateA,
                        (String) tokenA,
                        intF10,
                        (List) objFc,
                        (Float) stateB,
                        (LazyItemScope) p1,
                        (Composer) p2,
                        ((Integer) p3).intValue());

            case MODE_REPORT_SECTION:
                return ReportsScreenKt.reportsSectionScoped(
                        realValue1,
                        objFa,
                        (Float) stateA,
                        (String) tokenA,
                        intF10,
                        (List) objFc,
                        (Float) stateB,
                        (LazyItemScope) p1,
                        (Composer) p2,
                        ((Integer) p3).intValue());

            // This is default rather than a case for MODE_SALE_ITEMS, so its casts assume the sale
            // items constructor was used.
            default:
                return NewSaleScreenKt.saleItemsPanelScoped(
                        (SnapshotStateList) objFa,
                        (CoroutineScope) objFc,
                        intF10,
                        realValue1,
                        (SnackbarHostState) stateA,
                        (MutableState) stateB,
                        (MutableState) tokenA,
                        (AnimatedVisibilityScope) p1,
                        (Composer) p2,
                        ((Integer) p3).intValue());
        }
    }
}
