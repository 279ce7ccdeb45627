/*
 * Captures one product card call (product, selection, quantity, two flags, two actions and the
 * masks) and replays it with a new Composer, so the card can recompose by itself with the same
 * inputs.
 */
package app.sales;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.solsavia.aizahboutiquekmm.domain.model.Product;
import com.solsavia.aizahboutiquekmm.presentation.screens.NewSaleScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument composable lambda that re-invokes {@code ProductItemCard} with the
 * captured arguments.
 */
public final class ProductItemCardContent implements Function2 {

    public final Product product;
    public final boolean selected;
    public final int quantity;
    public final boolean flagD;
    public final boolean flagE;
    public final Function0 onClick;
    public final Function0 onRemove;
    /**
     * Changed mask from the original call; bit 0, the force flag, is set before it goes through
     * updateChangedFlags.
     */
    public final int changed;
    /**
     * Passed to the card unchanged as its last argument.
     */
    public final int stabilityBits;

    public ProductItemCardContent(Product product, boolean selected, int quantity,
                                  boolean flagD, boolean flagE,
                                  Function0 onClick, Function0 onRemove,
                                  int $changed, int $stabilityBits) {
        this.product = product;
        this.selected = selected;
        this.quantity = quantity;
        this.flagD = flagD;
        this.flagE = flagE;
        this.onClick = onClick;
        this.onRemove = onRemove;
        this.changed = $changed;
        this.stabilityBits = $stabilityBits;
    }

    @Override
    public Object invoke(Object arg7, Object arg8) {
        Composer $composer = (Composer) arg7;
        ((Integer) arg8).intValue();
        // The p2 value above is unboxed and ignored; the captured mask is used instead, so a
        // captured 8 becomes 9 here.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        NewSaleScreenKt.ProductItemCard(product, selected, quantity, flagD, flagE, onClick, onRemove,
                $composer, updatedChanged, stabilityBits);
        return Unit.INSTANCE;
    }
}
