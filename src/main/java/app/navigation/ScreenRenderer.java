/*
 * Chooses and renders one of thirty small composable bodies, spread over fourteen target classes,
 * each drawing from a single piece of snapshot state. A ScreenRenderer is built once with that
 * state and a fixed kind, then handed to a layout as a content callback. Each invoke casts the
 * three raw arguments to the scope type the chosen body expects. It then calls that body with the
 * state, scope, composer and change flags. Instances with different kinds share no data, and the
 * returned value is whatever the target body returns.
 */
package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.AmountCodeDecoderScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.auth.GoogleAuthScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.auth.UserProfileScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.backup.ScheduleBackupScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.components.DiscountInputDialogKt;
import com.solsavia.aizahboutiquekmm.presentation.products.screens.ProductDetailScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.AllSalesScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.CustomerPurchaseHistoryScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.DeletedCustomersScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.HeavyTrafficScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.NewSaleScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.PrintableProductTagsScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.QuickSaleScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.ReportsScreenKt;

// Composable content lambda over a single state; kind selects which screen body is rendered.
public final class ScreenRenderer implements kotlin.jvm.functions.Function3 {
    /**
     * The kind is fixed at construction and read on every invoke. Values 0 to 28 pick a specific
     * body, and every other value falls to the reports header card. The kind also fixes which
     * scope type the caller must supply.
     */
    public final int kind;
    /**
     * This state is passed as the first argument to the target whichever kind is chosen. Its value
     * type must be whatever that target reads, and nothing here checks it.
     */
    public final MutableState state;

