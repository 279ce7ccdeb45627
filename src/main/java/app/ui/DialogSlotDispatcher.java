package app.ui;

import G.D_2;
import G.t0_2;

import H4.q_2;

import androidx.compose.runtime.Composer;

import com.solsavia.aizahboutiquekmm.presentation.components.DiscountInputDialogKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.CustomerManagementScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.CustomerPurchaseHistoryScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.SyncStatusScreenKt;

/**
 * A three-argument content slot that passes the captured key plus scope, composer and flags to one
 * of five row builders. Any kind not 0 to 3 builds the sync row.
 */
public final class DialogSlotDispatcher implements q_2 {
   public final int kind;
   public final int key;

   public DialogSlotDispatcher(int key, int kind) {
      this.kind = kind;
      this.key = key;
   }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch(this.kind) {
            case 0:{
                t0_2 scope = (t0_2)p1;
                Composer composer = (Composer)p2;
                int intValue = (Integer)p3;
                return DiscountInputDialogKt.dialogRowContent(key, scope, composer, intValue);
            }case 1:{
                t0_2 scope = (t0_2)p1;
                Composer composer = (Composer)p2;
                int intValue = (Integer)p3;
                return DiscountInputDialogKt.dialogSecondaryRowContent(key, scope, composer, intValue);
            }case 2:{
                // The scope type depends on kind: D_2 for kind 2, the lazy a_2 for kind 3, and
                // t0_2 otherwise. A mismatched scope throws ClassCastException.
                D_2 scope = (D_2)p1;
                Composer composer = (Composer)p2;
                int intValue = (Integer)p3;
                return CustomerManagementScreenKt.customerColumnContent(key, scope, composer, intValue);
            }case 3:{
                androidx.compose.foundation.lazy.a_2 scope = (androidx.compose.foundation.lazy.a_2)p1;
                Composer composer = (Composer)p2;
                int intValue = (Integer)p3;
                return CustomerPurchaseHistoryScreenKt.historyItemContent(key, scope, composer, intValue);
            }default: {
                t0_2 scope = (t0_2)p1;
                Composer composer = (Composer)p2;
                int intValue = (Integer)p3;
                return SyncStatusScreenKt.syncRowContent(key, scope, composer, intValue);
            }
        }
    }
}
