package app.presentation.effects;

import androidx.compose.runtime.Composer;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;

import com.solsavia.aizahboutiquekmm.domain.model.Product;
import com.solsavia.aizahboutiquekmm.domain.model.User;
import com.solsavia.aizahboutiquekmm.presentation.products.screens.ProductListScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** Product list item content lambdas merged into one class; {@code kind} selects which body runs. */
public final class ProductListItemLambda implements Function3 {
   /**
    * Kind 0 renders the card and expects a ColumnScope. Any other kind renders the details and
    * expects a RowScope. A scope that does not match the kind fails the cast.
    */
   public final int kind;
   public final User user;
   public final Function0 onClick;
   public final Product product;

   /**
    * Both bodies receive the same user, onClick and product. Only the scope type and the callee
    * differ.
    */
   public ProductListItemLambda(User user, Function0 onClick, Product product, int kind) {
      this.kind = kind;
      this.user = user;
      this.onClick = onClick;
      this.product = product;
   }

   @Override
   public Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
      switch (this.kind) {
         case 0:
            ColumnScope cardScope = (ColumnScope)scopeObj;
            Composer cardComposer = (Composer)composerObj;
            // A null changed value throws when it is unboxed.
            int cardChanged = (Integer)changedObj;
            return ProductListScreenKt.productItemCardContent(this.user, this.onClick, this.product, cardScope, cardComposer, cardChanged);
         default:
            RowScope detailsScope = (RowScope)scopeObj;
            Composer detailsComposer = (Composer)composerObj;
            int detailsChanged = (Integer)changedObj;
            return ProductListScreenKt.productItemDetails(this.user, this.onClick, this.product, detailsScope, detailsComposer, detailsChanged);
      }
   }
}
