/*
 * Click handler that flips one product's membership in a MutableState holding a Set of Long ids.
 * Each write is a new set built from the current value.
 */
package app.sales;

import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.domain.model.Product;

import java.util.Set;

public final class ToggleProductSelection implements kotlin.jvm.functions.Function0 {
   public final boolean selected;
   public final Product product;
   public final MutableState selectedIds;

   /**
    * selected is the current state, which the toggle flips.
    */
   public ToggleProductSelection(Product product, boolean selected, MutableState selectedIds) {
      this.product = product;
      this.selected = selected;
      this.selectedIds = selectedIds;
   }

   @Override
   public final Object invoke() {
      Number id;
      // A product without an id is ignored, and the state is not written.
      if ((id = this.product.getId()) != null) {
         long productId = id.longValue();
         // Removes the id from the selected set when selected, adds it otherwise.
         if (this.selected) {
            // Example: with {3, 7} and id 7, selected true yields {3}. Selected false with id 7
            // yields the same {3, 7}, since plus on a set skips duplicates.
            this.selectedIds.setValue(kotlin.collections.SetsKt.minus((Set) this.selectedIds.getValue(), Long.valueOf(productId)));
         } else {
            this.selectedIds.setValue(kotlin.collections.SetsKt.plus((Set) this.selectedIds.getValue(), Long.valueOf(productId)));
         }
      }

      return kotlin.Unit.INSTANCE;
   }
}
