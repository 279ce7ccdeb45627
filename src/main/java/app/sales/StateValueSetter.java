package app.sales;

import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.domain.model.PaymentMethod;
import com.solsavia.aizahboutiquekmm.presentation.screens.DeletedSalesScreenKt;

/**
 * No-argument callback that writes one fixed value into a captured state. The kind field selects
 * the value, so the state must hold that value's type.
 */
public final class StateValueSetter implements H4.a_2
{
    public final int kind;
    public final MutableState state;

    public StateValueSetter(MutableState state, int kind)
    {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke()
    {
        // Cases 0, 2, 6, 7 and 8 store a SalesFilter, and cases 1, 3 and 5 store a PaymentMethod.
        // The cases that store null clear a selection. Any kind above 28 falls to default and
        // stores TRUE.
        switch(this.kind){
            case 0:{
                this.state.setValue(SalesFilter.WEEK);
                return s4.L_2.a;}
            case 1:{
                this.state.setValue(PaymentMethod.COMBINED);
                return s4.L_2.a;}
            case 2:{
                this.state.setValue(SalesFilter.MONTH);
                return s4.L_2.a;}
            case 3:{
                this.state.setValue(PaymentMethod.UPI);
                return s4.L_2.a;}
            case 4:{
                this.state.setValue(null);
                return s4.L_2.a;}
            case 5:{
                this.state.setValue(PaymentMethod.CASH);
                return s4.L_2.a;}
            case 6:{
                this.state.setValue(SalesFilter.ALL);
                return s4.L_2.a;}
            case 7:{
                this.state.setValue(SalesFilter.TODAY);
                return s4.L_2.a;}
            case 8:{
                this.state.setValue(SalesFilter.REFUNDED);
                return s4.L_2.a;}
            case 9:{
                this.state.setValue(null);
                return s4.L_2.a;}
            case 10:{
                this.state.setValue(Boolean.TRUE);
                return s4.L_2.a;}
            case 11:{
                this.state.setValue(Boolean.TRUE);
                return s4.L_2.a;}
            case 12:{
                this.state.setValue(Boolean.FALSE);
                return s4.L_2.a;}
            case 13:{
                this.state.setValue(null);
                return s4.L_2.a;}
            case 14:{
                this.state.setValue(null);
                return s4.L_2.a;}
            case 15:{
                this.state.setValue(Boolean.TRUE);
                return s4.L_2.a;}
            case 16:{
                this.state.setValue(null);
                return s4.L_2.a;}
            case 17:{
                // Cases 17 and 18 go through the screen's own setter instead of writing the state
                // directly.
                DeletedSalesScreenKt.setFlagState(this.state, false);
                return s4.L_2.a;}
            case 18:{
                DeletedSalesScreenKt.setFlagState(this.state, false);
                return s4.L_2.a;}
            case 19:{
                this.state.setValue(Boolean.TRUE);
                return s4.L_2.a;}
            case 20:{
                this.state.setValue(Boolean.TRUE);
                return s4.L_2.a;}
            case 21:{
                this.state.setValue(Boolean.FALSE);
                return s4.L_2.a;}
            case 22:{
                this.state.setValue(Boolean.FALSE);
                return s4.L_2.a;}
            case 23:{
                this.state.setValue(Boolean.FALSE);
                return s4.L_2.a;}
            case 24:{
                this.state.setValue(Boolean.FALSE);
                return s4.L_2.a;}
            case 25:{
                this.state.setValue(Boolean.FALSE);
                return s4.L_2.a;}
            case 26:{
                this.state.setValue(Boolean.FALSE);
                return s4.L_2.a;}
            case 27:{
                // Case 27 toggles the value. The state must already hold a non-null Boolean, or
                // the unboxing throws.
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return s4.L_2.a;}
            case 28:{
                this.state.setValue(Boolean.TRUE);
                return s4.L_2.a;}
            default:{
                this.state.setValue(Boolean.TRUE);
                return s4.L_2.a;}
        }
    }
}
