/*
 * Content lambda that draws one stored product using the Composer and changed-flags int it
 * receives. Variant 0 draws a product list card, variant 1 a product list row, and any other value
 * an option on the new sale screen.
 */
package app.presentation.effects;

import androidx.compose.runtime.Composer;

import com.solsavia.aizahboutiquekmm.domain.model.Product;
import com.solsavia.aizahboutiquekmm.presentation.products.screens.ProductListScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.NewSaleScreenKt;

import kotlin.jvm.functions.Function2;

public final class ProductComposeContent implements Function2 {
    public final int variant;
    public final Product product;

    public ProductComposeContent(Product product, int variant) {
        this.variant = variant;
        this.product = product;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Number) p2).intValue();
        switch (this.variant) {
            case 0:
                return ProductListScreenKt.productCardContent(this.product, composer, intValue);
            case 1:
                return ProductListScreenKt.productRowContent(this.product, composer, intValue);
            // Any variant other than 0 or 1, such as 2, lands here. p2 may be any Number, and only
            // its int value is passed on.
            default:
                return NewSaleScreenKt.productOptionContent(this.product, composer, intValue);
        }
    }
}
