/*
 * Compose content lambda over (scope, Composer, Int) that forwards a captured key to one of five
 * screen-level content functions chosen by kind and returns that function's result. Kinds 0 and 1
 * render rows of the discount dialog, kind 2 a customer column, kind 3 a purchase-history list
 * item, and every other kind a sync-status row.
 */
package app.ui;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;

import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;

import com.solsavia.aizahboutiquekmm.presentation.components.DiscountInputDialogKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.CustomerManagementScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.CustomerPurchaseHistoryScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.SyncStatusScreenKt;

public final class DialogSlotDispatcher implements Function3 {
   /**
    * Any value other than 0 to 3 selects the sync-status branch.
    */
   public final int kind;
   /**
    * Passed as the first argument in every branch, followed by the scope, Composer and Int from
    * invoke.
    */
   public final int key;

   public DialogSlotDispatcher(int key, int kind) {
      this.kind = kind;
      this.key = key;
   }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch(this.kind) {
            case 0:{
                RowScope scope = (RowScope)p1;
                Composer composer = (Composer)p2;
                // p3 is unboxed, so a null or non-Integer third argument throws before the content
                // runs.
                int intValue = (Integer)p3;
                return DiscountInputDialogKt.dialogRowContent(key, scope, composer, intValue);
            }case 1:{
                RowScope scope = (RowScope)p1;
                Composer composer = (Composer)p2;
                int intValue = (Integer)p3;
                return DiscountInputDialogKt.dialogSecondaryRowContent(key, scope, composer, intValue);
            }case 2:{
                // The scope type depends on kind: ColumnScope for kind 2, the lazy a_2 for kind 3, and
                // RowScope otherwise. A mismatched scope throws ClassCastException.
                ColumnScope scope = (ColumnScope)p1;
                Composer composer = (Composer)p2;
                int intValue = (Integer)p3;
                return CustomerManagementScreenKt.customerColumnContent(key, scope, composer, intValue);
            }case 3:{
                androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope)p1;
                Composer composer = (Composer)p2;
                int intValue = (Integer)p3;
                return CustomerPurchaseHistoryScreenKt.historyItemContent(key, scope, composer, intValue);
            }default: {
                RowScope scope = (RowScope)p1;
                Composer composer = (Composer)p2;
                int intValue = (Integer)p3;
                return SyncStatusScreenKt.syncRowContent(key, scope, composer, intValue);
            }
        }
    }
}
