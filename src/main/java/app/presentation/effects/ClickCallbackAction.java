/*
 * Wraps one of three no-argument click handlers as a Kotlin Function0. The kind chooses which body
 * runs, and the two Object fields hold whatever that body casts them to. Each body returns Unit.
 */
package app.presentation.effects;

import app.product.FilterByCategory;
import app.product.ProductEditViewModel2;

import com.solsavia.aizahboutiquekmm.domain.model.Product;
import com.solsavia.aizahboutiquekmm.domain.model.SaleItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Click actions merged into one class; {@code kind} selects which body runs. */
public final class ClickCallbackAction implements Function0 {
   /**
    * 0 applies a category filter through the view model, 1 hands a product to a callback, and any
    * other value passes a sale item's product id to a callback. callbackSource and payload change
    * type with the kind.
    */
   public final int kind;
   public final Object callbackSource;
   public final Object payload;

   public ClickCallbackAction(int kind, Object callbackSource, Object payload) {
      this.kind = kind;
      this.callbackSource = callbackSource;
      this.payload = payload;
   }

   @Override
   public Object invoke() {
      switch (this.kind) {
         case 0:
            ProductEditViewModel2 viewModel = (ProductEditViewModel2)this.callbackSource;
            String category = (String)this.payload;
            viewModel.handleAction(new FilterByCategory(category));
            return Unit.INSTANCE;
         case 1:
            Function1 onProduct = (Function1)this.callbackSource;
            Product product = (Product)this.payload;
            onProduct.invoke(product);
            return Unit.INSTANCE;
         default:
            SaleItem saleItem = (SaleItem)this.callbackSource;
            Function1 onProductId = (Function1)this.payload;
            Number productId = saleItem.getProduct().getId();
            // If the sale item's product has no id, the callback is skipped and Unit is still
            // returned.
            if (productId != null) {
               onProductId.invoke(productId.longValue());
            }

            return Unit.INSTANCE;
      }
   }
}