    /**
     * The state comes before the kind here, the reverse of field order; for example, new
     * ScreenRenderer(s, 7) stores kind 7 and state s.
     */
    public ScreenRenderer(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    /**
     * The cast of scopeArg depends on kind: androidx.compose.foundation.layout.ColumnScope, androidx.compose.foundation.layout.RowScope, androidx.compose.animation.AnimatedVisibilityScope or
     * androidx.compose.foundation.lazy.LazyItemScope. If a caller pairs a kind with the wrong scope type, a
     * ClassCastException is thrown before anything renders. changedArg is unboxed from Integer, so
     * a null there throws NullPointerException.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // Every case returns directly, so no branch falls through. Each case casts scopeArg first,
        // so a wrong scope throws before the composer or flags are looked at.
        switch (this.kind) {
            // Kinds 0 and 1 both expect a ColumnScope but call into different files:
            // renderAmountInput for 0 and renderErrorMessage for 1.
            case 0: {
                androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return AmountCodeDecoderScreenKt.renderAmountInput(this.state, scope, composer, changed);
            }
            case 1: {
                androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return GoogleAuthScreenKt.renderErrorMessage(this.state, scope, composer, changed);
            }
            // Kinds 2 and 3 both reach the user profile file, but 2 expects a RowScope and 3 a
            // LazyItemScope. The two are not interchangeable even with the same state.
            case 2: {
                androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return UserProfileScreenKt.renderAccountSection(this.state, scope, composer, changed);
            }
            case 3: {
                androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return UserProfileScreenKt.userProfileLazyItem(this.state, scope, composer, changed);
            }
            // Kinds 4 and 5 target the same backup schedule file with different scopes: 4 as a
            // lazy-list item and 5 inside a column.
            case 4: {
                androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return ScheduleBackupScreenKt.AutomaticBackupItem(this.state, scope, composer, changed);
            }
            case 5: {
                androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return ScheduleBackupScreenKt.AutomaticBackupCardContent(this.state, scope, composer, changed);
            }
            // Kind 6 is the only kind that expects an AnimatedVisibilityScope, so it must be
            // invoked as the content of an animated-visibility container.
            case 6: {
                androidx.compose.animation.AnimatedVisibilityScope scope = (androidx.compose.animation.AnimatedVisibilityScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return DiscountInputDialogKt.renderQuickPresets(this.state, scope, composer, changed);
            }
            // Kinds 7 to 10 all render from the product detail file: 7 is a row body, and 8, 9 and
            // 10 are column bodies. For example, kind 7 invoked with a RowScope, a Composer and
            // Integer 0 unboxes to 0 and calls movementToggleLabel(state, scope, composer, 0).
            case 7: {
                androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return ProductDetailScreenKt.movementToggleLabel(this.state, scope, composer, changed);
            }
            case 8: {
                androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return ProductDetailScreenKt.movementHistoryCard(this.state, scope, composer, changed);
            }
            case 9: {
                androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return ProductDetailScreenKt.productDetailsCard(this.state, scope, composer, changed);
            }
            case 10: {
                androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return ProductDetailScreenKt.totalValueCard(this.state, scope, composer, changed);
            }
            // Kinds 11 through 19 form the longest run: nine lazy-list item bodies from the
            // all-sales file, each reading the one captured state of its instance.
            case 11: {
                androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return AllSalesScreenKt.dateRangeItem(this.state, scope, composer, changed);
            }
            case 12: {
                androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return AllSalesScreenKt.dateSelectorItem(this.state, scope, composer, changed);
            }
            case 13: {
                androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return AllSalesScreenKt.dateRangeLabel(this.state, scope, composer, changed);
            }
            case 14: {
                androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return AllSalesScreenKt.lazyItemContent(this.state, scope, composer, changed);
            }
            case 15: {
                androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return AllSalesScreenKt.dateFilterItem(this.state, scope, composer, changed);
            }
            case 16: {
                androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return AllSalesScreenKt.filterPeriodItem(this.state, scope, composer, changed);
            }
            case 17: {
                androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return AllSalesScreenKt.showFilterOptionItem(this.state, scope, composer, changed);
            }
            case 18: {
                androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return AllSalesScreenKt.periodOptionItem(this.state, scope, composer, changed);
            }
            case 19: {
                androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return AllSalesScreenKt.periodToggleItem(this.state, scope, composer, changed);
            }
            // Kind 20 also expects a LazyItemScope and is the last lazy-list kind before the run
            // of row bodies.
            case 20: {
                androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return CustomerPurchaseHistoryScreenKt.renderCustomerProfileItem(this.state, scope, composer, changed);
            }
            // Kinds 21 and 22 both render deleted-customer content inside a row.
            case 21: {
                androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return DeletedCustomersScreenKt.deletedCustomerRow(this.state, scope, composer, changed);
            }
            case 22: {
                androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return DeletedCustomersScreenKt.deletedCustomerCardContent(this.state, scope, composer, changed);
            }
            // Kinds 23 to 25 come from one file but split by scope: 23 and 24 need a RowScope, and
            // 25 needs a ColumnScope.
            case 23: {
                androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return HeavyTrafficScreenKt.buttonContent(this.state, scope, composer, changed);
            }
            case 24: {
                androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return HeavyTrafficScreenKt.outlinedButtonContent(this.state, scope, composer, changed);
            }
            case 25: {
                androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return HeavyTrafficScreenKt.cardContent(this.state, scope, composer, changed);
            }
            // Kinds 26 and 28 take a ColumnScope, while kind 27 between them takes a RowScope, so
            // neighbouring numbers do not share a scope type.
            case 26: {
                androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return NewSaleScreenKt.newSaleCardContent(this.state, scope, composer, changed);
            }
            case 27: {
                androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return PrintableProductTagsScreenKt.renderGeneratePdfButtonContent(this.state, scope, composer, changed);
            }
            case 28: {
                androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return QuickSaleScreenKt.customerSelectorCard(this.state, scope, composer, changed);
            }
            // This branch catches kind 29 and any value outside 0 to 28, including negatives. An
            // unknown kind renders the reports header card instead of failing, provided the scope
            // is a androidx.compose.foundation.layout.ColumnScope.
            default: {
                // Any kind not matched above lands here, so a new body needs its own case above;
                // otherwise its kind reaches headerCard.
                androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                // The change flags are forwarded to the target exactly as received, here as in
                // every other case.
                int changed = (Integer) changedArg;
                return ReportsScreenKt.headerCard(this.state, scope, composer, changed);
            }
        }
    }
}
