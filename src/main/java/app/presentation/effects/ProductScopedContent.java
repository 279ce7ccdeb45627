package app.presentation.effects;

import androidx.compose.runtime.Composer;

import androidx.compose.foundation.layout.ColumnScope;

import com.solsavia.aizahboutiquekmm.domain.model.Product;
import com.solsavia.aizahboutiquekmm.presentation.products.screens.ProductListScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.StockScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.SyncStatusScreenKt;

import kotlin.jvm.functions.Function3;

/** Product content lambdas merged into one class; {@code kind} selects which body runs. */
public final class ProductScopedContent implements Function3 {
   /**
    * Kind 0 renders the list image section, 1 renders the stock thumbnail, and any other value
    * renders the unsynced product card.
    */
   public final int kind;
   public final Product product;

   public ProductScopedContent(Product product, int kind) {
      this.kind = kind;
      this.product = product;
   }

   @Override
   public Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
      int kind = this.kind;
      // The casts run before the switch, so a scope that is not a ColumnScope fails for every kind.
      ColumnScope scope = (ColumnScope)scopeObj;
      Composer composer = (Composer)composerObj;
      // A null changed value throws when it is unboxed.
      int changed = (Integer)changedObj;
      Object result;
      switch (kind) {
         case 0:
            result = ProductListScreenKt.productImageSection(this.product, scope, composer, changed);
            break;
         case 1:
            result = StockScreenKt.productThumbnail(this.product, scope, composer, changed);
            break;
         default:
            result = SyncStatusScreenKt.unsyncedProductCardContent(this.product, scope, composer, changed);
      }

      return result;
   }
}
