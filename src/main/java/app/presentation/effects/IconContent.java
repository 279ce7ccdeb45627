/*
 * Adapts a composable icon helper to a two-argument Kotlin function so it can be passed as slot
 * content. The kind chooses the product detail or the stock screen helper, and invoke returns
 * whatever that helper returns.
 */
package app.presentation.effects;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.solsavia.aizahboutiquekmm.presentation.products.screens.ProductDetailScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.StockScreenKt;

import kotlin.jvm.functions.Function2;

/** Icon content lambdas; {@code kind} selects the screen. */
public final class IconContent implements Function2 {
   public final int kind;
   public final ImageVector icon;

   public IconContent(ImageVector icon, int kind) {
      this.kind = kind;
      this.icon = icon;
   }

   @Override
   public Object invoke(Object composerObj, Object changedObj) {
      int kind = this.kind;
      Composer composer = (Composer)composerObj;
      // The changed flags are unboxed here, so a null value throws before either helper runs.
      int changed = (Integer)changedObj;
      Object result;
      switch (kind) {
         case 0:
            result = ProductDetailScreenKt.movementIcon(this.icon, composer, changed);
            break;
         default:
            result = StockScreenKt.badgeIcon(this.icon, composer, changed);
      }

      return result;
   }
}
