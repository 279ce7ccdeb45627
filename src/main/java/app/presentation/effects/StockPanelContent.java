/*
 * Adapts the body of the stock adjustment dialog to a two-argument Compose content lambda. It
 * passes four MutableStates to the product detail screen's or the stock screen's version and
 * returns that call's result.
 */
package app.presentation.effects;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.presentation.products.screens.ProductDetailScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.StockScreenKt;

import kotlin.jvm.functions.Function2;

/** Stock adjustment dialog body lambdas; {@code kind} selects the screen. */
public final class StockPanelContent implements Function2 {
   /**
    * 0 selects the product detail body; any other value selects the stock screen body.
    */
   public final int kind;
   public final MutableState stateA;
   public final MutableState stateB;
   public final MutableState stateC;
   public final MutableState stateD;

   public StockPanelContent(MutableState stateA, MutableState stateB, MutableState stateC, MutableState stateD, int kind) {
      this.kind = kind;
      this.stateA = stateA;
      this.stateB = stateB;
      this.stateC = stateC;
      this.stateD = stateD;
   }

   @Override
   public Object invoke(Object composerObj, Object changedObj) {
      Composer composer = (Composer)composerObj;
      // Both casts run before the switch, so a null changed value throws for either kind.
      int changed = (Integer)changedObj;
      switch (this.kind) {
         case 0:
            return ProductDetailScreenKt.adjustmentDialogBody(this.stateA, this.stateB, this.stateC, this.stateD, composer, changed);
         default:
            return StockScreenKt.adjustmentDialogContent(this.stateA, this.stateB, this.stateC, this.stateD, composer, changed);
      }
   }
}
