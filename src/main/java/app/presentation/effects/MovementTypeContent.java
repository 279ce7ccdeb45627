package app.presentation.effects;

import androidx.compose.runtime.Composer;

import androidx.compose.foundation.layout.RowScope;

import com.solsavia.aizahboutiquekmm.domain.model.MovementType;
import com.solsavia.aizahboutiquekmm.presentation.products.screens.ProductDetailScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.StockScreenKt;

import kotlin.jvm.functions.Function3;

/** Movement type label lambdas; {@code kind} selects the screen. */
public final class MovementTypeContent implements Function3 {
   /**
    * Kind 0 renders the dropdown label on the detail screen. Any other kind renders it on the
    * stock screen. Both get the same movement type and RowScope.
    */
   public final int kind;
   public final MovementType movementType;

   public MovementTypeContent(MovementType movementType, int kind) {
      this.kind = kind;
      this.movementType = movementType;
   }

   @Override
   public Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
      int kind = this.kind;
      // The casts run before the switch, so a scope that is not a RowScope fails for every
      // kind.
      RowScope scope = (RowScope)scopeObj;
      Composer composer = (Composer)composerObj;
      int changed = (Integer)changedObj;
      Object result;
      switch (kind) {
         case 0:
            result = ProductDetailScreenKt.dropdownButtonLabel(this.movementType, scope, composer, changed);
            break;
         default:
            result = StockScreenKt.dropdownButtonLabel(this.movementType, scope, composer, changed);
      }

      return result;
   }
}
