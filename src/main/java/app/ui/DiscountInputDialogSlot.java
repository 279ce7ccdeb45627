/*
 * Compose restart lambda that calls DiscountInputDialog again with the amount, index, discount and
 * callbacks captured when it was created.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.solsavia.aizahboutiquekmm.domain.model.DiscountInfo;
import com.solsavia.aizahboutiquekmm.presentation.components.DiscountInputDialogKt;

import kotlin.Unit;

public final class DiscountInputDialogSlot implements Function2 {
   public final double amount;
   public final int index;
   public final DiscountInfo discount;
   public final Function1 onConfirm;
   public final Function0 onDismiss;
   public final int changed;
   /**
    * Passed as the last argument unaltered, unlike changed.
    */
   public final int flags;

   public DiscountInputDialogSlot(double amount, int index, DiscountInfo discount, Function1 onConfirm, Function0 onDismiss, int changed, int flags) {
      this.amount = amount;
      this.index = index;
      this.discount = discount;
      this.onConfirm = onConfirm;
      this.onDismiss = onDismiss;
      this.changed = changed;
      this.flags = flags;
   }

   @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        ((Integer)p2).intValue();
        // Only the Composer from p1 is used. Bit 0 of changed is set first, so 2 becomes 3, and
        // updateChangedFlags then adjusts the result.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        DiscountInputDialogKt.DiscountInputDialog(amount, index, discount, onConfirm, onDismiss, composer, updateChangedFlags, flags);
        return Unit.INSTANCE;
    }
}
