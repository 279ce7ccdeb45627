/*
 * Dispatches one Function2 type to thirty fixed composable bodies spread over six screens, so the
 * titles, icons, empty states and labels of each screen can be held as instances that differ only
 * by an integer. The caller builds an instance with a variant number. Each invoke casts the first
 * argument to a Composer and unboxes the second as the changed-flags int, then forwards both to
 * the matching function and returns that function's result unchanged. The variant is the only
 * state kept, so one instance can be invoked any number of times.
 */
package app.sales;

import androidx.compose.runtime.Composer;

import com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$AllSalesScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$CustomerManagementScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$CustomerPurchaseHistoryScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$CustomerSelectionScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$DeletedCustomersScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$DeletedSalesScreenKt;

// Stateless composable bodies of several screens; the variant selects the body.
public final class ComposableSingletonLambda2 implements kotlin.jvm.functions.Function2 {
    /**
     * Fixed at construction. Values 0 through 28 pick a named case; any other value, including
     * negatives or 29 and above, falls through to the default body of the deleted sales screen.
     */
    public final int variant;

    /**
     * No range check is made on i, so an out-of-range number silently selects the default branch
     * instead of failing here.
     */
    public ComposableSingletonLambda2(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The int is unboxed once, before the switch. A null or non-Integer second argument
        // therefore fails with NullPointerException or ClassCastException before any body is
        // chosen, whatever the variant.
        int intValue = ((Integer) obj2).intValue();
        // Cases are grouped by screen: 0-2 all sales, 3-11 customer management, 12-15 purchase
        // history, 16-21 customer selection, 22-25 deleted customers, and 26-28 plus the default
        // deleted sales. Renumbering a case means any constructor call that still passes the old
        // number will select a different body without any error.
        switch (this.variant) {
            case 0:
                return ComposableSingletons$AllSalesScreenKt.titleContent((Composer) obj, intValue);
            case 1:
                return ComposableSingletons$AllSalesScreenKt.backIconContent((Composer) obj, intValue);
            case 2:
                return ComposableSingletons$AllSalesScreenKt.emptyStateContent((Composer) obj, intValue);
            case 3:
                return ComposableSingletons$CustomerManagementScreenKt.backIconContent((Composer) obj, intValue);
            case 4:
                return ComposableSingletons$CustomerManagementScreenKt.addCustomerTextContent((Composer) obj, intValue);
            case 5:
                return ComposableSingletons$CustomerManagementScreenKt.addCustomerIconContent((Composer) obj, intValue);
            case 6:
                return ComposableSingletons$CustomerManagementScreenKt.searchPlaceholderContent((Composer) obj, intValue);
            case 7:
                return ComposableSingletons$CustomerManagementScreenKt.searchIconContent((Composer) obj, intValue);
            case 8:
                return ComposableSingletons$CustomerManagementScreenKt.clearIconContent((Composer) obj, intValue);
            case 9:
                return ComposableSingletons$CustomerManagementScreenKt.saveContactIconBoxContent((Composer) obj, intValue);
            case 10:
                return ComposableSingletons$CustomerManagementScreenKt.editIconBoxContent((Composer) obj, intValue);
            case 11:
                return ComposableSingletons$CustomerManagementScreenKt.deleteIconBoxContent((Composer) obj, intValue);
            case 12:
                return ComposableSingletons$CustomerPurchaseHistoryScreenKt.createPurchaseHistoryTitle((Composer) obj, intValue);
            case 13:
                return ComposableSingletons$CustomerPurchaseHistoryScreenKt.createBackIcon((Composer) obj, intValue);
            case 14:
                return ComposableSingletons$CustomerPurchaseHistoryScreenKt.createRefundedLabel((Composer) obj, intValue);
            case 15:
                return ComposableSingletons$CustomerPurchaseHistoryScreenKt.createPartiallyRefundedLabel((Composer) obj, intValue);
            case 16:
                return ComposableSingletons$CustomerSelectionScreenKt.backIconContent((Composer) obj, intValue);
            case 17:
                return ComposableSingletons$CustomerSelectionScreenKt.addCustomerTextContent((Composer) obj, intValue);
            case 18:
                return ComposableSingletons$CustomerSelectionScreenKt.addCustomerIconContent((Composer) obj, intValue);
            case 19:
                return ComposableSingletons$CustomerSelectionScreenKt.clearIconContent((Composer) obj, intValue);
            case 20:
                return ComposableSingletons$CustomerSelectionScreenKt.personIconContent((Composer) obj, intValue);
            case 21:
                return ComposableSingletons$CustomerSelectionScreenKt.saveToContactsIconContent((Composer) obj, intValue);
            case 22:
                return ComposableSingletons$DeletedCustomersScreenKt.titleContent((Composer) obj, intValue);
            case 23:
                return ComposableSingletons$DeletedCustomersScreenKt.backIconContent((Composer) obj, intValue);
            case 24:
                return ComposableSingletons$DeletedCustomersScreenKt.restoreIconContent((Composer) obj, intValue);
            case 25:
                return ComposableSingletons$DeletedCustomersScreenKt.emptyStateContent((Composer) obj, intValue);
            case 26:
                return ComposableSingletons$DeletedSalesScreenKt.titleContent((Composer) obj, intValue);
            case 27:
                return ComposableSingletons$DeletedSalesScreenKt.backIconContent((Composer) obj, intValue);
            case 28:
                return ComposableSingletons$DeletedSalesScreenKt.restoreIconContent((Composer) obj, intValue);
            // Catches variant 29 and every value outside 0-28. The deleted sales empty state
            // therefore also acts as the fallback for an unexpected number, for example -1 or 40.
            default:
                return ComposableSingletons$DeletedSalesScreenKt.emptyStateContent((Composer) obj, intValue);
        }
    }
}
