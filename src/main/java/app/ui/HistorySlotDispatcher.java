/*
 * Compose content lambda over (scope, Composer, Int) that forwards a captured amount and index to
 * one of three item renderers chosen by kind. These are the discount dialog's item summary in a
 * column, or a secondary or primary stats item in the purchase-history lazy list.
 */
package app.ui;

import androidx.compose.foundation.layout.ColumnScope;

import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;

import com.solsavia.aizahboutiquekmm.presentation.components.DiscountInputDialogKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.CustomerPurchaseHistoryScreenKt;

public final class HistorySlotDispatcher implements Function3 {
   public final int kind;
   public final int index;
   public final double amount;

    /**
     * The argument order is index, kind, amount; kind 0, or any value other than 1, can only be
     * set here.
     */
    public HistorySlotDispatcher(int index, int kind, double amount) {
        this.kind = kind;
        this.amount=amount;
        this.index = index;
    }

    /**
     * Fixes kind to 1, the secondary stats item; amount comes first here, unlike the
     * three-argument form.
     */
    public HistorySlotDispatcher(double amount, int index){
        this.kind=1;
        this.index = index;
        this.amount=amount;
    }

   @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
       switch(kind) {
           case 0:{
               ColumnScope scope = (ColumnScope)p1;
               Composer composer = (Composer)p2;
               int intValue = (Integer)p3;
               return DiscountInputDialogKt.itemSummaryContent(amount, index, scope, composer, intValue);
           }
           case 1:{
               androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope)p1;
               Composer composer = (Composer)p2;
               int intValue = (Integer)p3;
               return CustomerPurchaseHistoryScreenKt.renderSecondaryStatsItem(amount, index, scope, composer, intValue);
           }default:{
               androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope)p1;
               Composer composer = (Composer)p2;
               int intValue = (Integer)p3;
               return CustomerPurchaseHistoryScreenKt.renderPrimaryStatsItem(amount, index, scope, composer, intValue);
           }
       }
    }
}
