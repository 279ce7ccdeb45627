/*
 * Shared three-argument content lambda used by lazy lists and text-field decorations on several
 * screens. The kind fixed at construction selects one rendering helper, which receives the
 * captured State, the receiver cast to the type it expects, the Composer, and the changed flags
 * unboxed from an Integer. Kinds 0 and 1 call backup screen helpers, 2 the product list, 3 and 4
 * the all-sales screen, 5 customer management, 6 and 7 customer selection, 8 leads, 9 new sale,
 * and every other value the stock screen. The helper's return value is passed back unchanged.
 */
package app.backup.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.solsavia.aizahboutiquekmm.presentation.backup.BackupManagementScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.products.screens.ProductListScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.AllSalesScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.CustomerManagementScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.CustomerSelectionScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.LeadsScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.NewSaleScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.StockScreenKt;

public final class LazyListItemContent implements kotlin.jvm.functions.Function3 {
    // Selects which item content invoke() renders.
    public final int kind;
    /**
     * This class never reads the State; it is passed to whichever helper the kind selects.
     */
    public final State state;
    public LazyListItemContent(State state, int kind) { this.kind = kind; 
    
      this.state = state;
    
     }
    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        // The receiver is a LazyItemScope, except for kinds 4 and 7 where it is the inner content lambda.
        switch (this.kind) {
            case 0:
                // changedArg must be a non-null Integer for every kind, because each branch
                // unboxes it.
                return BackupManagementScreenKt.renderBackupProgressItem(this.state, (LazyItemScope) receiver, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 1:
                return BackupManagementScreenKt.renderRestoreProgressItem(this.state, (LazyItemScope) receiver, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 2:
                return ProductListScreenKt.loadingMoreItem(this.state, (LazyItemScope) receiver, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 3:
                return AllSalesScreenKt.showLazyStateItem(this.state, (LazyItemScope) receiver, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 4:
                // The receiver is cast to kotlin.jvm.functions.Function2 here. A LazyItemScope receiver for kind 4 or 7
                // throws ClassCastException, as does any other receiver type for the remaining
                // kinds.
                return AllSalesScreenKt.wrapInnerTextField(this.state, (kotlin.jvm.functions.Function2) receiver, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 5:
                return CustomerManagementScreenKt.loadingMoreFooter(this.state, (LazyItemScope) receiver, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 6:
                return CustomerSelectionScreenKt.LoadingMoreFooter(this.state, (LazyItemScope) receiver, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 7:
                return CustomerSelectionScreenKt.SearchPlaceholder(this.state, (kotlin.jvm.functions.Function2) receiver, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 8:
                return LeadsScreenKt.leadsItemHeader(this.state, (LazyItemScope) receiver, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 9:
                return NewSaleScreenKt.saleSummaryItem(this.state, (LazyItemScope) receiver, (Composer) composerArg, ((Integer) changedArg).intValue());
            // Any kind not matched above, including negative values and values above 10, falls
            // through to the stock screen indicator.
            default:
                return StockScreenKt.loadingMoreIndicator(this.state, (LazyItemScope) receiver, (Composer) composerArg, ((Integer) changedArg).intValue());
        }
    }
}
