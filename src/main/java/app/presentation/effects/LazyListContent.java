/*
 * Adapts three per-item composables to the four-argument shape that lazy lists and pagers call
 * with a scope, an index, a Composer and changed flags. The two captured Object fields are cast
 * per kind. They are two lists for the product carousel, or a view model and a State for the leads
 * and new sale lists.
 */
package app.presentation.effects;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import app.sales.SaleRefundViewModel;
import app.viewmodel.LeadsViewModel;

import com.solsavia.aizahboutiquekmm.presentation.products.screens.ProductDetailScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.LeadsScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.NewSaleScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function4;
import androidx.compose.foundation.pager.PagerScope;

/** Indexed item content lambdas; {@code kind} selects the screen. */
public final class LazyListContent implements Function4 {
   /**
    * 0 is a product carousel page, 1 a leads row, and any other value a new sale item.
    */
   public final int kind;
   public final Object items;
   public final Object state;

   public LazyListContent(int kind, Object items, Object state) {
      this.kind = kind;
      this.items = items;
      this.state = state;
   }

   @Override
   public Object invoke(Object scope, Object index, Object composer, Object changed) {
      switch (this.kind) {
         case 0:
            // Only this kind expects a PagerScope. The others expect a LazyItemScope. A
            // null index or changed value throws when it is unboxed.
            return ProductDetailScreenKt.carouselPageContent((List)this.items, (List)this.state, (PagerScope)scope, (Integer)index, (Composer)composer, (Integer)changed);
         case 1:
            // Here items must be a LeadsViewModel and state a State, or the cast fails when the
            // row is composed.
            return LeadsScreenKt.leadsItem((LeadsViewModel)this.items, (State)this.state, (LazyItemScope)scope, (Integer)index, (Composer)composer, (Integer)changed);
         default:
            return NewSaleScreenKt.saleLazyItems((SaleRefundViewModel)this.items, (State)this.state, (LazyItemScope)scope, (Integer)index, (Composer)composer, (Integer)changed);
      }
   }
}
