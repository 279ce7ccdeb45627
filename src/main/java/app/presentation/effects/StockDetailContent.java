/*
 * Adapts the confirm button of the stock adjustment dialog to a two-argument Compose content
 * lambda. It calls either the product detail screen's or the stock screen's version with the same
 * selection callback and four MutableStates, then returns that call's result.
 */
package app.presentation.effects;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.presentation.products.screens.ProductDetailScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.StockScreenKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Stock adjustment confirm button lambdas; {@code kind} selects the screen. */
public final class StockDetailContent implements Function2 {
   /**
    * 0 uses the product detail screen's button; any other value uses the stock screen's.
    */
   public final int kind;
   public final Function3 onSelect;
   /**
    * stateA to stateD are handed on by position, in this order, to whichever button the kind
    * selects.
    */
   public final MutableState stateA;
   public final MutableState stateB;
   public final MutableState stateC;
   public final MutableState stateD;

   public StockDetailContent(Function3 onSelect, MutableState stateA, MutableState stateB, MutableState stateC, MutableState stateD, int kind) {
      this.kind = kind;
      this.onSelect = onSelect;
      this.stateA = stateA;
      this.stateB = stateB;
      this.stateC = stateC;
      this.stateD = stateD;
   }

   @Override
   public Object invoke(Object composerObj, Object changedObj) {
      switch (this.kind) {
         case 0:
            Composer detailComposer = (Composer)composerObj;
            // Unboxing makes a null changed value throw before the button is composed.
            int detailChanged = (Integer)changedObj;
            return ProductDetailScreenKt.adjustmentConfirmButton(this.onSelect, this.stateA, this.stateB, this.stateC, this.stateD, detailComposer, detailChanged);
         default:
            Composer stockComposer = (Composer)composerObj;
            int stockChanged = (Integer)changedObj;
            return StockScreenKt.confirmButton(this.onSelect, this.stateA, this.stateB, this.stateC, this.stateD, stockComposer, stockChanged);
      }
   }
}
