/*
 * Content slot that renders the label for one movement type. Invoking it with a Composer and the
 * changed-flags Integer forwards both, with the stored type, to the product detail dropdown label
 * when kind is 0 and to the stock screen menu text for any other kind.
 */
package app.presentation.effects;

import androidx.compose.runtime.Composer;

import com.solsavia.aizahboutiquekmm.domain.model.MovementType;
import com.solsavia.aizahboutiquekmm.presentation.products.screens.ProductDetailScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.StockScreenKt;

public final class MovementTypeContent2 implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final MovementType type;

    public MovementTypeContent2(MovementType type, int kind) {
        this.kind = kind;
        this.type = type;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                return ProductDetailScreenKt.dropdownItemLabel(type, composer, intValue);
            default:
                return StockScreenKt.movementTypeMenuText(type, composer, intValue);
        }
    }
}
