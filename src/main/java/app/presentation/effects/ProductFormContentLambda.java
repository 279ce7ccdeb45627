/*
 * Carries price, cost and product id into a column-scoped content callback that draws the profit
 * summary.
 */
package app.presentation.effects;

import androidx.compose.runtime.Composer;

import androidx.compose.foundation.layout.ColumnScope;

import com.solsavia.aizahboutiquekmm.presentation.products.screens.ProductFormScreenKt;

import kotlin.jvm.functions.Function3;

public final class ProductFormContentLambda implements Function3 {
    public final double price;
    public final long id;
    public final double cost;

    /**
     * The constructor takes price, cost, id, but the call in invoke passes price, id, cost; keep
     * both orders in step when changing either signature.
     */
    public ProductFormContentLambda(double price, double cost, long id) {
        this.price = price;
        this.id = id;
        this.cost = cost;
    }

    @Override
    public Object invoke(Object t1, Object t2, Object t3) {
        ColumnScope cardScope = (ColumnScope) t1;
        Composer composer = (Composer) t2;
        int i = (int) t3;
        return ProductFormScreenKt.profitSummaryContent(price, id, cost, cardScope, composer, (int) i);
    }
}
