/*
 * Compose callback that renders a single lead as either its contact row (kind 0) or its status row
 * (any other kind). invoke unboxes the change mask and returns the row function's result directly.
 */
package app.sales;

import androidx.compose.runtime.Composer;

import com.solsavia.aizahboutiquekmm.domain.model.Lead;
import com.solsavia.aizahboutiquekmm.presentation.screens.LeadsScreenKt;

public final class LeadLambda implements kotlin.jvm.functions.Function2
{
    public final int kind;
    /**
     * Lead shown by both kinds, fixed for the lifetime of this callback.
     */
    public final Lead lead;

    public LeadLambda(Lead lead, int kind)
    {
        this.kind = kind;
        this.lead = lead;
    }

    @Override
    public Object invoke(Object composer, Object changed0)
    {
        int kind = this.kind;
        Composer typedComposer = (Composer) composer;
        int changed = ((Integer) changed0).intValue();
        switch(kind){
            case 0:{
                return LeadsScreenKt.leadContactRow(this.lead, typedComposer, changed);}
            default:{
                return LeadsScreenKt.leadStatusRow(this.lead, typedComposer, changed);}
        }
    }
}
