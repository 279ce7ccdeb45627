/*
 * Holds two no-argument actions that share one MutableState. Kind 0 stores the product itself into
 * the state. Any other kind raises the integer count held by the state by one, capped at the
 * product's quantity.
 */
package app.presentation.effects;

import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.domain.model.Product;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Product actions merged into one class; {@code kind} selects which body runs. */
public final class ProductSelectionAction implements Function0 {
   public final int kind;
   public final Product product;
   public final MutableState quantityState;

   public ProductSelectionAction(Product product, MutableState quantityState, int kind) {
      this.kind = kind;
      this.product = product;
      this.quantityState = quantityState;
   }

   @Override
   public Object invoke() {
      switch (this.kind) {
         case 0:
            Product selected = this.product;
            this.quantityState.setValue(selected);
            return Unit.INSTANCE;
         default:
            MutableState quantity = this.quantityState;
            // Increase only while below the available stock
            if (((Number)quantity.getValue()).intValue() < this.product.getQuantity()) {
               // For example, a count of 4 with a product quantity of 5 becomes 5, and a second
               // call leaves it at 5.
               quantity.setValue(((Number)quantity.getValue()).intValue() + 1);
            }

            return Unit.INSTANCE;
      }
   }
}
