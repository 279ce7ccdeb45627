/*
 * Three-argument Compose callback whose two constructors serve different screens through the same
 * fields. Kind 0 rebuilds a lead card inside a ColumnScope from form strings and the lead; kind 1
 * rebuilds the modern sales summary inside a RowScope. Each field therefore holds a different type
 * per kind, and invoke casts them back, so the scope passed in must match the kind.
 */
package app.sales;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.device.AuthRepository;
import com.solsavia.aizahboutiquekmm.domain.model.Lead;
import com.solsavia.aizahboutiquekmm.presentation.screens.LeadsScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.ModernSalesScreenKt;

public final class LeadsFormLambda implements kotlin.jvm.functions.Function3
{
    public final int kind;
    public final kotlin.jvm.functions.Function0 onSelect;
    public final boolean isEditing;
    public final Object name;
    public final Object phone;
    public final Object email;
    public final Object address;
    public final Object notes;
    public final Object lead;

    public LeadsFormLambda(kotlin.jvm.functions.Function0 onSelect, boolean isEditing, String name, String phone, String email, String address, String notes, Lead lead)
    {
        this.kind = 0;
        this.onSelect = onSelect;
        this.isEditing = isEditing;
        this.name = name;
        this.phone = phone;
        this.email = email;
        this.address = address;
        this.notes = notes;
        this.lead = lead;
    }

    /**
     * Kind 1 reuses the named fields by position: name holds the second action, phone the
     * AuthRepository, email the third action, address and notes the two mutable states, and lead
     * the read-only state.
     */
    public LeadsFormLambda(kotlin.jvm.functions.Function0 onSelect, kotlin.jvm.functions.Function0 secondAction, AuthRepository authRepository, kotlin.jvm.functions.Function0 thirdAction, boolean isEditing, MutableState firstState, MutableState secondState, State state)
    {
        this.kind = 1;
        this.onSelect = onSelect;
        this.name = secondAction;
        this.phone = authRepository;
        this.email = thirdAction;
        this.isEditing = isEditing;
        this.address = firstState;
        this.notes = secondState;
        this.lead = state;
    }

    /**
     * scope is the receiver of the content slot; it is cast to ColumnScope for kind 0 and to
     * RowScope for any other kind.
     */
    @Override
    public Object invoke(Object scope, Object composer, Object changed)
    {
        int kind = this.kind;
        switch(kind){
            case 0:{
                Composer typedComposer = (Composer) composer;
                int changedFlags = ((Integer) changed).intValue();
                return LeadsScreenKt.leadCard(this.onSelect, this.isEditing, (String) this.name, (String) this.phone, (String) this.email, (String) this.address, (String) this.notes, (Lead) this.lead, (androidx.compose.foundation.layout.ColumnScope) scope, typedComposer, changedFlags);}
            default:{
                Composer typedComposer = (Composer) composer;
                int changedFlags = ((Integer) changed).intValue();
                // Arguments come back out of the same slots the second constructor stored them in,
                // with isEditing forwarded as the boolean.
                return ModernSalesScreenKt.summaryContent(this.onSelect, (kotlin.jvm.functions.Function0) this.name, (AuthRepository) this.phone, (kotlin.jvm.functions.Function0) this.email, this.isEditing, (MutableState) this.address, (MutableState) this.notes, (State) this.lead, (androidx.compose.foundation.layout.RowScope) scope, typedComposer, changedFlags);}
        }
    }
}
