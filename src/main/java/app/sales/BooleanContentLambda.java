/*
 * Compose content callback that renders one of two flag-driven pieces of UI, chosen by the kind
 * fixed at construction. invoke unboxes the change mask and forwards it with the captured flag to
 * the chosen screen function, then returns whatever that function returns.
 */
package app.sales;

import androidx.compose.runtime.Composer;

import com.solsavia.aizahboutiquekmm.presentation.screens.NewSaleScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.PrintableProductTagsScreenKt;

public final class BooleanContentLambda implements kotlin.jvm.functions.Function2
{
    public final int kind;
    public final boolean flag;

    public BooleanContentLambda(boolean flag, int kind)
    {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public Object invoke(Object composer, Object changed0)
    {
        int kind = this.kind;
        Composer typedComposer = (Composer) composer;
        int changed = ((Integer) changed0).intValue();
        // Kind 0 renders the SKU scan indicator; any other kind renders the tag icon badge.
        switch(kind){
            case 0:{
                return NewSaleScreenKt.skuScanIndicator(this.flag, typedComposer, changed);}
            default:{
                return PrintableProductTagsScreenKt.renderTagIconBadge(this.flag, typedComposer, changed);}
        }
    }
}
